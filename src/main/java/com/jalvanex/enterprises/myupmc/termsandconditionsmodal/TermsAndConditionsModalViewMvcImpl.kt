package com.jalvanex.enterprises.myupmc.termsandconditionsmodal

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper

/**
 * Inflates terms_and_conditions_modal_fragment, a layout with only its root.
 */
class TermsAndConditionsModalViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val alertDialogWrapper: AlertDialogWrapper
) : BaseObservableViewMvc<TermsAndConditionsModalViewMvc.Listener>(), TermsAndConditionsModalViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.terms_and_conditions_modal_fragment, parent, false))
    }
}
