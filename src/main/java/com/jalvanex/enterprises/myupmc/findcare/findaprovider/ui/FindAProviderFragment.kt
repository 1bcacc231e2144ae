/*
 * Hosts the Find a Provider Compose screen in a fragment and turns a search into navigation to the
 * web search results in the in-app browser. onCreateView returns a ComposeView that hands the view
 * model and navigateToSearchResults to FindAProviderRoute. The route calls back with the two typed
 * strings, which are appended to a fixed path as query parameters.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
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

/** Find a Provider: the search form; a search opens the web app's provider search results. */
@AndroidEntryPoint(Fragment::class)
class FindAProviderFragment : Hilt_FindAProviderFragment() {

    @Inject
    lateinit var mainGraphDirectionsForwarder: MainGraphDirectionsForwarder

    private val viewModel: FindAProviderViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the ComposeView is detached, so the composition follows the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    FindAProviderRoute(viewModel = viewModel, navigateToSearchResults = ::navigateToSearchResults)
                }
            }
        }

    private fun navigateToSearchResults(searchTerms: String, zipCode: String) {
        // Example: searchTerms "heart doctor" and zipCode "15213" give
        // "/find-a-provider/search-results?searchTerms=heart%20doctor&zipCode=15213"; an empty zip
        // still adds "zipCode=".
        val path = Uri.parse(SEARCH_RESULTS_PATH).buildUpon()
            .appendQueryParameter("searchTerms", searchTerms)
            .appendQueryParameter("zipCode", zipCode)
            .build()
            .toString()
        findNavController().navigate(
            mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(path, R.string.find_a_provider_search_results_title, SelectedNavBarTab.APPOINTMENTS)
        )
    }

    private companion object {
        const val SEARCH_RESULTS_PATH = "/find-a-provider/search-results"
    }
}
