/*
 * Shows an alert that the user can't dismiss by going back or tapping outside it. Its single OK
 * button logs an analytics event, starts a hard logout and moves navigation off the current
 * screen. The fields are injected by Hilt when the fragment attaches, so they are ready by the
 * time onCreateDialog runs. The fragment passes itself to setPositiveButton as the listener, so
 * the whole outcome of the dialog runs through onClick.
 */
package com.jalvanex.enterprises.myupmc.dialogs

import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.HardLogoutUseCase
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory
import com.jalvanex.enterprises.myupmc.shared.extensions.subscribeAndForget
import com.jalvanex.enterprises.myupmc.shared.navigation.extensions.clearBackStackThenNavigateSequential
import com.jalvanex.enterprises.myupmc.shared.navigation.extensions.popBackStackSequential
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class BiometricAttemptsExhaustedDialogFragment
: Hilt_BiometricAttemptsExhaustedDialogFragment(),
  DialogInterface.OnClickListener
{
  @Inject
  lateinit var alertDialogBuilderFactory: AlertDialogBuilderFactory

  @Inject
  lateinit var firebaseAnalyticsService: FirebaseAnalyticsService

  @Inject
  lateinit var hardLogoutUseCase: HardLogoutUseCase

  @Inject
  lateinit var navController: NavController

  @Inject
  lateinit var startupGraphDirectionsForwarder: StartupGraphDirectionsForwarder

  // run makes the fresh builder the receiver, so the labelled this is needed to pass the fragment
  // as the click listener and to set the fragment's own flag rather than the builder's.
  override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog =
    alertDialogBuilderFactory.newInstance().run {
      setMessage(R.string.quick_login_attempts_exhausted)
      setPositiveButton(R.string.shared_ok, this@BiometricAttemptsExhaustedDialogFragment)
      // Not cancelable, so back or an outside tap cannot dismiss it and skip the logout that OK
      // triggers. The fragment's own flag is set too: it is applied to the dialog after this.
      setCancelable(false)
      this@BiometricAttemptsExhaustedDialogFragment.isCancelable = false
      create()
    }

  override fun onClick(dialog: DialogInterface?, which: Int) {
    firebaseAnalyticsService.logEvent("auto_logout")

    // The logout is only started here and its result isn't used, so the navigation below goes
    // ahead without waiting for it to finish.
    hardLogoutUseCase().subscribeAndForget()

    // Pops the current destination first, then clears the back stack and navigates with the action
    // supplied by the forwarder.
    navController
      .popBackStackSequential()
      .clearBackStackThenNavigateSequential(
        startupGraphDirectionsForwarder.actionQuickLoginFragmentToLoginFragment
      )
  }
}
