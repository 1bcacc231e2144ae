package com.jalvanex.enterprises.myupmc

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The main activity's view: the host of the main navigation graph above the five-tab bottom
 * navigation. No code calls a member of it yet, so it offers only its root view and listener
 * registration.
 */
interface MainViewMvc : ObservableViewMvc<MainViewMvc.Listener> {
    interface Listener
}
