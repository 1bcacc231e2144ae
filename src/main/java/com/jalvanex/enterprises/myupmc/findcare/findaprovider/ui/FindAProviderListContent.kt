package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The Find a Provider form as list items: search field, zip field, search button, then the
 * specialty and the condition suggestions.
 */
fun LazyListScope.findAProviderListContent(
    searchFieldValue: TextFieldValue,
    onSearchFieldValueChange: (TextFieldValue) -> Unit,
    zipFieldValue: TextFieldValue,
    onZipFieldValueChange: (TextFieldValue) -> Unit,
    onSearchButtonClick: (String, String) -> Unit,
    specialtySuggestions: List<String>,
    onSuggestionClick: (String, String) -> Unit,
    conditionSuggestions: List<String>,
) {
    item(content = SearchFieldItemContent(searchFieldValue, onSearchFieldValueChange))
    item { with(ZipFieldItem(zipFieldValue, onZipFieldValueChange)) { Content() } }
    item { with(SearchButtonItem(onSearchButtonClick, searchFieldValue, zipFieldValue)) { Content() } }
    item(content = SpecialtySuggestionsItems(specialtySuggestions, onSuggestionClick))
    item(content = ConditionSuggestionsItems(conditionSuggestions, onSuggestionClick))
}
