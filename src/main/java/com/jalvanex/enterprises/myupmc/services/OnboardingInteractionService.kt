package com.jalvanex.enterprises.myupmc.services

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * How often the user has acted on the onboarding screen (its buttons and links), kept on the
 * device across launches. GoToGuestScreen reads it.
 */
class OnboardingInteractionService @Inject constructor(@ApplicationContext context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Defaults to 0 when never written. apply updates memory at once and disk later, so an
     * immediate read sees the new value.
     */
    var interactionCount: Int
        get() = preferences.getInt(KEY_INTERACTION_COUNT, 0)
        set(value) {
            preferences.edit().putInt(KEY_INTERACTION_COUNT, value).apply()
        }

    private companion object {
        const val PREFERENCES_NAME = "onboarding_interaction"
        const val KEY_INTERACTION_COUNT = "interaction_count"
    }
}
