package com.jalvanex.enterprises.myupmc.services

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Whether the dashboard may still ask the user to update their contact information, kept on the
 * device across launches. The prompt is disabled once the user chose to update.
 */
class UpdateContactInfoService @Inject constructor(@ApplicationContext context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Defaults to true, so a fresh install may prompt. Nothing here sets it back to true once it
     * is disabled.
     */
    fun isUpdateContactInfoPromptEnabled(): Boolean = preferences.getBoolean(KEY_PROMPT_ENABLED, true)

    fun markUpdateContactInfoPromptDisabled() {
        preferences.edit().putBoolean(KEY_PROMPT_ENABLED, false).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "update_contact_info"
        const val KEY_PROMPT_ENABLED = "prompt_enabled"
    }
}
