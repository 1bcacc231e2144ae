/*
 * Builds the modal's view once, at construction, and turns its two buttons into listener calls.
 * Accept tells every registered listener at once. Decline only opens a confirm dialog: listeners
 * hear onDeclineConfirmed when its positive button is tapped, while Cancel just closes the dialog.
 */
package com.jalvanex.enterprises.myupmc.termsandconditionsmodal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper

/**
 * Inflates terms_and_conditions_modal_fragment; Decline asks to confirm in an alert dialog.
 */
class TermsAndConditionsModalViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val alertDialogWrapper: AlertDialogWrapper
) : BaseObservableViewMvc<TermsAndConditionsModalViewMvc.Listener>(), TermsAndConditionsModalViewMvc {

    init {
        // parent supplies only the layout params, because attachToRoot is false and the view is
        // not attached to it here.
        setRootView(inflater.inflate(R.layout.terms_and_conditions_modal_fragment, parent, false))
        findViewById<View>(R.id.terms_and_conditions_modal_accept).setOnClickListener { listeners.forEach { it.onAcceptTap() } }
        findViewById<View>(R.id.terms_and_conditions_modal_decline).setOnClickListener {
            alertDialogWrapper.builder(context)
                .setMessage(R.string.terms_and_conditions_modal_decline_message)
                .setPositiveButton(R.string.terms_and_conditions_modal_decline) { _, _ -> listeners.forEach { it.onDeclineConfirmed() } }
                .setNegativeButton(R.string.shared_cancel, null)
                .show()
        }
    }
}
