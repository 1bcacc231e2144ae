/*
 * Renders an error card: a bordered Surface holds a centered column with a tinted alert icon
 * inside a circle, the error text, and a full-width button that forwards taps to onClick. The
 * caller supplies both strings and the callback. The shape defaults to the theme's large shape
 * with its bottom corners set to 32 dp. Test tags on the card, icon and description let UI tests
 * find each part.
 */
package com.jalvanex.enterprises.myupmc.components.ui.composables.core.errorCard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.jalvanex.enterprises.myupmc.components.ui.composables.core.button.Button
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.button.ButtonTokens
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.ui.preview.LightModePreview
import com.jalvanex.enterprises.myupmc.ui.theme.MyUPMCPreviewTheme

/**
 * A customizable Error Card.
 *
 * @param buttonText The text shown on the button
 * @param errorText The text to display when error
 * @param modifier The modifier to be applied to the card
 * @param onClick The callback to be invoked when this button is clicked
 * @param shape The shape of the card
 */
@Composable
fun ErrorCard(
    buttonText: String,
    errorText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    shape: CornerBasedShape = MaterialTheme.shapes.large.copy(
        bottomEnd = CornerSize(32.dp),
        bottomStart = CornerSize(32.dp)
    )
) {
    // The border uses surfaceVariant, the same color as the icon's circle, so the outline and the
    // icon backdrop match.
    Surface(
        modifier = modifier.semantics { testTag = "ErrorCard" },
        shape = shape,
        border = BorderStroke(2.dp, MaterialTheme.colorScheme.surfaceVariant)
    ) {
        // The padding leaves out the bottom edge. The trailing 12 dp spacer supplies the bottom
        // gap instead, so the bottom inset is 12 dp, not 16.
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Modifier order matters here. Size fixes a 64 dp box, background paints the circle
            // across that whole box, and padding then leaves 64 − 2×16 = 32 dp for the icon.
            // Padding placed before background would shrink the circle as well. A null
            // contentDescription makes screen readers skip the icon.
            Image(
                modifier = Modifier
                    .size(64.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape)
                    .padding(16.dp)
                    .semantics { testTag = "ErrorCardIcon" },
                painter = painterResource(id = R.drawable.ic_alert_triangle_32),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White)
            )
            // The gap above the text (32 dp) is wider than the gaps around the button (12 dp).
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = errorText,
                modifier = Modifier.semantics { testTag = "ErrorDescription" },
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(12.dp))
            // fillMaxWidth spans the column's width, which is the card's width minus the 16 dp
            // start and end padding.
            Button(
                text = buttonText,
                onClick = onClick,
                importance = ButtonTokens.Importance.Secondary,
                role = ButtonTokens.Role.Positive,
                modifier = Modifier.fillMaxWidth()
            )
            // Serves as the card's bottom padding.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

@LightModePreview
@Composable
fun ErrorViewPreview() {
    MyUPMCPreviewTheme {
        // No modifier or shape is passed, so the defaults apply, and onClick does nothing.
        ErrorCard(
            buttonText = "Primary Care",
            onClick = { },
            errorText = "Unable to load Available Plans at this time."
        )
    }
}
