/*
 * Renders a screen that lists care-option sections as expandable cards. A UI state picks what is
 * shown: the content, a full-screen loading indicator, or an error card with a retry button. The
 * public entry point only dispatches on that state. The private overload lays out a scrollable
 * column of cards. Each card keeps its own saveable expanded flag and a chevron rotation
 * animation, passes both to its always-visible header, and adds the link list and footnote only
 * while expanded. Link clicks rise unchanged as five values, and footnote hyperlink clicks gain
 * the section title at the screen level.
 */
package com.jalvanex.enterprises.myupmc.findcare.othercareoptions.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.components.domain.model.MarkdownDomainModel
import com.jalvanex.enterprises.myupmc.components.ui.composables.clickableText.ClickableText
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.errorCard.ErrorCard
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.fullScreenLoadingIndicator.FullScreenLoadingIndicator
import com.jalvanex.enterprises.myupmc.findcare.othercareoptions.domain.model.OtherCareLinkDomainModel
import com.jalvanex.enterprises.myupmc.findcare.othercareoptions.domain.model.OtherCareSectionDomainModel
import com.jalvanex.enterprises.myupmc.ui.preview.LightModePreview
import com.jalvanex.enterprises.myupmc.ui.theme.MyUPMCPreviewTheme
import com.jalvanex.enterprises.myupmc.ui.theme.diminish
import com.jalvanex.enterprises.myupmc.ui.theme.emphasize
import java.util.ArrayList

/**
 * Holds no state of its own and chooses what to draw from uiState alone. The link and footnote
 * callbacks are handed through untouched. onTryAgainClick is used only by the error branch.
 */
@Composable
fun OtherCareOptionsScreen(
    uiState: OtherCareOptionsUiState,
    onTryAgainClick: () -> Unit,
    onOtherCareOptionsLinkClick: (url: String,
                                  webViewTitle: String,
                                  sectionTitle: String,
                                  linkTitle: String,
                                  isAuthenticatedLink: Boolean) -> Unit,
    onFootnoteHyperlinkClick: (url: String, webViewTitle: String) -> Unit
) {

    // Any state other than the three kinds matched below draws nothing, because the else branch is
    // empty.
    when(uiState) {
        is OtherCareOptionsUiState.Content -> OtherCareOptionsScreen(
            title = uiState.title,
            sections = uiState.sections,
            onOtherCareOptionsLinkClick = onOtherCareOptionsLinkClick,
            onFootnoteHyperlinkClick = onFootnoteHyperlinkClick
        )

        is OtherCareOptionsUiState.Loading -> {
            FullScreenLoadingIndicator()
        }

        is OtherCareOptionsUiState.Error -> {
            // TopStart alignment with zero bottom padding keeps the error card pinned to the top
            // edge, with 16dp margins on the other three sides.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                ErrorCard(
                    buttonText = stringResource(id = R.string.shared_try_again),
                    errorText = stringResource(id = R.string.error_description_loading_screen_content),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                        .fillMaxWidth(),
                    onClick = onTryAgainClick
                )
            }
        }

        else -> {}
    }
}

/**
 * Builds the content layout. It turns each section into a card and tells accessibility services
 * that the cards form a one-column list.
 */
