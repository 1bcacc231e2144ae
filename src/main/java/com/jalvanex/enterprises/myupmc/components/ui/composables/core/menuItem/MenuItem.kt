/*
 * Draws one menu row: a tinted icon tile, a title with an optional description, and a
 * caller-supplied trailing action. The whole row becomes clickable only when a click handler is
 * passed. After layout, the text column's pixel height is saved to state, and the next composition
 * uses it to align the icon against the text. Two previews render the row with
 * `MenuItemPreviewParameterProvider` samples, one in light mode and one across the wallpaper
 * themes.
 */
package com.jalvanex.enterprises.myupmc.components.ui.composables.core.menuItem

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.menuItem.MenuItemSampleData.MenuItemParams
import com.jalvanex.enterprises.myupmc.extensions.toPx
import com.jalvanex.enterprises.myupmc.ui.preview.AllWallpaperPreviews
import com.jalvanex.enterprises.myupmc.ui.preview.LightModePreview
import com.jalvanex.enterprises.myupmc.ui.theme.MyUPMCPreviewTheme

@Composable
internal fun MenuItem(
    @DrawableRes iconResource: Int,
    title: String,
    action: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    onClick: (() -> Unit)? = null
) {
    // Starts at 0, so the first frame always centers (0 is below the icon's pixel size); the real
    // height arrives only after the first layout.
    val textHeight = rememberSaveable(key = title) { mutableStateOf(0) }
    // With no handler the row gets no click modifier, so it shows no ripple and exposes no click
    // semantics.
    val menuItemModifier = if (onClick != null) {
        Modifier.clickable { onClick() }
    } else {
        Modifier
    }
    // The click modifier comes before padding and clip in the chain, so the touch target includes
    // the container padding.
    Row(
        modifier = modifier
            .then(menuItemModifier)
            .fillMaxWidth()
            .padding(MenuItemTokens.ContainerPadding)
            .clip(MaterialTheme.shapes.medium)
            .semantics { testTag = "MenuItem" },
        horizontalArrangement = Arrangement.spacedBy(MenuItemTokens.BetweenElementsPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight makes this group take all width the trailing action leaves, which pushes the
        // action to the end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            // Text shorter than the icon is centered against it, taller text starts at the top
            verticalAlignment = if (textHeight.value < MenuItemTokens.ImageSize.toPx()) {
                Alignment.CenterVertically
            } else {
                Alignment.Top
            },
        ) {
            // The icon is decorative, so it has no content description; the padding comes after
            // the background, so the glyph sits 8 dp inside the colored tile.
            Image(
                painter = painterResource(id = iconResource),
                contentDescription = null,
                modifier = Modifier
                    .size(MenuItemTokens.ImageSize)
                    .clip(MaterialTheme.shapes.small)
                    .background(MaterialTheme.colorScheme.secondaryContainer)
                    .padding(8.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Weight lets long text wrap inside the remaining width instead of squeezing the
            // action.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .onGloballyPositioned {
                        // Runs after every layout; assigning a changed height triggers
                        // recomposition, which can switch the alignment above.
                        textHeight.value = it.size.height
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    modifier = Modifier.semantics { testTag = "MenuItemTitle" },
                    style = MaterialTheme.typography.bodyLarge
                )
                // Without a description the column holds only the title, which makes the centered
                // case more likely.
                description?.let {
                    Text(
                        text = description,
                        modifier = Modifier.semantics { testTag = "MenuItemDescription" },
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

        }
        // A fixed gap keeps the action off the text, and the outer row centers the action
        // vertically.
        Spacer(modifier = Modifier.width(16.dp))
        action()
    }
}

@LightModePreview
@Composable
fun MenuItemPreview(
    @PreviewParameter(MenuItemPreviewParameterProvider::class) params: MenuItemParams
) {
    MyUPMCPreviewTheme {
        Surface(shape = MaterialTheme.shapes.large) {
            MenuItem(
                iconResource = R.drawable.ic_info,
                title = params.title,
                description = params.description,
                action = params.action,
                onClick = { }
            )
        }
    }
}

@AllWallpaperPreviews
@Composable
fun MenuItemPreviewDynamic(
    @PreviewParameter(MenuItemPreviewParameterProvider::class) params: MenuItemParams
) {
    MyUPMCPreviewTheme {
        Surface(shape = MaterialTheme.shapes.large) {
            MenuItem(
                iconResource = R.drawable.ic_info,
                title = params.title,
                description = params.description,
                action = params.action,
                onClick = { }
            )
        }
    }
}
