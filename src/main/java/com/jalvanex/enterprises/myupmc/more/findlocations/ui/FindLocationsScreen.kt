/*
 * Draws a screen with an information banner above a scrolling list of locations. The public
 * FindLocationsScreen takes a FindLocationsUiState apart and passes its pieces to a private
 * overload. That overload stacks Banner, a divider and a LazyColumn of LocationRow items. Taps
 * leave the screen only through the two callbacks: banner taps pass the link String, and row taps
 * pass the location's Uri. The banner text is an annotated string marked with the link, and
 * bannerTappable decides whether the whole banner or only the link span reacts to taps.
 */
package com.jalvanex.enterprises.myupmc.more.findlocations.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.components.ui.composables.InlineContentClickableText
import com.jalvanex.enterprises.myupmc.components.ui.composables.ListDivider
import com.jalvanex.enterprises.myupmc.more.findlocations.domain.model.BannerDomainModel
import com.jalvanex.enterprises.myupmc.more.findlocations.domain.model.LocationsDomainModel
import com.jalvanex.enterprises.myupmc.ui.preview.AllWallpaperPreviews
import com.jalvanex.enterprises.myupmc.ui.preview.LightDarkModePreviews
import com.jalvanex.enterprises.myupmc.ui.theme.MyUPMCPreviewTheme

/**
 * Public entry point. The caller owns listState, so the scroll position lasts as long as the
 * caller keeps that state, not this composable.
 */
@Composable
fun FindLocationsScreen(
    listState: LazyListState,
    uiState: FindLocationsUiState,
    onSelectBannerLink: (String) -> Unit,
    onSelectLocation: (Uri) -> Unit
) {
    FindLocationsScreen(
        banner = uiState.banner,
        listState = listState,
        locations = uiState.locations,
        onSelectBannerLink = onSelectBannerLink,
        onSelectLocation = onSelectLocation
    )
}

@Composable
private fun FindLocationsScreen(
    banner: BannerDomainModel,
    listState: LazyListState,
    locations: List<LocationsDomainModel>,
    onSelectBannerLink: (String) -> Unit,
    onSelectLocation: (Uri) -> Unit
) {
    // The test tag lives in the semantics block, so UI tests can find the whole screen by this
    // string.
    val modifier = Modifier
        .background(color = MaterialTheme.colorScheme.background)
        .fillMaxSize()
        .semantics { testTag = "Find Locations Screen" }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Banner(banner = banner, linkTap = onSelectBannerLink)
        ListDivider()

        // An empty locations list leaves only the banner and its divider on screen.
        LazyColumn(state = listState) {
            // Items are built by index with no keys, so Compose identifies each row by its
            // position in the list rather than by its content.
            items(locations.size) { idx ->
                LocationRow(item = locations[idx], onSelectLocation = onSelectLocation)
            }
        }
    }
}

