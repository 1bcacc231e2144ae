/*
 * Supplies preview data for the content card: a ready-made secondary button with an info icon, and
 * one image placement for each ImageContent kind, which the preview tooling hands to a preview one
 * at a time.
 */
package com.jalvanex.enterprises.myupmc.components.ui.composables.core.contentCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.button.Button
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.button.ButtonTokens

/** Data for the content card previews. */
object ContentCardSampleData {
    /**
     * A composable lambda, so a preview can place it wherever content is expected; its tap does
     * nothing.
     */
    val secondaryButtonWithIcon: @Composable () -> Unit = {
        Button(
            text = "Learn More",
            onClick = {},
            importance = ButtonTokens.Importance.Secondary,
            role = ButtonTokens.Role.Positive,
            leadingIcon = R.drawable.ic_info
        )
    }
}

class ContentCardPreviewParameterProvider : PreviewParameterProvider<ContentCardTokens.ImageContent> {
    /**
     * Three values, one per ImageContent subclass, so each placement gets its own preview.
     */
    override val values = sequenceOf(
        ContentCardTokens.ImageContent.FullWidth(R.drawable.ic_placeholder),
        ContentCardTokens.ImageContent.SmallAlignedEnd(R.drawable.ic_info),
        ContentCardTokens.ImageContent.SmallAlignedStart(R.drawable.ic_info),
    )
}
