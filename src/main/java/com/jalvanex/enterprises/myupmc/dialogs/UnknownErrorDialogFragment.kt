/*
 * Shows a non-cancelable alert for an unknown login error, with a call button and an OK button,
 * both routed to this class's onClick. Each resume decodes the fragment's arguments once through
 * the injected StartupGraphArgsForwarder and stores two ParcelizableListeners. onClick then picks
 * the listener that matches the tapped button and runs its callback. Without arguments, or before
 * the first resume, both are null and either button only dismisses the dialog.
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
class UnknownErrorDialogFragment :
    Hilt_UnknownErrorDialogFragment(), DialogInterface.OnClickListener {

    @Inject
    lateinit var alertDialogBuilderFactory: AlertDialogBuilderFactory
    /**
     * Runs when the positive, call-labelled button is tapped.
     */
    var onCallButtonTap: ParcelizableListener? = null
    /**
     * Runs when the negative, OK-labelled button is tapped.
     */
    var onOkButtonTap: ParcelizableListener? = null
    @Inject
    lateinit var startupGraphArgsForwarder: StartupGraphArgsForwarder

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // The fragment's flag is applied to the dialog after this and would override the builder's.
        isCancelable = false
        return alertDialogBuilderFactory.newInstance()
            .setCancelable(false)
            .setMessage(R.string.login_error_unknown_description)
            .setPositiveButton(R.string.login_error_call, this)
            .setNegativeButton(R.string.shared_ok, this)
            .create()
    }

    override fun onResume() {
        super.onResume()
        // Parsed once and shared by both fields, so both always come from the same arguments
        // bundle.
        val args = this.arguments?.let { bundle ->
            startupGraphArgsForwarder.getUnknownErrorDialogFragmentArgs(bundle)
        }
        this.onCallButtonTap = args?.onCallButtonTap
        this.onOkButtonTap = args?.onOkButtonTap
    }

    /**
     * [DialogInterface.OnClickListener] overrides
     */

    override fun onClick(dialog: DialogInterface, which: Int) {
        // which carries the DialogInterface button constant; any other value is ignored.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                // The positive slot holds the call label, so it maps to onCallButtonTap.
                this.onCallButtonTap?.callback?.invoke()
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                this.onOkButtonTap?.callback?.invoke()
            }
        }
    }
}
