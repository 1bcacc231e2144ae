package com.jalvanex.enterprises.myupmc.termsandconditionsmodal

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The terms and conditions modal's view.
 * No code calls a member of it yet, so it offers only its root view and listener registration.
 */
interface TermsAndConditionsModalViewMvc : ObservableViewMvc<TermsAndConditionsModalViewMvc.Listener> {
    interface Listener
}
