package com.jalvanex.enterprises.myupmc.services

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * How many logged-in sessions this device has had, kept on the device across launches. The
 * dashboard workflow's IncrementSessionCount step counts each one.
 */
class SessionCountService @Inject constructor(@ApplicationContext context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getSessionCount(): Int = preferences.getInt(KEY_SESSION_COUNT, 0)

    fun incrementSessionCount() {
        // Starts from 0, so the first session stores 1; apply writes to disk in the background.
        preferences.edit().putInt(KEY_SESSION_COUNT, getSessionCount() + 1).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "session_count"
        const val KEY_SESSION_COUNT = "session_count"
    }
}
