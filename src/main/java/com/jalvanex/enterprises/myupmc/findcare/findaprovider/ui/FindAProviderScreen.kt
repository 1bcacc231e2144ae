/*
 * Renders the find-a-provider screen from a UI state, holding no state of its own. The
 * state-driven overload chooses what to draw: a loading indicator, an error card with a retry
 * button, or the content layout. The content layout fills the screen with a surface and a lazy
 * column, whose items come from findAProviderListContent. Field values, suggestion lists and
 * callbacks pass through unchanged, so every user action goes straight back to the caller.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.errorCard.ErrorCard
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.fullScreenLoadingIndicator.FullScreenLoadingIndicator
import com.jalvanex.enterprises.myupmc.ui.preview.LightModePreview
import com.jalvanex.enterprises.myupmc.ui.theme.MyUPMCPreviewTheme

@Composable
fun FindAProviderScreen(
    uiState: FindAProviderUiState,
    onTryAgainClick: () -> Unit,
    onSearchFieldValueChange: (TextFieldValue) -> Unit,
    onZipFieldValueChange: (TextFieldValue) -> Unit,
    onSearchButtonClick: (searchText: String, zipCode: String) -> Unit,
    onSuggestionClick: (suggestion: String, suggestionLocation: String) -> Unit
) {
    // Content forwards its four fields and all four of its callbacks. Loading shows a full-screen
    // indicator. Error shows a card whose button calls onTryAgainClick. Any other state draws
    // nothing.
    when (uiState) {
        is FindAProviderUiState.Content -> {
            // Kotlin picks the stateless overload because the named arguments match its parameters
            // and not uiState. onTryAgainClick is not passed on, since the content layout has no
            // retry action.
            FindAProviderScreen(
                searchFieldValue = uiState.searchFieldValue,
                zipFieldValue = uiState.zipFieldValue,
                specialtySuggestions = uiState.specialtySuggestions,
                conditionSuggestions = uiState.conditionSuggestions,
                onSearchFieldValueChange = onSearchFieldValueChange,
                onZipFieldValueChange = onZipFieldValueChange,
                onSearchButtonClick = onSearchButtonClick,
                onSuggestionClick = onSuggestionClick
            )
        }

        is FindAProviderUiState.Loading -> FullScreenLoadingIndicator()
        is FindAProviderUiState.Error -> {
            // TopStart alignment keeps the card at the top of the box. The card is padded 16dp on
            // the start, top and end sides but not the bottom, and it stretches to the full width.
            Box(contentAlignment = Alignment.TopStart) {
                ErrorCard(
                    buttonText = stringResource(id = R.string.shared_try_again),
                    errorText = stringResource(id = R.string.error_description_loading_screen_content),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth(),
                    onClick = onTryAgainClick
                )
            }
        }
        else -> Unit
    }
}

/**
 * Stateless composable for Find_a_Provider screen layout.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FindAProviderScreen(
    searchFieldValue: TextFieldValue,
    zipFieldValue: TextFieldValue,
    specialtySuggestions: List<String>,
    conditionSuggestions: List<String>,
    onSearchFieldValueChange: (TextFieldValue) -> Unit,
    onZipFieldValueChange: (TextFieldValue) -> Unit,
    onSearchButtonClick: (searchText: String, zipCode: String) -> Unit,
    onSuggestionClick: (suggestion: String, suggestionLocation: String) -> Unit
) {
    // Setting testTagsAsResourceId in the surface's semantics exposes the test tags of the surface
    // and its descendants as resource ids for UI automation. Using this flag needs the
    // ExperimentalComposeUiApi opt-in.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .semantics {
                testTagsAsResourceId = true
            },
        color = MaterialTheme.colorScheme.background
    ) {
        // The content padding is 16dp on the start, top and end sides and 8dp at the bottom. It is
        // applied inside the scrolling area, so items can scroll through it.
        LazyColumn(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth(),
            contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
        ) {
            // This call runs in the LazyColumn content lambda, so findAProviderListContent
            // receives the LazyListScope and adds the list items there.
            findAProviderListContent(
                searchFieldValue = searchFieldValue,
                onSearchFieldValueChange = onSearchFieldValueChange,
                zipFieldValue = zipFieldValue,
                onZipFieldValueChange = onZipFieldValueChange,
                onSearchButtonClick = onSearchButtonClick,
                specialtySuggestions = specialtySuggestions,
                onSuggestionClick = onSuggestionClick,
                conditionSuggestions = conditionSuggestions
            )
        }
    }
}

/**
 * The parameter is typed as FindAProviderUiState.Content, so previews only ever show the content
 * branch. A preview is drawn for each value the provider supplies, with no-op callbacks.
 */
@LightModePreview
@Composable
fun FindAProviderScreenPreview(
    @PreviewParameter(FindAProviderScreenPreviewParameterProvider::class) params: FindAProviderUiState.Content
) = MyUPMCPreviewTheme {
    FindAProviderScreen(
        uiState = params,
        onTryAgainClick = {},
        onSearchFieldValueChange = {},
        onZipFieldValueChange = {},
        onSearchButtonClick = { _, _ -> },
        onSuggestionClick = { _, _ -> }
    )
}
