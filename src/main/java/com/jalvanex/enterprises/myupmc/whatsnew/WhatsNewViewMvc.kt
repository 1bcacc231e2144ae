package com.jalvanex.enterprises.myupmc.whatsnew

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The What's New dialog's view.
 * No code calls a member of it yet, so it offers only its root view and listener registration.
 */
interface WhatsNewViewMvc : ObservableViewMvc<WhatsNewViewMvc.Listener> {
    interface Listener
}
