package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.ui.text.input.TextFieldValue

sealed class FindAProviderUiState {
    /** The search form: what the user typed and the suggestions to tap. */
    data class Content(
        val searchFieldValue: TextFieldValue,
        val zipFieldValue: TextFieldValue,
        val specialtySuggestions: List<String>,
        val conditionSuggestions: List<String>,
    ) : FindAProviderUiState()

    /**
     * The first state, and the state after each try again until the fetch ends.
     */
    object Loading : FindAProviderUiState()

    /**
     * The fetch failed. onTryAgainClick fetches again.
     */
    object Error : FindAProviderUiState()
}
