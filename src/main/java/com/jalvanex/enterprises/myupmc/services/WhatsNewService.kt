package com.jalvanex.enterprises.myupmc.services

import android.content.Context
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named

/**
 * The app version whose What's New the device has had, kept on the device across launches.
 */
class WhatsNewService @Inject constructor(
    @ApplicationContext context: Context,
    @Named(BuildConstantsModule.VERSION_NAME) private val versionName: String
) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * True once for each app version: when the version kept is another one. It keeps this version,
     * so a fresh install (no version kept) keeps it without showing What's New.
     */
    fun shouldShowWhatsNew(): Boolean {
        // Read before the write below; in the other order the result would always be false.
        val keptVersionName = preferences.getString(KEY_VERSION_NAME, null)
        preferences.edit().putString(KEY_VERSION_NAME, versionName).apply()
        // E.g. kept "1.2" and running "1.3" gives true and keeps "1.3", so the next call gives
        // false.
        return keptVersionName != null && keptVersionName != versionName
    }

    private companion object {
        const val PREFERENCES_NAME = "whats_new"
        const val KEY_VERSION_NAME = "version_name"
    }
}