@Composable
private fun Banner(
    banner: BannerDomainModel,
    linkTap: (String) -> Unit
) {
    // The text is built in this order: start text, link span, optional icon placeholder, end text.
    // The click handler below relies on offsets in this combined string.
    val linkText = buildAnnotatedString {
        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onBackground)) {
            append(banner.descriptionStart)
        }

        // The annotation covers only linkText and is closed by pop(), so offsets that fall in the
        // description text find no annotation.
        pushStringAnnotation(tag = "Find Locations Link", annotation = banner.link)
        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.primary)) {
            append(banner.linkText)
        }
        pop()

        // This id must match the key in the inlineContent map below. Both depend on linkIcon being
        // non-null, so neither the placeholder nor the map entry is created without an icon.
        if (banner.linkIcon != null) {
            appendInlineContent(id = "Find Locations Link Icon")
        }

        withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.onBackground)) {
            append(banner.descriptionEnd)
        }
    }

    // The placeholder is sized in sp, so the space kept for the icon grows with the user's font
    // scale. Its 24sp width leaves room for the icon's 4dp horizontal padding.
    val inlineContent =
        if (banner.linkIcon != null)
            mapOf(
                "Find Locations Link Icon" to
                        InlineTextContent(
                            Placeholder(
                                width = 24.sp,
                                height = 16.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                            )
                        ) {
                            // The contentDescription is null and the semantics are cleared, so
                            // screen readers skip this icon and only tests can see it through its
                            // tag.
                            Icon(
                                modifier = Modifier
                                    .padding(horizontal = 4.dp)
                                    .clearAndSetSemantics { testTag = "Find Locations Banner Link Icon" },
                                painter = painterResource(id = banner.linkIcon),
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }
            )
        else
            mapOf()

    // Actions
    val customAccessibilityAction = CustomAccessibilityAction(
        label = banner.accessibleActionDescription,
        action = {
            linkTap(banner.link)
            true
        }
    )

    // When bannerTappable is true, the whole Box is the tap target and any tap calls
    // linkTap(banner.link). Its semantics are replaced by one button with the accessible
    // description and custom action. Otherwise the Box carries only a test tag, and taps are
    // handled by the text below.
    Box(
        modifier = (if (banner.bannerTappable)
            Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = { linkTap(banner.link) }
                )
                .clearAndSetSemantics {
                    // clearAndSetSemantics also hides the semantics of child nodes, so in this
                    // branch the inner Text's tag is not exposed.
                    contentDescription = banner.accessibleDescription
                    customActions = listOf(customAccessibilityAction)
                    role = Role.Button
                    testTag = "Find Locations Banner"
                }
        else Modifier.semantics(mergeDescendants = false) { testTag = "Find Locations Banner" })
            .padding(horizontal = 20.dp, vertical = 14.dp)
            .fillMaxWidth()

    ) {
        // Top alignment together with the icon's 4dp top padding lines the 16dp info icon up with
        // the first line of text.
        Row(verticalAlignment = Alignment.Top) {
            Icon(
                modifier = Modifier
                    .padding(top = 4.dp, end = 12.dp)
                    .width(16.dp)
                    .height(16.dp)
                    .fillMaxWidth(),
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            // In the tappable case the Box already handles clicks, so a plain Text is used to
            // avoid a second, nested tap target.
            if (banner.bannerTappable) {
                Text(
                    text = linkText,
                    modifier = Modifier.semantics(mergeDescendants = false) {
                        testTag = "Find Locations Banner Text"
                    },
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onBackground,
                    inlineContent = inlineContent
                )
            }
            else {
                // This composable reports the character offset that was tapped, and the lambda
                // maps it to the link annotation. For example, with descriptionStart "Visit " (6
                // chars) and linkText "our site", a tap at offset 8 falls inside 6..13 and calls
                // linkTap. A tap at offset 2 yields an empty list, firstOrNull returns null, and
                // nothing happens.
                InlineContentClickableText(
                    text = linkText,
                    style = MaterialTheme.typography.bodyLarge,
                    inlineContent = inlineContent,
                    modifier = Modifier.clearAndSetSemantics {
                            // Screen readers get one button with the custom action, so users can
                            // open the link without finding the span inside the text.
                            contentDescription = banner.accessibleDescription
                            customActions = listOf(customAccessibilityAction)
                            role = Role.Button
                            testTag = "Find Locations Banner Text"
                        }
                ) { offset ->
                    linkText.getStringAnnotations(
                        tag = "Find Locations Link",
                        start = offset,
                        end = offset
                    ).firstOrNull()?.let {
                        // it.item is the annotation value pushed above, which is banner.link.
                        linkTap(it.item)
                    }
                }
            }
        }
    }
}

/**
 * Draws one location as a full-width row that can be tapped.
 */
@Composable
private fun LocationRow(
    item: LocationsDomainModel,
    onSelectLocation: (Uri) -> Unit
) {
    // The whole Surface is the tap target and passes item.url to the callback, not the name.
    Surface(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = { onSelectLocation(item.url) }
            )
            .fillMaxWidth()
            .clearAndSetSemantics {
                // accessibleName replaces the visible name for screen readers, because
                // clearAndSetSemantics removes the Text's own semantics.
                contentDescription = item.accessibleName
                role = Role.Button
                testTag = "Find Locations Row"
            },
        color = MaterialTheme.colorScheme.surface
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) { testTag = "Find Locations Name" },
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
                text = item.name
            )
            // Each row draws its own divider at the bottom. Together with the divider under the
            // banner, this gives a line above the first row and below every row.
            ListDivider()
        }
    }
}

/**
 * Preview of the full screen for each state given by the provider, with no-op callbacks.
 */
@LightDarkModePreviews
@Composable
fun PreviewAFindLocationsScreen(
    @PreviewParameter(FindLocationsPreviewParameterProvider::class) uiState: FindLocationsUiState
) {
    MyUPMCPreviewTheme {
        // A fresh LazyListState is enough here because the preview does not need to keep its
        // scroll position.
        FindLocationsScreen(
            banner = uiState.banner,
            listState = LazyListState(),
            locations = uiState.locations,
            onSelectBannerLink = {},
            onSelectLocation = {}
        )
    }
}

/**
 * Preview of the banner alone, shown on each preview wallpaper and in light and dark modes, so
 * both bannerTappable branches can be checked.
 */
@AllWallpaperPreviews
@LightDarkModePreviews
@Composable
fun PreviewBanner(
    @PreviewParameter(FindLocationsBannerPreviewParameterProvider::class) banner: BannerDomainModel
) {
    MyUPMCPreviewTheme {
        Banner(
            banner = banner,
            linkTap = {}
        )
    }
}


@LightDarkModePreviews
@Composable
fun PreviewLocationRow(
    @PreviewParameter(FindLocationsLocationsPreviewParameterProvider::class) locations: List<LocationsDomainModel>
) {
    MyUPMCPreviewTheme {
        // first() throws NoSuchElementException on an empty list, so the provider must supply at
        // least one location.
        LocationRow(
            item = locations.first(),
            onSelectLocation = {}
        )
    }
}
