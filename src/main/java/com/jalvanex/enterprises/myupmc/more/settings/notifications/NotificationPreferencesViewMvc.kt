package com.jalvanex.enterprises.myupmc.more.settings.notifications

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The notification preferences screen's view: an entry per channel, each reported to the
 * listeners when tapped.
 */
interface NotificationPreferencesViewMvc : ObservableViewMvc<NotificationPreferencesViewMvc.Listener> {
    /**
     * Each tap on an entry calls the matching method once on every registered listener.
     */
    interface Listener {
        fun onEmailNotificationsTap()
        fun onTextNotificationsTap()
    }
}
