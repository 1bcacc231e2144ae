/*
 * Loads the Other Care Options page into a StateFlow that starts as Loading, once at construction
 * and again on each try again. A link click only sends an analytics event carrying the link's
 * title.
 */
package com.jalvanex.enterprises.myupmc.findcare.othercareoptions.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvanex.enterprises.myupmc.findcare.services.FindCareApiService
import com.jalvanex.enterprises.myupmc.shared.analytics.AnalyticsThirdPartyConstants.FindCare
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.EventTrackerUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The Other Care Options page from the backend, and the analytics of its links. */
@HiltViewModel
class OtherCareOptionsViewModel @Inject constructor(
    private val findCareApiService: FindCareApiService,
    private val eventTrackerUseCase: EventTrackerUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow<OtherCareOptionsUiState>(OtherCareOptionsUiState.Loading)
    val uiState: StateFlow<OtherCareOptionsUiState> = _uiState

    init {
        load()
    }

    fun onTryAgainClick() = load()

    fun onOtherCareOptionsLinkClick(linkTitle: String) =
        eventTrackerUseCase(FindCare.FIND_CARE, FindCare.ExploreOtherCare.Action.CTA_CLICK, linkTitle)

    private fun load() {
        // Loading is set before launching so a retry leaves Error at once. Any exception from the
        // request becomes Error, and the response's title and sections pass to Content unchanged.
        // Each call launches its own request, and the last one to finish sets the state.
        _uiState.value = OtherCareOptionsUiState.Loading
        viewModelScope.launch {
            _uiState.value = try {
                val page = findCareApiService.getOtherCareOptions()
                OtherCareOptionsUiState.Content(page.title, page.sections)
            } catch (e: Exception) {
                OtherCareOptionsUiState.Error
            }
        }
    }
}
