/*
 * Holds the Find a Provider form state in one StateFlow that starts as Loading. Construction
 * starts loading suggestions; a successful load replaces the state with an empty form holding the
 * suggestion lists, and a failed one with Error. Try again repeats the load. Field edits rewrite
 * only a Content state, and the analytics methods only forward events to the tracker.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvanex.enterprises.myupmc.findcare.services.FindCareApiService
import com.jalvanex.enterprises.myupmc.shared.analytics.AnalyticsThirdPartyConstants.FindCare
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.EventTrackerUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The search form of Find a Provider: the fields' values and the suggestions from the backend. */
@HiltViewModel
class FindAProviderViewModel @Inject constructor(
    private val findCareApiService: FindCareApiService,
    private val eventTrackerUseCase: EventTrackerUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow<FindAProviderUiState>(FindAProviderUiState.Loading)
    val uiState: StateFlow<FindAProviderUiState> = _uiState

    init {
        loadSuggestions()
    }

    fun onTryAgainClick() = loadSuggestions()

    fun onSearchFieldValueChange(value: TextFieldValue) = updateContent { it.copy(searchFieldValue = value) }

    fun onZipFieldValueChange(value: TextFieldValue) = updateContent { it.copy(zipFieldValue = value) }

    fun searchButtonAnalytics() = eventTrackerUseCase(FindCare.FIND_CARE, FindCare.Action.FIND_PROVIDER_SEARCH_BUTTON)

    /** [tag] names the list the suggestion was in (Common Specialties or Common Conditions). */
    fun searchSuggestionAnalytics(tag: String) =
        eventTrackerUseCase(FindCare.FIND_CARE, FindCare.Action.FIND_PROVIDER_SUGGESTION_CLICK, tag)

    private fun loadSuggestions() {
        // Loading is set before the request so the screen leaves Error at once. The new Content
        // starts with empty fields, so a reload drops what was typed. Each call launches its own
        // request, and the one that finishes last sets the state.
        _uiState.value = FindAProviderUiState.Loading
        viewModelScope.launch {
            _uiState.value = try {
                val suggestions = findCareApiService.getSearchSuggestions()
                FindAProviderUiState.Content(TextFieldValue(), TextFieldValue(), suggestions.specialties, suggestions.conditions)
            } catch (e: Exception) {
                FindAProviderUiState.Error
            }
        }
    }

    private fun updateContent(change: (FindAProviderUiState.Content) -> FindAProviderUiState.Content) {
        // update retries if the state changes concurrently; while the state is Loading or Error,
        // an edit is dropped.
        _uiState.update { if (it is FindAProviderUiState.Content) change(it) else it }
    }
}
