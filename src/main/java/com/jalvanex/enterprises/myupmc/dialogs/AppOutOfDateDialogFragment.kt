/*
 * Tells the user the app is out of date and offers two exits. Update navigates through the
 * injected NavController to the store destination, and Close finishes the injected activity. Back
 * presses and outside touches can't dismiss it, so one of the two buttons must be chosen.
 */
package com.jalvanex.enterprises.myupmc.dialogs

import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class AppOutOfDateDialogFragment : Hilt_AppOutOfDateDialogFragment(), DialogInterface.OnClickListener  {

    @Inject lateinit var navController: NavController
    @Inject lateinit var fragmentActivity: FragmentActivity
    @Inject lateinit var alertDialogBuilderFactory: AlertDialogBuilderFactory

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {

        // The flag is set on the fragment, which passes it on to the dialog it creates.
        setCancelable(false)

        return alertDialogBuilderFactory.newInstance()
            .setMessage(R.string.status_update_application_message)
            .setPositiveButton(R.string.shared_update,this)
            .setNegativeButton(R.string.status_close_app,this)
            .create()
    }

    // DialogInterface
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(which){
            DialogInterface.BUTTON_POSITIVE -> {
                navigateToPlayStore()
            }

            DialogInterface.BUTTON_NEGATIVE -> {
                // Finishes the host activity, not just this dialog.
                fragmentActivity.finish()
            }
        }
    }

    fun navigateToPlayStore() {
        // Public, so code outside the click handler can trigger the same navigation.
        navController.navigate(R.id.action_app_out_of_date_to_myupmc_play_store)
    }
}
