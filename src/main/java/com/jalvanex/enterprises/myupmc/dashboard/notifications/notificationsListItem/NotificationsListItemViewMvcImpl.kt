/*
 * Inflates a notification row, shows the bound notification's text in its title view and passes
 * that notification to each registered listener when the row is clicked. The whole root view is
 * the click target, and bindNotification must run before a click does anything, since with no
 * bound notification the click reaches no listener.
 */
package com.jalvanex.enterprises.myupmc.dashboard.notifications.notificationsListItem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dashboard.notifications.MobileNotification
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

class NotificationsListItemViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
    ) : BaseObservableViewMvc<NotificationsListItemViewMvc.Listener>(),
    NotificationsListItemViewMvc, View.OnClickListener {

    var title: TextView? = null
    var notification: MobileNotification? = null

    init{
        setRootView(inflater.inflate(R.layout.notifications_list_item,parent,false))
        title = findViewById(R.id.notification_title)
        rootView.setOnClickListener(this@NotificationsListItemViewMvcImpl)
    }

    override fun bindNotification(notification: MobileNotification) {
        this.notification = notification
        this.title?.text = notification.text
    }

    override fun onClick(view: View?) {
        // Reads the notification bound most recently, so rebinding the row changes what a later
        // tap reports.
        notification?.let { notification ->
            for(listener: NotificationsListItemViewMvc.Listener in listeners) {
                listener.onNotificationTap(notification = notification)
            }
        }
    }
}
