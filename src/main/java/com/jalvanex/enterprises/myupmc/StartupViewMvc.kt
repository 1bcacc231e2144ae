package com.jalvanex.enterprises.myupmc

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The startup activity's view: the host of the startup navigation graph.
 * No code calls a member of it, so it offers only its root view and listener registration.
 */
interface StartupViewMvc : ObservableViewMvc<StartupViewMvc.Listener> {
    /**
     * Empty, because this view reports nothing; the generic base still needs a listener type.
     */
    interface Listener
}
