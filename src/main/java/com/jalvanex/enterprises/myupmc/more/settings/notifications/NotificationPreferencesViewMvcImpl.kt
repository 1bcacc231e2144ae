/*
 * Builds the notification preferences view: it inflates the layout without attaching it to the
 * parent, then turns a click on either entry into a call on every registered listener.
 */
package com.jalvanex.enterprises.myupmc.more.settings.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates notification_preferences_fragment and forwards taps on its entries to the registered
 * listeners.
 */
class NotificationPreferencesViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<NotificationPreferencesViewMvc.Listener>(), NotificationPreferencesViewMvc {

    init {
        // With false, attaching is left to the caller, and parent only supplies layout parameters.
        setRootView(inflater.inflate(R.layout.notification_preferences_fragment, parent, false))

        findViewById<View>(R.id.notification_preferences_email).setOnClickListener {
            listeners.forEach { it.onEmailNotificationsTap() }
        }
        findViewById<View>(R.id.notification_preferences_text).setOnClickListener {
            listeners.forEach { it.onTextNotificationsTap() }
        }
    }
}
