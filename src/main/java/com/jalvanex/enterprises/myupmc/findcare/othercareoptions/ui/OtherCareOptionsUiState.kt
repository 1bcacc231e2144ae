/*
 * The states of the Other Care Options screen: the loaded page, a request in flight, or a failed
 * request.
 */
package com.jalvanex.enterprises.myupmc.findcare.othercareoptions.ui

import com.jalvanex.enterprises.myupmc.findcare.othercareoptions.domain.model.OtherCareSectionDomainModel
import java.util.ArrayList

sealed class OtherCareOptionsUiState {
    data class Content(val title: String, val sections: ArrayList<OtherCareSectionDomainModel>) : OtherCareOptionsUiState()

    object Loading : OtherCareOptionsUiState()

    object Error : OtherCareOptionsUiState()
}
