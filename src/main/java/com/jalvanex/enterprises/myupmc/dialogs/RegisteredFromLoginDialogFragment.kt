/*
 * Shows a one-button alert with the create_account_success_login title and description, built from
 * the injected builder factory each time the fragment creates its dialog.
 */
package com.jalvanex.enterprises.myupmc.dialogs

import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class RegisteredFromLoginDialogFragment : Hilt_RegisteredFromLoginDialogFragment() {

    /**
     * Hilt injects this on attach, before onCreateDialog uses it.
     */
    @Inject
    lateinit var alertDialogBuilderFactory: AlertDialogBuilderFactory

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // The OK button's listener does nothing, so a tap simply dismisses the alert.
        return alertDialogBuilderFactory.newInstance()
            .setTitle(R.string.create_account_success_login_title)
            .setMessage(R.string.create_account_success_login_description)
            .setPositiveButton(R.string.shared_ok) { _, _ -> }
            .create()
    }
}
