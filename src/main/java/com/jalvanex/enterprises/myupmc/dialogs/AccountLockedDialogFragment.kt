/*
 * Shows a non-cancelable account-locked alert with Call and OK buttons and runs a caller-supplied
 * callback for whichever button is pressed. The callbacks come from the fragment's arguments
 * bundle, which the injected forwarder decodes on each resume. A tap therefore does nothing until
 * the fragment has resumed with arguments that carry them. Each dialog is built from a fresh
 * builder taken from the injected factory.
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
class AccountLockedDialogFragment : Hilt_AccountLockedDialogFragment(), DialogInterface.OnClickListener {

    @Inject
    lateinit var alertDialogBuilderFactory: AlertDialogBuilderFactory

    @Inject
    lateinit var startupGraphArgsForwarder: StartupGraphArgsForwarder

    var onCallButtonTap: ParcelizableListener? = null
    var onOkButtonTap: ParcelizableListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {

        // Not cancelable, so the dialog closes only through the Call or OK button. The fragment's
        // own flag is set too: it is applied to the dialog after this and would override the
        // builder's.
        isCancelable = false
        return alertDialogBuilderFactory.newInstance()
            .setCancelable(false)
            .setTitle(R.string.login_error_account_locked_title)
            .setMessage(R.string.login_error_account_locked_description)
            .setPositiveButton(R.string.login_error_call,this)
            .setNegativeButton(R.string.shared_ok,this)
            .create()
    }

    override fun onResume() {
        super.onResume()
        // With no arguments bundle, let is skipped and the whole expression is null, so apply runs
        // with a null receiver.
        arguments?.let { bundle ->
            startupGraphArgsForwarder.getAccountLockedDialogFragmentArgs(bundle)
        }.apply {
            // Both fields are overwritten on every resume, so absent args clear any listener set
            // on them earlier.
            this@AccountLockedDialogFragment.onCallButtonTap = this?.onCallButtonTap
            this@AccountLockedDialogFragment.onOkButtonTap = this?.onOkButtonTap
        }
    }

    // DialogInterface
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Positive is Call and negative is OK; any other button index is ignored.
        when(which){
            DialogInterface.BUTTON_POSITIVE -> {
                onCallButtonTap?.callback?.invoke()
            }

            DialogInterface.BUTTON_NEGATIVE -> {
                onOkButtonTap?.callback?.invoke()
            }
        }
    }
}
