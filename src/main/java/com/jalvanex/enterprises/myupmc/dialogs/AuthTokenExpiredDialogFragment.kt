/*
 * Shows an auth-token-expired notice with a single OK button. It is built with a framework
 * AlertDialog builder that the injected wrapper creates for the injected activity context.
 * Cancelability is left at its default.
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
class AuthTokenExpiredDialogFragment : Hilt_AuthTokenExpiredDialogFragment() {

    @Inject
    lateinit var activityContext: @JvmSuppressWildcards Context

    @Inject
    lateinit var alertDialogWrapper: AlertDialogWrapper
    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): AlertDialog {
        return alertDialogWrapper.builder(activityContext)
            .setTitle(R.string.auth_token_expired_title)
            .setMessage(R.string.auth_token_expired_message)
            .setPositiveButton(R.string.shared_ok) { _, _ -> }
            .create()
    }
}
