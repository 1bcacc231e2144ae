/*
 * Shows a non-cancelable alert saying the auth service is offline, with Call and OK buttons, and
 * runs a caller-supplied callback for whichever button is pressed. The injected forwarder pulls
 * those callbacks out of the fragment's arguments on each resume. Until that has happened with
 * arguments that carry them, both buttons only close the dialog. The alert comes from a new
 * builder supplied by the injected factory.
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
class AuthServiceOfflineDialogFragment : Hilt_AuthServiceOfflineDialogFragment(), DialogInterface.OnClickListener {

    @Inject lateinit var alertDialogBuilderFactory: AlertDialogBuilderFactory
    @Inject lateinit var startupGraphArgsForwarder: StartupGraphArgsForwarder

    var onCallButtonTap: ParcelizableListener? = null
    var onOkButtonTap: ParcelizableListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {

        // Not cancelable, so the user must choose Call or OK to leave. The fragment's flag is set
        // too: it is applied to the dialog after this and would override the builder's.
        isCancelable = false
        return alertDialogBuilderFactory.newInstance()
            .setCancelable(false)
            .setTitle(R.string.login_error_auth_service_offline_title)
            .setMessage(R.string.login_error_auth_service_offline_description)
            .setPositiveButton(R.string.login_error_call,this)
            .setNegativeButton(R.string.shared_ok,this)
            .create()
    }


    override fun onResume() {
        super.onResume()
        // If there are no arguments, this evaluates to null, and the apply block below then clears
        // both callbacks.
        arguments?.let { bundle ->
            startupGraphArgsForwarder.getAuthServiceOfflineDialogFragmentArgs(bundle)
        }.apply {
            // Reassigned on every resume, so the fields always mirror the current arguments rather
            // than any earlier value.
            this@AuthServiceOfflineDialogFragment.onCallButtonTap = this?.onCallButtonTap
            this@AuthServiceOfflineDialogFragment.onOkButtonTap = this?.onOkButtonTap
        }
    }

    // DialogInterface
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // BUTTON_POSITIVE is the Call button and BUTTON_NEGATIVE is OK; a null callback makes the
        // tap a no-op.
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
