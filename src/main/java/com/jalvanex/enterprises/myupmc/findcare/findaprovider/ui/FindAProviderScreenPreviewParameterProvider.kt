/*
 * Supplies Compose previews with two Content states from FindAProviderSampleData, one preview per
 * value.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class FindAProviderScreenPreviewParameterProvider : PreviewParameterProvider<FindAProviderUiState.Content> {
    override val values = sequenceOf(FindAProviderSampleData.defaultState, FindAProviderSampleData.withInputState)
}
