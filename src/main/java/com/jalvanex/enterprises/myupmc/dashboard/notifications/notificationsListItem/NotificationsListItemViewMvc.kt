/*
 * Contract for a notification list row: callers bind a MobileNotification to it and register
 * Listeners, which hear about a tap on the row along with the notification it shows.
 */
package com.jalvanex.enterprises.myupmc.dashboard.notifications.notificationsListItem

import com.jalvanex.enterprises.myupmc.dashboard.notifications.MobileNotification
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

interface NotificationsListItemViewMvc : ObservableViewMvc<NotificationsListItemViewMvc.Listener> {
    fun bindNotification(notification: MobileNotification)
    interface Listener {
        fun onNotificationTap(notification: MobileNotification)
    }
}
