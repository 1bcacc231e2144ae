package com.jalvanex.enterprises.myupmc.shared.navigation.dialog

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.jalvanex.enterprises.myupmc.shared.dagger.forwarders.NavHostFragmentForwarder
import com.jalvanex.enterprises.myupmc.shared.dagger.wrappers.NavBackStackEntryWrapper
import com.jalvanex.enterprises.myupmc.shared.navigation.dialog.domain.model.AlertDialogOutcomeDomainModel
import javax.inject.Inject
import timber.log.Timber

/**
 * Delivers dialog results that were stored in a back stack entry's saved state.
 */
class DialogResultListener @Inject constructor(
  internal val navBackStackEntryWrapper: NavBackStackEntryWrapper,
  private val navHostFragmentForwarder: NavHostFragmentForwarder
) {

  /**
   * Function that registers a lifecycle listener for the given fragment in order to determine
   * success/failure results from a dialog.
   */
  fun registerListener(
    fragment: Fragment,
    @IdRes currentGraphDestinationId: Int,
    outcome: (outcome: AlertDialogOutcomeDomainModel) -> Unit
  ) {
    // Find the back stack entry for the current graph destination
    // This is what we pay attention to for dialog result lifecycle events
    val navBackStackEntry: NavBackStackEntry =
      navHostFragmentForwarder.findNavController(fragment)
        .getBackStackEntry(currentGraphDestinationId)

    // Create our observer and add it to the backstack entry's lifecycle
    val observer = LifecycleEventObserver { _, event ->
      val savedState = navBackStackEntry.savedStateHandle
      // Results are only read on ON_RESUME, which is when the destination comes back into view
      // after the dialog closes.
      if (
        event == Lifecycle.Event.ON_RESUME &&
        savedState.contains(GenericAlertDialogConfig.RESULT_KEY)
      ) {
        // Fetch our saved state from our dialog
        val result =
          savedState.get<AlertDialogOutcomeDomainModel>(GenericAlertDialogConfig.RESULT_KEY)
        // Pop it from the saved state so that future registrations do not receive residual events
        savedState.remove<AlertDialogOutcomeDomainModel>(GenericAlertDialogConfig.RESULT_KEY)

        // Execute the provided callback now that outcome has been determined
        if (result != null) {
          Timber.v("Received result from alert dialog: $result")
          outcome(result)
        }
      }
    }

    // Create the lifecycle observer that will remove the observer we created above
    val cleanupObserver = object : LifecycleEventObserver {
      // Tied to the fragment's view lifecycle rather than the back stack entry, so the observer is
      // detached when the view is destroyed, even while the entry stays on the back stack.
      override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
      ) {
        if (event == Lifecycle.Event.ON_DESTROY) {
          Timber.d("Unregistering dialog result listener for: $currentGraphDestinationId")
          navBackStackEntryWrapper.removeLifecycleObserver(navBackStackEntry, observer)
          // Removing itself stops this cleanup from running again.
          fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        }
      }
    }

    Timber.d("Registering dialog result listener for: $currentGraphDestinationId")
    // Register both LifecycleEventObservers
    navBackStackEntryWrapper.addLifecycleObserver(navBackStackEntry, observer)
    // viewLifecycleOwner throws if the fragment has no view, so registration must happen between
    // onCreateView and onDestroyView.
    fragment.viewLifecycleOwner.lifecycle.addObserver(cleanupObserver)
  }
}