@Composable
private fun OtherCareOptionsScreen(
    title: String,
    sections: ArrayList<OtherCareSectionDomainModel>,
    onOtherCareOptionsLinkClick: (url: String,
                                  webViewTitle: String,
                                  sectionTitle: String,
                                  linkTitle: String,
                                  isAuthenticatedLink: Boolean) -> Unit,
    onFootnoteHyperlinkClick: (url: String, webViewTitle: String) -> Unit
) {
    // The scaffold's inner padding and the 16dp side margins are applied before verticalScroll.
    // That insets the scroll viewport itself, so the whole title-and-cards column scrolls inside
    // those margins.
    Scaffold(
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .padding(16.dp, 0.dp, 16.dp, 0.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each card adds 8dp above and below itself. Combined with these spacers, the gaps
                // work out as follows: 16dp above the title, 8+8 = 16dp between the title and the
                // first card, 16dp between cards, and 8+16 = 24dp after the last card.
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = title,
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier.semantics { heading() }
                )
                Spacer(modifier = Modifier.height(8.dp))
                Column(
                    modifier = Modifier.semantics {
                        // rowCount equals the number of sections, with one column. Paired with
                        // each card's collectionItemInfo, this lets a screen reader announce a
                        // position such as item 2 of 5.
                        collectionInfo = CollectionInfo(rowCount = sections.size, columnCount = 1)
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The zero-based index becomes the card's rowIndex, so the first section is
                    // row 0. mergeDescendants = false keeps the card's children separately
                    // focusable. The footnote lambda binds this section's title as the web view
                    // title, so the card itself only reports the url.
                    sections.forEachIndexed{ index, otherCareOptionsData ->
                        OtherCareOptionsCard(
                            modifier = Modifier
                                .padding(0.dp, 8.dp, 0.dp, 8.dp)
                                .semantics(mergeDescendants = false) {
                                    collectionItemInfo = CollectionItemInfo(
                                        rowIndex = index,
                                        rowSpan = 1,
                                        columnIndex = 0,
                                        columnSpan = 1
                                    )
                                },
                            title = otherCareOptionsData.title,
                            icon = otherCareOptionsData.icon,
                            description = otherCareOptionsData.description,
                            links = otherCareOptionsData.otherCareLink,
                            footnoteText = otherCareOptionsData.footnoteText,
                            onOtherCareOptionsLinkClick = onOtherCareOptionsLinkClick,
                            onFootnoteHyperlinkClick = { url ->
                                onFootnoteHyperlinkClick(url, otherCareOptionsData.title)
                            }
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    )
}

/**
 * One expandable card. The header is always shown; the divider, links and footnote are composed
 * only while expanded. The expanded flag lives here so that the header and body read the same
 * value.
 */
@Composable
fun OtherCareOptionsCard(
    title: String,
    icon: String,
    description: String,
    links: ArrayList<OtherCareLinkDomainModel>,
    footnoteText: List<MarkdownDomainModel>,
    modifier: Modifier = Modifier,
    onOtherCareOptionsLinkClick: (url: String,
                                webViewTitle: String,
                                sectionTitle: String,
                                linkTitle: String,
                                isAuthenticatedLink: Boolean) -> Unit,
    onFootnoteHyperlinkClick: (url: String) -> Unit
){
    // Starts collapsed. rememberSaveable keeps the flag across configuration changes. The flag
    // belongs to this call's position in the composition, so it follows the card's place in the
    // list.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Drives the chevron from 0 to 180 degrees over 200ms at a constant rate, passing 90 degrees
    // at the halfway point. Toggling mid-animation reverses from the current angle rather than
    // jumping.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(durationMillis = 200, easing = LinearEasing),
        label = "OtherCareOptionsCardChevronRotation"
    )
    // Shared between the header's clickable and the Surface's indication. A press on the header is
    // therefore drawn as feedback over the whole card, including the expanded body.
    val interactionSource = remember { MutableInteractionSource() }
    // The clip comes before indication, so the press feedback is cut to the clipped shape. The 2dp
    // border uses the same surfaceVariant color as the divider in the expanded body.
    Surface(
        modifier = modifier.clip(MaterialTheme.shapes.large)
            .indication(interactionSource = interactionSource, indication = LocalIndication.current),
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(width = 2.dp, MaterialTheme.colorScheme.surfaceVariant)
    ) {
        // animateContentSize smooths the height change when the expanded body is added or removed,
        // instead of snapping.
        Column(
            modifier = Modifier
                .animateContentSize()
                .semantics { },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header gets expanded and rotation as plain values and reports taps through
            // onToggleExpansion, so the card stays the only owner of the flag.
            CollapsedOtherCareOptionsView(
                title = title,
                expanded = expanded,
                onToggleExpansion = { expanded = expanded.not() },
                interactionSource = interactionSource,
                rotation = rotation,
                description = description,
                icon = icon
            )
            if (expanded)
                // The caller's modifier (the card's vertical padding and collection-item
                // semantics) is already on the card, so the body does not take it again.
                ExpandedOtherCareOptionsView(
                    sectionTitle = title,
                    links = links,
                    footnoteText = footnoteText,
                    onOtherCareOptionsLinkClick = onOtherCareOptionsLinkClick,
                    onFootnoteHyperlinkClick = onFootnoteHyperlinkClick
                )
        }
    }
}

/**
 * Tappable header with the title, chevron, icon and description. It never changes the state itself
 * and only calls onToggleExpansion.
 */
@Composable
fun CollapsedOtherCareOptionsView(
    title: String,
    expanded: Boolean,
    onToggleExpansion: () -> Unit,
    interactionSource: MutableInteractionSource,
    rotation: Float,
    description: String,
    icon: String
) {
    // The chosen label is appended to the description in the body's content description. A screen
    // reader therefore hears the description, a space, and then the expanded or collapsed label.
    val cardExpansionLabel = if (expanded)
        stringResource(id = R.string.explore_other_care_options_card_expanded_label)
    else
        stringResource(id = R.string.explore_other_care_options_card_collapsed_label)

    // The clickable comes before the 16dp padding, so the padded margin is also tappable. Its
    // indication is null because the Surface already draws feedback from the shared
    // interactionSource.
    Column(
        modifier = Modifier
            .clickable(
                onClick = onToggleExpansion,
                indication = null,
                interactionSource = interactionSource
            )
            .padding(16.dp)
            .semantics { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f, fill = false) lets the title use the leftover width without stretching
            // into it. Long titles wrap, and SpaceBetween keeps the chevron at the right edge.
            Text(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(0.dp, 0.dp, 8.dp, 0.dp)
                    .semantics { heading() },
                text = title,
                style = MaterialTheme.typography.titleLarge
            )
            // The chevron has no content description, because the expanded state is spoken through
            // the body text's content description. rotate is applied last, so it only turns the
            // drawn 18dp icon.
            Icon(
                modifier = Modifier
                    .padding(0.dp, 4.dp, 0.dp, 4.dp)
                    .size(18.dp)
                    .rotate(rotation),
                painter = painterResource(id = R.drawable.ic_chevron_down),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Coil loads the icon string as the image data and shows the placeholder until the
            // load finishes. The image is decorative, so it has no content description.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(icon)
                    .build(),
                placeholder = painterResource(R.drawable.ic_placeholder),
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(0.dp, 0.dp, 8.dp, 0.dp)
                    .size(40.dp),
                contentDescription = null
            )

            // Centers the description against the 40dp icon, so short descriptions sit mid-icon
            // rather than at its top.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .semantics {
                        // The same tag is set on every card's body, so a UI test sees one match
                        // per section and must pick among them.
                        testTag = "Other Care Options Card Body"
                        contentDescription = "$description $cardExpansionLabel"
                    },
                text = description,
                style = MaterialTheme.typography.bodyMedium.diminish()
            )
        }

    }
}


