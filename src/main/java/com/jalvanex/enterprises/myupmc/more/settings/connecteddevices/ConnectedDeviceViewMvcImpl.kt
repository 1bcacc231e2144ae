/*
 * Builds the connected devices view. The init block inflates connected_device_fragment without
 * attaching it and sets it as the root. No click handlers are wired, so listeners registered on it
 * receive no calls.
 */
package com.jalvanex.enterprises.myupmc.more.settings.connecteddevices

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dagger.forwarders.HtmlCompatForwarder
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates connected_device_fragment, a layout with only its root.
 */
class ConnectedDeviceViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val htmlCompatForwarder: HtmlCompatForwarder
) : BaseObservableViewMvc<ConnectedDeviceViewMvc.Listener>(), ConnectedDeviceViewMvc {

    init {
        // attachToRoot is false, so whoever takes rootView decides where it is added.
        setRootView(inflater.inflate(R.layout.connected_device_fragment, parent, false))
    }
}
