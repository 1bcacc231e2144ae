/*
 * Builds a one-button alert from two remote config strings each time the dialog is created,
 * including re-creation after a configuration change, so it shows whatever values remote config
 * holds at that moment.
 */
package com.jalvanex.enterprises.myupmc.customizablealert

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseRemoteConfigService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The alert whose title and message remote config supplies, shown on the dashboard while remote
 * config turns it on (DetermineDialogPrompt). It only offers dismissal.
 */
@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class CustomizableAlertDialogFragment : Hilt_CustomizableAlertDialogFragment() {

    /**
     * Hilt fills both fields during attach, before onCreateDialog, which is their only reader.
     */
    @Inject
    lateinit var alertDialogBuilderFactory: AlertDialogBuilderFactory

    @Inject
    lateinit var firebaseRemoteConfigService: FirebaseRemoteConfigService

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // The OK listener is empty because an AlertDialog dismisses itself when any of its buttons
        // is pressed.
        return alertDialogBuilderFactory.newInstance()
            .setTitle(firebaseRemoteConfigService.getString(TITLE_KEY))
            .setMessage(firebaseRemoteConfigService.getString(MESSAGE_KEY))
            .setPositiveButton(R.string.shared_ok) { _, _ -> }
            .create()
    }

    companion object {
        /**
         * Remote config parameter names; their values become the title and the message.
         */
        const val TITLE_KEY = "customizable_alert_title"
        const val MESSAGE_KEY = "customizable_alert_message"
    }
}
