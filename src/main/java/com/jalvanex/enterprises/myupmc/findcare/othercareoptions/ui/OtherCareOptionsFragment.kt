/*
 * Hosts the Other Care Options Compose screen in a fragment and turns the screen's callbacks into
 * view model calls and navigation. The state is collected from the view model as Compose state,
 * and try again goes straight to the view model, which reloads. A card link first records its
 * title with analytics and then navigates, while a footnote link navigates without any analytics
 * event.
 */
package com.jalvanex.enterprises.myupmc.findcare.othercareoptions.ui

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
import com.jalvanex.enterprises.myupmc.dagger.forwarders.MainGraphDirectionsForwarder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Other Care Options: an authenticated link opens in the in-app browser, any other in the
 * external browser; a footnote link opens in the in-app browser under its section's title.
 */
@AndroidEntryPoint(Fragment::class)
class OtherCareOptionsFragment : Hilt_OtherCareOptionsFragment() {

    @Inject
    lateinit var mainGraphDirectionsForwarder: MainGraphDirectionsForwarder

    private val viewModel: OtherCareOptionsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val uiState by viewModel.uiState.collectAsState()
                MaterialTheme {
                    OtherCareOptionsScreen(
                        uiState = uiState,
                        onTryAgainClick = viewModel::onTryAgainClick,
                        onOtherCareOptionsLinkClick = { url, webViewTitle, _, linkTitle, isAuthenticatedLink ->
                            viewModel.onOtherCareOptionsLinkClick(linkTitle)
                            findNavController().navigate(
                                if (isAuthenticatedLink) {
                                    mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(url, webViewTitle)
                                } else {
                                    // The external browser gets only the url, so webViewTitle is
                                    // not used for these links.
                                    mainGraphDirectionsForwarder.getActionGlobalExternalBrowser(url)
                                }
                            )
                        },
                        onFootnoteHyperlinkClick = { url, webViewTitle ->
                            findNavController().navigate(mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(url, webViewTitle))
                        },
                    )
                }
            }
        }
}
