/*
 * Builds one connected devices row by inflating device_list_item unattached as its root. No click
 * handlers are wired, so listeners get no calls.
 */
package com.jalvanex.enterprises.myupmc.more.settings.devicelistitem

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates device_list_item, a layout with only its root.
 */
class DeviceListItemViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<DeviceListItemViewMvc.Listener>(), DeviceListItemViewMvc {

    init {
        // The parent may be null, and then the root's layout parameters are not resolved against a
        // parent.
        setRootView(inflater.inflate(R.layout.device_list_item, parent, false))
    }
}
