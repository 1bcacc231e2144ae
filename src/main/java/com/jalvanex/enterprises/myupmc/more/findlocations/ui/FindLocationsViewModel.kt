/*
 * Fetches the Find Locations content once, when the ViewModel is created, and maps the response to
 * domain models for the screen. The result is published through a state flow that the fragment
 * collects. A failed request is only logged, so the state stays null and nothing in this class
 * tries again.
 */
package com.jalvanex.enterprises.myupmc.more.findlocations.ui

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.more.findlocations.domain.model.BannerDomainModel
import com.jalvanex.enterprises.myupmc.more.findlocations.domain.model.LocationsDomainModel
import com.jalvanex.enterprises.myupmc.more.findlocations.services.FindLocationsApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/** The Find Locations banner and rows from the backend; null until they are loaded. */
@HiltViewModel
class FindLocationsViewModel @Inject constructor(
    private val findLocationsApiService: FindLocationsApiService,
) : ViewModel() {

    /**
     * Written only by the load in init. The read-only view below is what the fragment collects.
     */
    private val _uiState = MutableStateFlow<FindLocationsUiState?>(null)
    val uiState: StateFlow<FindLocationsUiState?> = _uiState

    init {
        // Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            try {
                // A suspending Retrofit call. It throws on network failure, on a non-2xx status
                // (HttpException) or when the body cannot be parsed.
                val page = findLocationsApiService.getFindLocations()
                _uiState.value = FindLocationsUiState(
                    banner = with(page.banner) {
                        BannerDomainModel(
                            descriptionStart = descriptionStart,
                            link = link,
                            linkText = linkText,
                            linkIcon = if (showLinkIcon) R.drawable.ic_external_link else null,
                            descriptionEnd = descriptionEnd,
                            accessibleActionDescription = accessibleActionDescription,
                            bannerTappable = bannerTappable,
                            accessibleDescription = accessibleDescription,
                        )
                    },
                    locations = page.locations.map { LocationsDomainModel(Uri.parse(it.url), it.accessibleName, it.name) }
                )
            } catch (e: Exception) {
                // Any failure from the call or the mapping lands here. The state keeps its
                // previous value, null, and the screen stays blank.
                Timber.w(e, "Find Locations could not be loaded")
            }
        }
    }
}
