/*
 * Shows a message-only alert for an expired session with an OK button. Unlike the appcompat
 * dialogs beside it, it returns a framework android.app.AlertDialog built through the injected
 * AlertDialogWrapper.
 */
package com.jalvanex.enterprises.myupmc.dialogs

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class SessionExpiredDialogFragment : Hilt_SessionExpiredDialogFragment() {

    @Inject
    lateinit var activityContext: Context

    @Inject
    lateinit var alertDialogWrapper: AlertDialogWrapper

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // The builder gets the host activity from the fragment's activity property. The empty OK
        // listener means a tap only dismisses the dialog.
        return alertDialogWrapper.builder(activity)
            .setMessage(R.string.session_expired_message)
            .setPositiveButton(R.string.shared_ok) { _, _ -> }
            .create()
    }
}
