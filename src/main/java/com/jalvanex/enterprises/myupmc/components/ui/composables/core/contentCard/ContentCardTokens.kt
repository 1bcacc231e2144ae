/*
 * Names the three image placements a content card accepts, each carrying a drawable resource id.
 */
package com.jalvanex.enterprises.myupmc.components.ui.composables.core.contentCard

import androidx.annotation.DrawableRes

object ContentCardTokens {
    /** Where a [ContentCard] places its image. */
    sealed class ImageContent {
        /**
         * Sealed: a when over ImageContent must cover all three.
         */
        class FullWidth(@DrawableRes val resourceId: Int) : ImageContent()
        class SmallAlignedEnd(@DrawableRes val resourceId: Int) : ImageContent()
        class SmallAlignedStart(@DrawableRes val resourceId: Int) : ImageContent()
    }
}
