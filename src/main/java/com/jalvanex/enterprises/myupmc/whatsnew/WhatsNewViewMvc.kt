package com.jalvanex.enterprises.myupmc.whatsnew

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The What's New dialog's view: a title, what is new, a What's New button and a close button.
 */
interface WhatsNewViewMvc : ObservableViewMvc<WhatsNewViewMvc.Listener> {
    interface Listener {
        /**
         * Both run for every listener before the dialog is dismissed.
         */
        fun onCloseButtonTap()
        fun onWhatsNewButtonTap()
    }
}
