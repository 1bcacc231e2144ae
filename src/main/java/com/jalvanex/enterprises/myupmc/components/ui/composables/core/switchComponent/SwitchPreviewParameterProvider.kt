/*
 * Yields all four selected/enabled combinations, so every switch state gets its own preview.
 */
package com.jalvanex.enterprises.myupmc.components.ui.composables.core.switchComponent

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/** (selected, enabled) pairs for the switch previews. */
class SwitchPreviewParameterProvider : PreviewParameterProvider<Pair<Boolean, Boolean>> {
    override val values = sequenceOf(true to true, false to true, true to false, false to false)
}
