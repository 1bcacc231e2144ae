/*
 * Shows an alert offering to enable quick login, built with the framework AlertDialog from the
 * injected wrapper and activity context. The fragment passes itself as the listener for both the
 * positive and the negative button.
 */
package com.jalvanex.enterprises.myupmc.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.navigation.NavController

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class EnableQuickLoginDialogFragment
: Hilt_EnableQuickLoginDialogFragment(),
  DialogInterface.OnClickListener
{
  @Inject
  lateinit var activityContext: Context

  @Inject
  lateinit var alertDialogWrapper: AlertDialogWrapper

  @Inject
  lateinit var navController: NavController

  override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog =
    alertDialogWrapper
      .builder(activityContext)
      .setTitle(R.string.enable_quick_login_dialog_title)
      .setMessage(R.string.enable_quick_login_dialog_description)
      .setPositiveButton(R.string.enable_quick_login_dialog_positive_button_text, this)
      .setNegativeButton(R.string.enable_quick_login_dialog_negative_button_text, this)
      .create()

  override fun onClick(dialog: DialogInterface?, which: Int) {
    // The when has no else, so the negative button does nothing here, and the platform still
    // dismisses the dialog. The positive button navigates to settings through the injected
    // NavController.
    when (which) {
      DialogInterface.BUTTON_POSITIVE ->
        navController.navigate(R.id.action_enable_quick_login_dialog_fragment_to_settings)
    }
  }
}
