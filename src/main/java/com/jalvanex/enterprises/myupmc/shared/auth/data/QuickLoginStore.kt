package com.jalvanex.enterprises.myupmc.shared.auth.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The device's quick login state, kept across launches: the user stored for quick login and
 * whether quick login is turned on for that user, and the credentials quick login signs in with
 * (kept behind the biometric prompt). Turning quick login on writes them; a hard logout clears them.
 */
class QuickLoginStore @Inject constructor(@ApplicationContext context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Writing null removes the key, so a later read returns null again.
     */
    var username: String?
        get() = preferences.getString(KEY_USERNAME, null)
        set(value) {
            preferences.edit().putString(KEY_USERNAME, value).apply()
        }

    /**
     * Defaults to false. CheckIfQuickLoginIsEnabledUseCase also requires a stored username.
     */
    var enabled: Boolean
        get() = preferences.getBoolean(KEY_ENABLED, false)
        set(value) {
            preferences.edit().putBoolean(KEY_ENABLED, value).apply()
        }

    var password: String?
        get() = preferences.getString(KEY_PASSWORD, null)
        set(value) {
            preferences.edit().putString(KEY_PASSWORD, value).apply()
        }

    /**
     * Removes every key in this file at once: username, enabled and password.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "quick_login"
        const val KEY_USERNAME = "username"
        const val KEY_ENABLED = "enabled"
        const val KEY_PASSWORD = "password"
    }
}
