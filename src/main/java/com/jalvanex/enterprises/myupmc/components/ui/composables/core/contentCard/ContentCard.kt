/*
 * Draws a bordered card with a header, a body text and an image, arranged by the ImageContent
 * variant passed in, followed by a caller-supplied button slot. The caller's modifier is extended
 * with an optional whole-card click handler and a test tag, then applied to the outer Surface. The
 * header, image and body sit in one merged accessibility node, while the button stays outside it.
 * Two preview functions render the same sample card for every ImageContent supplied by
 * ContentCardPreviewParameterProvider, one under a light-mode preview and one under the wallpaper
 * previews.
 */
package com.jalvanex.enterprises.myupmc.components.ui.composables.core.contentCard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.jalvanex.enterprises.myupmc.ui.preview.AllWallpaperPreviews
import com.jalvanex.enterprises.myupmc.ui.preview.LightModePreview
import com.jalvanex.enterprises.myupmc.ui.theme.MyUPMCPreviewTheme

/**
 * composable snippet to display a content card
 * @param body text to display inside the card
 * @param button composable slot to place button / link under card
 * @param header heading of the card
 * @param imageContent image to place on the card, see [ContentCardTokens.ImageContent]
 * @param modifier to apply to the content card
 * @param isEntireCardClickable complete card is clickable
 * @param onClick callback to be invoked when ever card is clicked, used in conjunction with entire card clickable
 * @see ContentCardTokens.ImageContent for available image locations
 * @see ContentCardPreview as example usage
 */
@Composable
fun ContentCard(
    body: String,
    button: @Composable () -> Unit,
    header: String,
    imageContent: ContentCardTokens.ImageContent,
    modifier: Modifier = Modifier,
    isEntireCardClickable: Boolean = false,
    onClick: () -> Unit = {},
    shape: CornerBasedShape = MaterialTheme.shapes.large.copy(bottomStart = CornerSize(32.dp), bottomEnd = CornerSize(32.dp))
) {
    // The click handler is chained after the caller's modifier, so any padding the caller supplies
    // (the previews pass 16dp) lies outside the clickable area. When isEntireCardClickable is
    // false, onClick is never called.
    val clickableCard = if (isEntireCardClickable) {
        modifier.clickable {
            onClick()
        }
    } else {
        modifier
    }

    // The default shape is the theme's large shape with only the bottom corners replaced by 32dp.
    // The border is 2dp in the outline color.
    Surface(
        modifier = clickableCard.semantics { testTag = "Content Card" },
        shape = shape,
        border = BorderStroke(
            width = 2.dp,
            color = MaterialTheme.colorScheme.outline
        )
    ) {
        // Padding is applied only on the start, top and end. The bottom gap comes from the
        // trailing 12dp spacer after the button.
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                )
        ) {
            // mergeDescendants joins the header and body into one accessibility node. The button
            // is placed outside this column, so it keeps its own focus and click semantics.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {}
            ) {
                Text(
                    modifier = Modifier.semantics { testTag = "Content Card Header" },
                    style = MaterialTheme.typography.titleLarge,
                    text = header,
                )
                // This 16dp gap separates the header from whichever image or body layout follows.
                Spacer(modifier = Modifier.height(16.dp))

                // Only the three listed variants draw a body. Any other ImageContent subtype falls
                // into the empty else branch, which shows the header with no body text and no
                // image.
                when (imageContent) {
                    is ContentCardTokens.ImageContent.FullWidth -> {
                        Column {
                            // The image is cropped to fill the full width at a fixed 175dp height,
                            // centered, with corners clipped to the theme's large shape. A null
                            // contentDescription keeps it out of the merged accessibility text.
                            Image(
                                painter = painterResource(id = imageContent.resourceId),
                                modifier = Modifier
                                    .clip(MaterialTheme.shapes.large)
                                    .height(175.dp)
                                    .fillMaxWidth(),
                                contentDescription = null,
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Crop
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(
                                modifier = Modifier.semantics { testTag = "Content Card Body" },
                                style = MaterialTheme.typography.bodyLarge,
                                text = body,
                            )
                        }
                    }

                    is ContentCardTokens.ImageContent.SmallAlignedEnd -> {
                        // weight(1f, false) lets the text take at most the width that remains
                        // after the 8dp spacer and the 40dp image, without being forced to fill
                        // that space. This keeps the image on screen even when the body is long.
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .weight(1f, false)
                                    .semantics { testTag = "Content Card Body" },
                                style = MaterialTheme.typography.bodyLarge,
                                text = body,
                            )
                            // This 8dp gap separates the body text from the small image on its
                            // right.
                            Spacer(Modifier.width(8.dp))
                            // The icon is pinned to the top of the row, while the text is centered
                            // vertically. With multi-line text, the icon therefore lines up with
                            // the first lines rather than the middle.
                            Image(
                                painter = painterResource(id = imageContent.resourceId),
                                modifier = Modifier
                                    .size(40.dp)
                                    .align(Alignment.Top),
                                contentDescription = null,
                            )
                        }
                    }

                    is ContentCardTokens.ImageContent.SmallAlignedStart -> {
                        // Unlike the end-aligned variant, this row neither fills the width nor
                        // weights the text.
                        Row {
                            Image(
                                painter = painterResource(id = imageContent.resourceId),
                                modifier = Modifier
                                    .size(40.dp)
                                    .align(Alignment.Top),
                                contentDescription = null,
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // The text has no weight, so it is measured after the icon and spacer
                            // and fills whatever width remains.
                            Text(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .semantics { testTag = "Content Card Body" },
                                style = MaterialTheme.typography.bodyLarge,
                                text = body,
                            )
                        }
                    }

                    else -> {}
                }
            }

            // There are 12dp spacers both above and below the button slot. The lower one stands in
            // for the bottom padding that the inner column omits.
            Spacer(modifier = Modifier.height(12.dp))
            button()
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * The preview renders once for each ImageContent value produced by
 * ContentCardPreviewParameterProvider. It uses default click settings, so the card itself is not
 * clickable.
 */
@LightModePreview
@Composable
fun ContentCardPreview(
    @PreviewParameter(ContentCardPreviewParameterProvider::class) imageContent: ContentCardTokens.ImageContent
) {
    MyUPMCPreviewTheme {
        ContentCard(
            body = "The quick brown fox jumped over the lazy dog. Then the dog got up and chased the fox.",
            button = ContentCardSampleData.secondaryButtonWithIcon,
            header = "Important Content",
            imageContent = imageContent,
            modifier = Modifier.padding(16.dp),
        )
    }
}

/**
 * Renders the same sample content as ContentCardPreview, but under the wallpaper previews, to show
 * the border and text colors against dynamic color schemes.
 */
@AllWallpaperPreviews
@Composable
fun ContentCardPreviewDynamic(
    @PreviewParameter(ContentCardPreviewParameterProvider::class) imageContent: ContentCardTokens.ImageContent
) {
    MyUPMCPreviewTheme {
        ContentCard(
            body = "The quick brown fox jumped over the lazy dog. Then the dog got up and chased the fox.",
            button = ContentCardSampleData.secondaryButtonWithIcon,
            header = "Important Content",
            imageContent = imageContent,
            modifier = Modifier.padding(16.dp),
        )
    }
}
