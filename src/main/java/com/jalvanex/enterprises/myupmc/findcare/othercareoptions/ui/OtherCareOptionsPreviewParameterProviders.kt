/*
 * Supplies Compose previews of the Other Care Options page and of a single section card, both
 * built from one shared sample section. The page provider covers Content, Loading and Error, in
 * that order.
 */
package com.jalvanex.enterprises.myupmc.findcare.othercareoptions.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.jalvanex.enterprises.myupmc.components.domain.model.MarkdownDomainModel
import com.jalvanex.enterprises.myupmc.findcare.othercareoptions.domain.model.OtherCareLinkDomainModel
import com.jalvanex.enterprises.myupmc.findcare.othercareoptions.domain.model.OtherCareSectionDomainModel

/**
 * The sample has one authenticated link with a relative path and one unauthenticated link with a
 * full url. Its footnote is two markdown pieces, and only the second carries a link.
 */
private val previewSection = OtherCareSectionDomainModel(
    title = "Urgent Care",
    icon = "",
    description = "For illnesses and injuries that need care today.",
    otherCareLink = arrayListOf(
        OtherCareLinkDomainModel("Start a video visit", "Video Visit", "/appointments/virtual-care/", true),
        OtherCareLinkDomainModel("Find an urgent care", "", "https://locations.example/urgent-care", false),
    ),
    footnoteText = listOf(MarkdownDomainModel("In an emergency, call 911. "), MarkdownDomainModel("Learn more", "https://locations.example/emergency")),
)

class OtherCareOptionsPreviewParameterProvider : PreviewParameterProvider<OtherCareOptionsUiState> {
    override val values = sequenceOf(
        OtherCareOptionsUiState.Content("Other Care Options", arrayListOf(previewSection)),
        OtherCareOptionsUiState.Loading,
        OtherCareOptionsUiState.Error,
    )
}

class OtherCareOptionsCardPreviewParameterProvider : PreviewParameterProvider<OtherCareSectionDomainModel> {
    override val values = sequenceOf(previewSection)
}
