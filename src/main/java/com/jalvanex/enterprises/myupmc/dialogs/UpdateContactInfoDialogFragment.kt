/*
 * Asks the user whether to update their contact info now or later. Tapping now marks the prompt
 * disabled in UpdateContactInfoService, logs an analytics event, and then navigates on to the
 * update screen. Tapping later only dismisses the dialog, because onClick handles just the
 * positive button. The dialog is a framework AlertDialog built through the injected
 * AlertDialogWrapper with the injected activity context.
 */
package com.jalvanex.enterprises.myupmc.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.navigation.NavController

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.services.UpdateContactInfoService
import com.jalvanex.enterprises.myupmc.shared.navigation.extensions.navigateSequential
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class UpdateContactInfoDialogFragment :
    Hilt_UpdateContactInfoDialogFragment(), DialogInterface.OnClickListener {

    @Inject
    lateinit var activityContext: Context

    @Inject
    lateinit var alertDialogWrapper: AlertDialogWrapper

    @Inject
    lateinit var firebaseAnalyticsService: FirebaseAnalyticsService

    @Inject
    lateinit var navController: NavController

    @Inject
    lateinit var updateContactInfoService: UpdateContactInfoService

    /**
     * [androidx.fragment.app.DialogFragment] overrides
     */

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // Built with the injected activity context rather than the fragment's activity property.
        val builder = this.alertDialogWrapper.builder(this.activityContext)
        builder.setTitle(R.string.update_contact_info_title)
        builder.setMessage(R.string.update_contact_info_body)
        builder.setPositiveButton(R.string.update_contact_info_now, this)
        // The later button shares this listener, but onClick has no branch for it, so that tap
        // leaves the prompt enabled.
        builder.setNegativeButton(R.string.update_contact_info_later, this)

        return builder.create()
    }

    /**
     * [DialogInterface.OnClickListener] overrides
     */

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                // Disabled before the event is logged and navigation runs, so the prompt is
                // already off when the user leaves this dialog.
                this.updateContactInfoService.markUpdateContactInfoPromptDisabled()
                this.firebaseAnalyticsService.logEvent("modal_contact_info_update_tapped")
                this.navigateToUpdateInfo()
            }
        }
    }

    /**
     * [UpdateContactInfoDialogFragment] utility methods
     */

    fun navigateToUpdateInfo() {
        // Two actions run in order on the chained result: first the action that pops this dialog,
        // then the dashboard-to-update-contact-info action.
        this.navController
            .navigateSequential(R.id.action_update_contact_info_dialog_fragment_pop)
            .navigate(R.id.action_dashboard_fragment_to_update_contact_info)
    }
}
