package com.jalvanex.enterprises.myupmc.appupdate

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The app update modal's view.
 * No code calls a member of it, so it offers only its root view and listener registration.
 */
interface AppUpdateModalViewMvc : ObservableViewMvc<AppUpdateModalViewMvc.Listener> {
    /**
     * Empty, so the view reports no events to its listeners.
     */
    interface Listener
}
