package com.jalvanex.enterprises.myupmc.guestscreen

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The guest screen's view.
 * No code calls a member of it yet, so it offers only its root view and listener registration.
 */
interface GuestScreenViewMvc : ObservableViewMvc<GuestScreenViewMvc.Listener> {
    interface Listener
}
