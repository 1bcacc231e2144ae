/*
 * Shows the login_error_terms_offline alert, which the user can leave only through its OK button.
 * On each resume, the fragment pulls a ParcelizableListener out of its arguments through the
 * injected StartupGraphArgsForwarder. The OK tap, handled by this class as the click listener,
 * runs that listener's callback. A tap before the first resume, or when there are no arguments,
 * finds no listener and only dismisses the dialog.
 */
package com.jalvanex.enterprises.myupmc.dialogs

import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphArgsForwarder
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class TermsAndConditionsOfflineDialogFragment :
    Hilt_TermsAndConditionsOfflineDialogFragment(), DialogInterface.OnClickListener {

    @Inject
    lateinit var alertDialogBuilderFactory: AlertDialogBuilderFactory
    /**
     * Stays null until onResume fills it from the arguments, and stays null when there are no
     * arguments.
     */
    var onOkButtonTap: ParcelizableListener? = null
    @Inject
    lateinit var startupGraphArgsForwarder: StartupGraphArgsForwarder

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // The fragment's flag is applied to the dialog after this and would override the builder's.
        isCancelable = false
        return alertDialogBuilderFactory.newInstance()
            .setCancelable(false)
            .setTitle(R.string.login_error_terms_offline_title)
            .setMessage(R.string.login_error_terms_offline_description)
            .setPositiveButton(R.string.shared_ok, this)
            .create()
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so the value always comes from the current arguments;
        // missing arguments give null.
        this.onOkButtonTap = this.arguments?.let { bundle ->
            startupGraphArgsForwarder.getTermsAndConditionsOfflineDialogFragmentArgs(bundle)
        }?.onOkButtonTap
    }

    /**
     * [DialogInterface.OnClickListener] overrides
     */

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Both safe calls let a missing listener or callback fall through, leaving only the
        // dialog's default dismissal on the tap.
        this.onOkButtonTap?.callback?.invoke()
    }
}
