/*
 * Loads the Find Care landing page once, when the view model is created, and maps the backend
 * response into FindCareUiState. The state starts as Loading and becomes Content or Error; nothing
 * here reloads it. content() turns the optional banner into a BannerDomainModel with navigation
 * directions, and each card into a domain model whose icons are picked here rather than by the
 * backend. The four click methods only send analytics, and the caller does the navigation.
 */
package com.jalvanex.enterprises.myupmc.findcare.landing.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.components.domain.model.BannerDomainModel
import com.jalvanex.enterprises.myupmc.dagger.forwarders.MainGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.findcare.landing.domain.model.FindCareCardDomainModel
import com.jalvanex.enterprises.myupmc.findcare.services.FindCareApiService
import com.jalvanex.enterprises.myupmc.findcare.services.FindCareResponse
import com.jalvanex.enterprises.myupmc.shared.analytics.AnalyticsThirdPartyConstants.FindCare
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.EventTrackerUseCase
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The Find Care page from the backend, and the analytics of its taps. */
@HiltViewModel
class FindCareViewModel @Inject constructor(
    private val findCareApiService: FindCareApiService,
    private val mainGraphDirectionsForwarder: MainGraphDirectionsForwarder,
    private val eventTrackerUseCase: EventTrackerUseCase,
) : ViewModel() {

    private val _uiState = MutableStateFlow<FindCareUiState>(FindCareUiState.Loading)
    val uiState: StateFlow<FindCareUiState> = _uiState

    init {
        viewModelScope.launch {
            // Any exception from the request or the mapping, including a failed HTTP response,
            // becomes Error.
            _uiState.value = try {
                content(findCareApiService.getFindCare())
            } catch (e: Exception) {
                FindCareUiState.Error
            }
        }
    }

    fun onBannerClick() = eventTrackerUseCase(FindCare.FIND_CARE, FindCare.Action.BANNER_CLICK, FindCare.Name.FIND_CARE_SCREEN)

    fun onSchedulingCardClick() = eventTrackerUseCase(FindCare.FIND_CARE, FindCare.Action.BUTTON_CLICK, FindCare.Name.SCHEDULE_NOW)

    fun onFindAProviderCardClick() = eventTrackerUseCase(FindCare.FIND_CARE, FindCare.Action.BUTTON_CLICK, FindCare.Name.SEARCH_NOW)

    fun onOtherCareCardClick() = eventTrackerUseCase(FindCare.FIND_CARE, FindCare.Action.BUTTON_CLICK, FindCare.Name.EXPLORE_NOW)

    private fun content(response: FindCareResponse): FindCareUiState.Content {
        // A banner view event is tracked here, when the response is mapped, whether or not the
        // screen is ever drawn; a response without a banner tracks nothing.
        val banner = response.banner?.let { banner ->
            eventTrackerUseCase(FindCare.FIND_CARE, FindCare.Action.BANNER_VIEW, FindCare.Name.FIND_CARE_SCREEN)
            BannerDomainModel(
                text = banner.text,
                navDirections = banner.path?.let {
                    mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(it, R.string.find_care_page_header, SelectedNavBarTab.APPOINTMENTS)
                }
            )
        }
        return FindCareUiState.Content(
            banner = banner,
            schedulingCard = response.schedulingCard?.toDomainModel(R.drawable.ic_calendar, null),
            findAProviderCard = response.findAProviderCard?.toDomainModel(R.drawable.ic_search, R.drawable.ic_search),
            otherCareCard = response.otherCareCard?.toDomainModel(R.drawable.ic_info, null),
        )
    }

    private fun FindCareResponse.CardResponse.toDomainModel(iconResource: Int, buttonStartIcon: Int?) =
        FindCareCardDomainModel(header, body, iconResource, buttonText, buttonStartIcon)
}
