/*
 * Shows an informational alert with a header, a body and an OK button, built from the injected
 * wrapper using the activity context. Tapping OK runs an empty handler and the dialog closes
 * itself. Because cancelable is left at its default, back and outside taps can close it too.
 */
package com.jalvanex.enterprises.myupmc.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class ForgotUsernameDialogFragment
: Hilt_ForgotUsernameDialogFragment(),
  DialogInterface.OnClickListener
{
  @Inject
  lateinit var activityContext: Context

  @Inject
  lateinit var alertDialogWrapper: AlertDialogWrapper

  override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog =
    alertDialogWrapper
      .builder(activityContext)
      .setTitle(R.string.forgot_username_dialog_header)
      .setMessage(R.string.forgot_username_dialog_body)
      .setPositiveButton(R.string.shared_ok, this)
      .create()

  override fun onClick(dialog: DialogInterface?, which: Int) {
    // Nothing to do here, just close the dialog.
  }
}