/**
 * Body shown under an expanded header: a divider, then the links, then the footnote if there is
 * one. The section title is passed down so each link click can report which section it came from.
 */
@Composable
fun ExpandedOtherCareOptionsView(
    sectionTitle: String,
    links: ArrayList<OtherCareLinkDomainModel>,
    footnoteText: List<MarkdownDomainModel>,
    modifier: Modifier = Modifier,
    onOtherCareOptionsLinkClick: (url: String,
                                webViewTitle: String,
                                sectionTitle: String,
                                linkTitle: String,
                                isAuthenticatedLink: Boolean) -> Unit,
    onFootnoteHyperlinkClick: (url: String) -> Unit
) {
    Column(
        modifier = modifier
            .padding(16.dp, 0.dp, 16.dp, 16.dp)
            .semantics { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 16.dp),
            thickness = 2.dp,
            color = MaterialTheme.colorScheme.surfaceVariant
        )
        // Each link receives the section title along with its own fields. The authenticatedLink
        // flag decides whether the external-browser icon appears.
        links.forEachIndexed { index, otherCareLink ->
            OtherCareOptionsLink(
                displayText = otherCareLink.displayText,
                webViewTitle = otherCareLink.webViewTitle,
                sectionTitle = sectionTitle,
                url = otherCareLink.url,
                isAuthenticatedLink = otherCareLink.authenticatedLink,
                onClick = onOtherCareOptionsLinkClick
            )
            // Spacing is added only between links. Three links get two 24dp gaps, a single link
            // gets none, and an empty list leaves only the divider.
            if (index != links.lastIndex)
                Spacer(modifier = Modifier.height(24.dp))
        }
        // The footnote is skipped when its list is empty. Otherwise its 16dp top padding separates
        // it from the last link, and merged semantics make it read as one node.
        if (footnoteText.isNotEmpty())
            ClickableText(
                text = footnoteText,
                modifier = Modifier
                    .padding(0.dp, 16.dp, 0.dp, 0.dp)
                    .semantics(mergeDescendants = true) { },
                style = MaterialTheme.typography.bodyMedium.diminish(),
                onClick = onFootnoteHyperlinkClick
            )
    }
}

