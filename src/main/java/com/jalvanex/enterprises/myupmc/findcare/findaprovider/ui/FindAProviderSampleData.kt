/*
 * Holds fixed screen states for the find-a-provider UI. Two suggestion lists feed both Content
 * states: one state has empty fields and the other has search and zip text already filled in.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.ui.text.input.TextFieldValue

object FindAProviderSampleData {
    /**
     * These lists are declared above the states because object properties initialise in order, and
     * both states read these lists.
     */
    val specialtySearchOptions: List<String> = listOf(
        "Behavioral Health",
        "Cardiology",
        "OB/GYN",
        "Orthopedics",
        "Primary Care",
        "Pediatrics",
    )

    val conditionSearchOptions: List<String> = listOf(
        "Cancer",
        "Depression / Anxiety",
        "Diabetes",
        "Obesity",
        "Heart Disease",
        "Pregnancy",
    )

    val defaultState = FindAProviderUiState.Content(
        searchFieldValue = TextFieldValue(),
        zipFieldValue = TextFieldValue(),
        specialtySuggestions = specialtySearchOptions,
        conditionSuggestions = conditionSearchOptions,
    )

    /**
     * The prefilled search and zip text show the screen as it looks once both fields hold input.
     */
    val withInputState = FindAProviderUiState.Content(
        searchFieldValue = TextFieldValue("spaghetti"),
        zipFieldValue = TextFieldValue("12345"),
        specialtySuggestions = specialtySearchOptions,
        conditionSuggestions = conditionSearchOptions,
    )
}
