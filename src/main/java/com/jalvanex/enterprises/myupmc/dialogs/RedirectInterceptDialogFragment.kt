/*
 * Shows a one-button alert with the myupmc_browser_web_sso_error title and message. The dialog is
 * built from the injected builder factory each time the fragment creates its dialog, and closing
 * it triggers nothing else.
 */
package com.jalvanex.enterprises.myupmc.dialogs

import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class RedirectInterceptDialogFragment : Hilt_RedirectInterceptDialogFragment() {

    /**
     * Hilt fills this in when the fragment attaches, so it is set before onCreateDialog reads it.
     */
    @Inject
    lateinit var alertDialogBuilderFactory: AlertDialogBuilderFactory

    /**
     * [androidx.fragment.app.DialogFragment] overrides
     */

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // The OK listener is empty, so a tap only dismisses the dialog.
        return alertDialogBuilderFactory.newInstance()
            .setTitle(R.string.myupmc_browser_web_sso_error_title)
            .setMessage(R.string.myupmc_browser_web_sso_error_message)
            .setPositiveButton(R.string.shared_ok) { _, _ -> }
            .create()
    }
}
