package com.jalvanex.enterprises.myupmc.more.settings.devicelistitem

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * One row of the connected devices list.
 * No code calls a member of it, so it offers only its root view and listener registration.
 */
interface DeviceListItemViewMvc : ObservableViewMvc<DeviceListItemViewMvc.Listener> {
    /**
     * Declares no callbacks, so registered listeners never receive anything.
     */
    interface Listener
}
