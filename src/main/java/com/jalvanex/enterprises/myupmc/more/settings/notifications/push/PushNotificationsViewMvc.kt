package com.jalvanex.enterprises.myupmc.more.settings.notifications.push

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The push notification preferences screen's view.
 * No code calls a member of it, so it offers only its root view and listener registration.
 */
interface PushNotificationsViewMvc : ObservableViewMvc<PushNotificationsViewMvc.Listener> {
    /**
     * Empty: this view reports no events, so a registered listener is never called.
     */
    interface Listener
}
