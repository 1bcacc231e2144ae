package com.jalvanex.enterprises.myupmc.more.settings.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates notification_preferences_fragment, a layout with only its root.
 */
class NotificationPreferencesViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<NotificationPreferencesViewMvc.Listener>(), NotificationPreferencesViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.notification_preferences_fragment, parent, false))
    }
}
