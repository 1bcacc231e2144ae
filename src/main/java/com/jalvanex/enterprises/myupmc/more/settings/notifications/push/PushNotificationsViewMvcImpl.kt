/*
 * Builds the push notifications view by inflating its layout without attaching it to the parent.
 * It wires no events, so registered listeners are never called.
 */
package com.jalvanex.enterprises.myupmc.more.settings.notifications.push

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates push_notifications_fragment, a layout with only its root.
 */
class PushNotificationsViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<PushNotificationsViewMvc.Listener>(), PushNotificationsViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.push_notifications_fragment, parent, false))
    }
}
