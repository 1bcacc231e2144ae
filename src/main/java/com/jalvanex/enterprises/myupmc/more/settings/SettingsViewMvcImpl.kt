/*
 * Builds the Settings view and wires its two entries to the Listener methods. Each click calls
 * every listener registered at that moment. Before the fragment's onStart, or after its onStop, a
 * tap reaches no one.
 */
package com.jalvanex.enterprises.myupmc.more.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates settings_fragment and forwards taps on its entries to the registered listeners.
 */
class SettingsViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<SettingsViewMvc.Listener>(), SettingsViewMvc {

    init {
        // attachToRoot is false: the fragment returns this root and the fragment manager adds it
        // to the container.
        setRootView(inflater.inflate(R.layout.settings_fragment, parent, false))

        findViewById<View>(R.id.settings_change_password).setOnClickListener {
            listeners.forEach { it.onChangePasswordTap() }
        }
        findViewById<View>(R.id.settings_notification_preferences).setOnClickListener {
            listeners.forEach { it.onNotificationPreferencesTap() }
        }
    }
}
