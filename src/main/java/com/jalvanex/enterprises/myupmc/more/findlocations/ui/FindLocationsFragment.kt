/*
 * Hosts the Compose-based Find Locations screen inside a fragment. The ViewModel starts loading in
 * its init block, and the ComposeView collects its state flow. FindLocationsScreen is drawn only
 * once that state is non-null, so nothing shows while loading or after a failed load. Both taps
 * the screen reports go to one global navigation action from the forwarder, each with the link or
 * Uri the screen hands over.
 */
package com.jalvanex.enterprises.myupmc.more.findlocations.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalvanex.enterprises.myupmc.dagger.forwarders.MainGraphDirectionsForwarder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Find Locations: the banner's link and each location open in a custom tab. */
@AndroidEntryPoint(Fragment::class)
class FindLocationsFragment : Hilt_FindLocationsFragment() {

    /**
     * Hilt injects this before onCreateView runs. It is only read inside the tap callbacks.
     */
    @Inject
    lateinit var mainGraphDirectionsForwarder: MainGraphDirectionsForwarder

    /**
     * Scoped to this fragment, so the ViewModel and its one load survive configuration changes and
     * view re-creation while the fragment lives.
     */
    private val viewModel: FindLocationsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, so it does
            // not outlive the view when the fragment stays alive on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Recomposes each time the ViewModel publishes a new state. The first value is
                // null.
                val uiState by viewModel.uiState.collectAsState()
                // Remembered outside the null check, so the scroll position survives
                // recompositions caused by state changes.
                val listState = rememberLazyListState()
                MaterialTheme {
                    // While the state is null this block is skipped and the theme draws nothing.
                    uiState?.let {
                        // findNavController throws if this fragment is not inside a NavHost. Both
                        // callbacks rely on that hosting when a tap arrives.
                        FindLocationsScreen(
                            listState = listState,
                            uiState = it,
                            onSelectBannerLink = { link ->
                                findNavController().navigate(mainGraphDirectionsForwarder.getActionGlobalChromeCustomTabs(link))
                            },
                            onSelectLocation = { uri ->
                                findNavController().navigate(mainGraphDirectionsForwarder.getActionGlobalChromeCustomTabs(uri))
                            },
                        )
                    }
                }
            }
        }
}
