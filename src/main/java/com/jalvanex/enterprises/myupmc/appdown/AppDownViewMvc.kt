package com.jalvanex.enterprises.myupmc.appdown

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The App Down screen's view.
 * No code calls a member of it yet, so it offers only its root view and listener registration.
 */
interface AppDownViewMvc : ObservableViewMvc<AppDownViewMvc.Listener> {
    interface Listener
}
