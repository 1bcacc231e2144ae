package com.jalvanex.enterprises.myupmc.more.settings.connecteddevices

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The connected devices screen's view.
 * No code calls a member of it, so it offers only its root view and listener registration.
 */
interface ConnectedDeviceViewMvc : ObservableViewMvc<ConnectedDeviceViewMvc.Listener> {
    /**
     * Declares no callbacks, so registered listeners never receive anything.
     */
    interface Listener
}