/**
 * A single link row. The whole row is the click target, and displayText is reported as the
 * linkTitle argument.
 */
@Composable
fun OtherCareOptionsLink(
    displayText: String,
    webViewTitle: String,
    sectionTitle: String,
    url: String,
    isAuthenticatedLink: Boolean,
    modifier: Modifier = Modifier,
    onClick: (url: String,
              webViewTitle: String,
              sectionTitle: String,
              linkTitle: String,
              isAuthenticatedLink: Boolean) -> Unit
){
    Row(
        modifier = modifier
            .clickable {
                // The argument order matches the callback's parameters: url, webViewTitle,
                // sectionTitle, then displayText in the linkTitle slot, then the authentication
                // flag.
                onClick(
                    url,
                    webViewTitle,
                    sectionTitle,
                    displayText,
                    isAuthenticatedLink
                )
            }
            .semantics(mergeDescendants = true) { },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        Text(
            modifier = Modifier,
            text = displayText,
            color = MaterialTheme.colorScheme.primary,
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.bodyLarge.emphasize()
        )
        // The external-browser icon is shown only for links that are not authenticated. Its
        // content description tells screen-reader users the link opens outside the app.
        if (!isAuthenticatedLink)
            Icon(
                modifier = Modifier
                    .padding(8.dp, 4.dp, 0.dp, 0.dp)
                    .size(16.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_external_link),
                tint = MaterialTheme.colorScheme.primary,
                contentDescription = stringResource(id = R.string.explore_other_care_options_open_external_browser)
            )
    }
}

/**
 * Shows one non-authenticated link with empty url and titles, so the external icon appears. The
 * click callback does nothing.
 */
@LightModePreview
@Composable
fun OtherCareOptionsLinkPreview(
    @PreviewParameter(OtherCareOptionsPreviewParameterProvider::class) uiState: OtherCareOptionsUiState
) {
    MyUPMCPreviewTheme {
        OtherCareOptionsLink(
            displayText = "Preview link",
            webViewTitle = "",
            sectionTitle = "",
            url = "",
            isAuthenticatedLink = false,
            onClick = { _, _, _, _, _ -> }
        )
    }
}

/**
 * Each card preview starts collapsed, because expanded starts as false. Only the header is drawn
 * unless the preview is made interactive.
 */
@LightModePreview
@Composable
fun OtherCareOptionsCardPreview(
    @PreviewParameter(OtherCareOptionsCardPreviewParameterProvider::class)
    params: OtherCareSectionDomainModel
) {
    MyUPMCPreviewTheme {
        OtherCareOptionsCard(
            title = params.title,
            icon = params.icon,
            description = params.description,
            links = params.otherCareLink,
            footnoteText = params.footnoteText,
            onOtherCareOptionsLinkClick = { _, _, _, _, _ ->  },
            onFootnoteHyperlinkClick = { _ -> }
        )
    }
}

/**
 * Renders the public entry point once for each state the provider supplies, with no-op callbacks.
 * This covers the content, loading and error branches in one place.
 */
@LightModePreview
@Composable
fun OtherCareOptionsScreenPreview(
    @PreviewParameter(OtherCareOptionsPreviewParameterProvider::class)
    uiState: OtherCareOptionsUiState
) {
    MyUPMCPreviewTheme {
        OtherCareOptionsScreen(
            uiState = uiState,
            onTryAgainClick = {},
            onOtherCareOptionsLinkClick = { _, _, _, _, _ ->  },
            onFootnoteHyperlinkClick = { _, _ ->  }
        )
    }
}
