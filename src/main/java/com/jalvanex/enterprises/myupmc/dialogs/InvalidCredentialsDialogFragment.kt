/*
 * Shows an alert that the user can't dismiss by going back or tapping outside it, with a call
 * button and an OK button. Each button runs its own callback, taken from the navigation arguments.
 * Both callbacks are loaded in onResume, so until the first resume they are null and a tap only
 * dismisses the dialog.
 */
package com.jalvanex.enterprises.myupmc.dialogs

import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphArgsForwarder
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class InvalidCredentialsDialogFragment
: Hilt_InvalidCredentialsDialogFragment(),
  DialogInterface.OnClickListener
{
  @Inject
  lateinit var alertDialogBuilderFactory: AlertDialogBuilderFactory

  // Runs when the positive button is tapped, and is replaced on every resume.
  var onCallButtonTap: ParcelizableListener? = null

  var onOkButtonTap: ParcelizableListener? = null

  @Inject
  lateinit var startupGraphArgsForwarder: StartupGraphArgsForwarder

  // The fragment's flag is applied to the dialog it shows and would override the builder's.
  init { isCancelable = false }

  override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog =
    alertDialogBuilderFactory.newInstance()
      .setCancelable(false)
      .setTitle(R.string.login_error_credential_title)
      .setMessage(R.string.login_error_credential_description)
      .setPositiveButton(R.string.login_error_call, this)
      .setNegativeButton(R.string.shared_ok, this)
      .create()

  override fun onResume() {
    super.onResume()

    // Both fields are reassigned on every resume, so if the arguments are missing both listeners
    // are cleared instead of keeping earlier values.
    val args = arguments?.let { bundle ->
      startupGraphArgsForwarder.getInvalidCredentialsDialogFragmentArgs(bundle)
    }
    onCallButtonTap = args?.onCallButtonTap
    onOkButtonTap = args?.onOkButtonTap
  }

  override fun onClick(dialog: DialogInterface?, which: Int) {
    // Call is wired to the positive button and OK to the negative one, so swapping the
    // setPositiveButton and setNegativeButton calls means swapping these branches too.
    when (which) {
      DialogInterface.BUTTON_POSITIVE -> onCallButtonTap?.callback?.invoke()
      DialogInterface.BUTTON_NEGATIVE -> onOkButtonTap?.callback?.invoke()
    }
  }
}
