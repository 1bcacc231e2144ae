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
    // The item classes are called, not passed as the item's content: a class whose supertype is a
    // composable function type is not a composable lambda at run time.
    item { SearchFieldItemContent(searchFieldValue, onSearchFieldValueChange)(this) }
    // Content takes the lazy item scope as its receiver, so it is called inside with(...) within
    // this item block.
    item { with(ZipFieldItem(zipFieldValue, onZipFieldValueChange)) { Content() } }
    // The button gets the field values of this composition, so a tap searches with the text
    // currently shown.
    item { with(SearchButtonItem(onSearchButtonClick, searchFieldValue, zipFieldValue)) { Content() } }
    // Each suggestion list is a single lazy item holding all of its suggestions. Both lists share
    // onSuggestionClick.
    item { SpecialtySuggestionsItems(specialtySuggestions, onSuggestionClick)(this) }
    item { ConditionSuggestionsItems(conditionSuggestions, onSuggestionClick)(this) }
}
