package com.jalvanex.enterprises.myupmc.termsandconditionsmodal

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The terms and conditions modal's view: the terms with Accept and Decline. Decline is confirmed
 * in a dialog before the listeners hear of it.
 */
interface TermsAndConditionsModalViewMvc : ObservableViewMvc<TermsAndConditionsModalViewMvc.Listener> {
    /**
     * The view's click handlers call these. onDeclineConfirmed comes only from the confirm
     * dialog's positive button.
     */
    interface Listener {
        fun onAcceptTap()

        fun onDeclineConfirmed()
    }
}
