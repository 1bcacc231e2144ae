/*
 * Connects the find-a-provider screen to its view model. The first overload collects the view
 * model's UI state and wraps the view model's methods as callbacks. The second overload takes that
 * state and those callbacks as plain parameters and forwards them unchanged to
 * FindAProviderScreen. The search and suggestion callbacks both navigate to the search results
 * first and then record analytics.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.input.TextFieldValue

@Composable
internal fun FindAProviderRoute(
    viewModel: FindAProviderViewModel,
    navigateToSearchResults: (searchTerms: String, zipCode: String) -> Unit,
) {
    // The delegated read recomposes this route each time uiState emits a new value.
    val uiState: FindAProviderUiState by viewModel.uiState.collectAsState()
    // A suggestion click navigates with an empty zip code, so that search carries only the
    // suggestion's terms. Only the search button passes on the zip field's text.
    FindAProviderRoute(
        uiState = uiState,
        onTryAgainClick = viewModel::onTryAgainClick,
        onSearchFieldValueChange = viewModel::onSearchFieldValueChange,
        onZipFieldValueChange = viewModel::onZipFieldValueChange,
        onSearchButtonClick = { searchTerms, zipCode ->
            navigateToSearchResults(searchTerms, zipCode)
            viewModel.searchButtonAnalytics()
        },
        onSuggestionClick = { searchTerms, analyticsTag ->
            navigateToSearchResults(searchTerms, "")
            viewModel.searchSuggestionAnalytics(analyticsTag)
        },
    )
}

/**
 * This overload takes no view model, so it can be driven by any state and any callbacks, such as
 * the FindAProviderSampleData states.
 */
@Composable
internal fun FindAProviderRoute(
    uiState: FindAProviderUiState,
    onTryAgainClick: () -> Unit,
    onSearchFieldValueChange: (TextFieldValue) -> Unit,
    onZipFieldValueChange: (TextFieldValue) -> Unit,
    onSearchButtonClick: (searchTerms: String, zipCode: String) -> Unit,
    onSuggestionClick: (searchTerms: String, analyticTag: String) -> Unit,
) {
    FindAProviderScreen(
        uiState = uiState,
        onTryAgainClick = onTryAgainClick,
        onSearchFieldValueChange = onSearchFieldValueChange,
        onZipFieldValueChange = onZipFieldValueChange,
        onSearchButtonClick = onSearchButtonClick,
        onSuggestionClick = onSuggestionClick,
    )
}
