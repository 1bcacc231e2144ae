/*
 * Shows the Find Care landing screen in a fragment and maps each tap to one analytics call on the
 * view model followed by one navigation. The screen state is collected from the view model's
 * StateFlow as Compose state, so each new value recomposes FindCareScreen. The banner brings its
 * own navigation directions, built by the view model from the backend path. The scheduling card
 * opens a fixed web path in the in-app browser with the Appointments tab selected, and the other
 * two cards navigate to destinations of the navigation graph by id.
 */
package com.jalvanex.enterprises.myupmc.findcare.landing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dagger.forwarders.MainGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Find Care: its cards lead to scheduling (the web app, in the in-app browser), Find a Provider
 * and Other Care Options.
 */
@AndroidEntryPoint(Fragment::class)
class FindCareFragment : Hilt_FindCareFragment() {

    @Inject
    lateinit var mainGraphDirectionsForwarder: MainGraphDirectionsForwarder

    private val viewModel: FindCareViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so a composition
            // is not kept past the destruction of the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // collectAsState starts from the flow's current value, which stays Loading until
                // the request started in the view model's init completes.
                val uiState by viewModel.uiState.collectAsState()
                MaterialTheme {
                    FindCareScreen(
                        uiState = uiState,
                        onBannerClick = { directions ->
                            viewModel.onBannerClick()
                            findNavController().navigate(directions)
                        },
                        onSchedulingCardClick = {
                            viewModel.onSchedulingCardClick()
                            findNavController().navigate(
                                mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(
                                    SCHEDULING_PATH, R.string.schedule_appointment_title, SelectedNavBarTab.APPOINTMENTS, true
                                )
                            )
                        },
                        onFindAProviderCardClick = {
                            viewModel.onFindAProviderCardClick()
                            findNavController().navigate(R.id.find_a_provider)
                        },
                        onOtherCareCardClick = {
                            viewModel.onOtherCareCardClick()
                            findNavController().navigate(R.id.explore_other_care_options)
                        },
                    )
                }
            }
        }

    private companion object {
        const val SCHEDULING_PATH = "/appointments/scheduling/care-team/"
    }
}
