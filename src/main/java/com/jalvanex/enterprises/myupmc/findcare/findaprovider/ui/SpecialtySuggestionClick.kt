/*
 * Passes a tapped specialty suggestion to the callback with the fixed "Common Specialties" label
 * as its second argument.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

internal class SpecialtySuggestionClick(
    val onSuggestionClick: (String, String) -> Unit,
    val suggestion: String,
) : () -> Unit {
    override fun invoke() {
        onSuggestionClick(suggestion, "Common Specialties")
    }
}
