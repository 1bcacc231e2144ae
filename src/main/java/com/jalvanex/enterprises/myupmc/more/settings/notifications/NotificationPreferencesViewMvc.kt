package com.jalvanex.enterprises.myupmc.more.settings.notifications

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The notification preferences screen's view.
 * No code calls a member of it yet, so it offers only its root view and listener registration.
 */
interface NotificationPreferencesViewMvc : ObservableViewMvc<NotificationPreferencesViewMvc.Listener> {
    interface Listener
}
