/*
 * Shows an alert that back and outside taps can't dismiss, with a title, a message and an OK
 * button that runs a callback passed in through the navigation arguments. The callback is only
 * read in onResume, so a tap before the first resume finds it null and just dismisses the dialog.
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
class DeviceOfflineDialogFragment
: Hilt_DeviceOfflineDialogFragment(),
  DialogInterface.OnClickListener
{
  @Inject
  lateinit var alertDialogBuilderFactory: AlertDialogBuilderFactory

  // Any value set from outside is replaced on every resume, and is set to null when the fragment
  // has no arguments.
  var onOkButtonTap: ParcelizableListener? = null

  @Inject
  lateinit var startupGraphArgsForwarder: StartupGraphArgsForwarder

  // The fragment's flag is applied to the dialog it shows and would override the builder's.
  init { isCancelable = false }

  override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog =
    alertDialogBuilderFactory.newInstance()
      .setCancelable(false)
      .setTitle(R.string.login_error_device_offline_title)
      .setMessage(R.string.login_error_device_offline_description)
      .setPositiveButton(R.string.shared_ok, this)
      .create()

  override fun onResume() {
    super.onResume()

    onOkButtonTap = arguments?.let { startupGraphArgsForwarder.getDeviceOfflineDialogFragmentArgs(it).onOkButtonTap }
  }

  override fun onClick(dialog: DialogInterface?, which: Int) {
    onOkButtonTap?.callback?.invoke()
  }
}
