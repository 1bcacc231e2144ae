/*
 * Turns a list of notifications into RecyclerView rows. Each new row gets its own item view from
 * the factory, registered with the one shared listener, and each bind fills a row with the
 * notification at that position. updateNotifications replaces the whole list and redraws every
 * row.
 */
package com.jalvanex.enterprises.myupmc.dashboard.notifications

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvanex.enterprises.myupmc.dashboard.notifications.notificationsListItem.NotificationsListItemViewMvc
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory

class DashboardNotificationsAdapter(
    private val listener: NotificationsListItemViewMvc.Listener,
    private var notifications: List<MobileNotification>,
    private val viewMvcFactory: ViewMvcFactory
) : RecyclerView.Adapter<DashboardNotificationsAdapter.ViewHolder>() {

    class ViewHolder(val viewMvc: NotificationsListItemViewMvc) : RecyclerView.ViewHolder(viewMvc.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewMvc = viewMvcFactory.getNotificationsListItemViewMvc(parent)
        /**
         * The listener is registered when a holder is created, not when it is bound. A holder
         * reused for many positions therefore has it registered only once.
         */
        viewMvc.registerListener(listener)
        return ViewHolder(viewMvc)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is always below getItemCount, so the index stays inside the current list.
        holder.viewMvc.bindNotification(notifications[position])
    }

    override fun getItemCount(): Int = notifications.size

    fun updateNotifications(notifications: List<MobileNotification>) {
        this.notifications = notifications
        // Without diffing, every visible row is rebound from the new list. This keeps getItemCount
        // and onBindViewHolder in step with the replaced list.
        notifyDataSetChanged()
    }
}
