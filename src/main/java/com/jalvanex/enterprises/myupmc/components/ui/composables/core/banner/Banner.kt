/*
 * Draws a rounded, tinted banner with a small leading icon and wrapping text. It becomes tappable,
 * and shows a trailing chevron, only when a click handler is passed. The caller's modifier goes on
 * the Surface, while the inner Row clips to the same shape before adding click handling. The three
 * previews cover long and short text with a listener and long text without one.
 */
package com.jalvanex.enterprises.myupmc.components.ui.composables.core.banner

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.ui.preview.LightModePreview
import com.jalvanex.enterprises.myupmc.ui.theme.MyUPMCPreviewTheme

@Composable
fun Banner(
    @DrawableRes startIconResource: Int,
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // Without a handler the row gets a plain Modifier, so it has no ripple, no click semantics and
    // no minimum touch-target sizing.
    val clickableModifier = if (onClick != null) {
        Modifier
            .minimumInteractiveComponentSize()
            .clickable(onClick = onClick)
    } else {
        Modifier
    }

    // The Surface background and the Row clip share this one shape, so the ripple matches the
    // rounded corners.
    val surfaceShape = RoundedCornerShape(24.dp)

    Surface(
        modifier = modifier,
        shape = surfaceShape,
        color = MaterialTheme.colorScheme.primaryContainer,
    ) {
        // Order matters here: clipping before the clickable keeps the ripple inside the corners,
        // and padding after it leaves the 16dp inset inside the tappable area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(surfaceShape)
                .then(clickableModifier)
                .padding(16.dp)
                .semantics(mergeDescendants = false) {
                    testTag = "Banner"
                },
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {

            // The icon is decorative, so it has no description; the 2dp top padding moves it down
            // toward the first line of text.
            Icon(
                painter = painterResource(startIconResource),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(top = 2.dp)
                    .size(16.dp)
                    .semantics(mergeDescendants = false) {
                        testTag = "BannerIcon"
                    }
            )

            // With fill set to false, the text can take up to the leftover width and wraps instead
            // of pushing the chevron out. Short text stays narrow, so the chevron sits 16dp after
            // it rather than at the far end. Trimming the line height at both ends lets the first
            // line align with the top of the icon.
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.Top)
                    .weight(1F, false)
                    .semantics(mergeDescendants = false) {
                        testTag = "BannerText"
                    },
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium.copy(
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Top,
                        trim = LineHeightStyle.Trim.Both
                    )
                )
            )

            // This chevron tracks the same null check as the clickable modifier, so only tappable
            // banners show it.
            if (onClick != null) {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(16.dp)
                        .semantics(mergeDescendants = false) {
                            testTag = "BannerChevron"
                        }
                )
            }
        }
    }
}

@LightModePreview
@Composable
fun BannerWithListenerPreview() {
    MyUPMCPreviewTheme {
        Banner(
            modifier = Modifier.padding(16.dp),
            startIconResource = R.drawable.ic_lock,
            text = "Please complete this section in order to submit",
            onClick = {}
        )
    }
}

@LightModePreview
@Composable
fun BannerShortTextPreview() {
    // This preview uses short text to show the chevron sitting next to it instead of at the row's
    // end.
    MyUPMCPreviewTheme {
        Banner(
            modifier = Modifier.padding(16.dp),
            startIconResource = R.drawable.ic_lock,
            text = "Submitted",
            onClick = {}
        )
    }
}

@LightModePreview
@Composable
fun BannerNoListenerPreview() {
    // This preview passes no onClick, so it renders without a chevron and without click handling.
    MyUPMCPreviewTheme {
        Banner(
            modifier = Modifier.padding(16.dp),
            startIconResource = R.drawable.ic_lock,
            text = "Please complete this section in order to submit"
        )
    }
}
