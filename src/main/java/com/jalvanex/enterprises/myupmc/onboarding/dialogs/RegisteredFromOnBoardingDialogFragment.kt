/*
 * Builds the registered-from-onboarding alert from an injected builder factory: a title and a
 * message from resources, and one positive button.
 */
package com.jalvanex.enterprises.myupmc.onboarding.dialogs

import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Confirms to the user, over the onboarding screen, that account creation succeeded; the OK
 * button only dismisses.
 */
@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class RegisteredFromOnBoardingDialogFragment : Hilt_RegisteredFromOnBoardingDialogFragment() {

    @Inject
    lateinit var alertDialogBuilderFactory: AlertDialogBuilderFactory

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // DialogFragment calls this when it needs its dialog, and each call starts from a new
        // builder. The empty handler still adds the button, and the alert closes itself when the
        // button is pressed.
        return alertDialogBuilderFactory.newInstance()
            .setTitle(R.string.create_account_success_onboarding_title)
            .setMessage(R.string.create_account_success_onboarding_description)
            .setPositiveButton(R.string.shared_ok) { _, _ -> }
            .create()
    }
}
