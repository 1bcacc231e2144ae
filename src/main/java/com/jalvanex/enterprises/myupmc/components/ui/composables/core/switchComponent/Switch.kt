/*
 * Draws a pill-shaped on/off switch: an outer toggleable box paints the track and border, and an
 * inner circle is the thumb, shifted sideways by a padding offset. Colors and the thumb offset
 * come from SwitchTokens as observed state, keyed on checked, enabled and the live pressed flag,
 * with the animate flag passed through. The switch holds no checked state of its own: callers keep
 * the value and feed it back through onCheckedChange, as the two previews do.
 */
package com.jalvanex.enterprises.myupmc.components.ui.composables.core.switchComponent

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.jalvanex.enterprises.myupmc.ui.preview.AllWallpaperPreviews
import com.jalvanex.enterprises.myupmc.ui.preview.LightModePreview
import com.jalvanex.enterprises.myupmc.ui.theme.MyUPMCPreviewTheme

/**
 * Switch toggle component.
 *
 * @param checked Whether the switch is on or off.
 * @param onCheckedChange Callback invoked when switch state changes.
 * @param modifier Compose modifier for layout customization.
 * @param animate Whether to animate state transitions.
 * @param enabled Whether the switch is interactive.
 */
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    animate: Boolean = true,
    enabled: Boolean = true
) {
    val colors = SwitchTokens.colors()

    // The source is remembered so the pressed flag it reports survives recomposition. The same
    // instance goes to toggleable below; otherwise the colors would never see a press.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val border by colors.borderColorAsState(
        selected = checked,
        enabled = enabled,
        pressed = pressed,
        animate = animate
    )
    val track by colors.trackColorAsState(
        selected = checked,
        enabled = enabled,
        pressed = pressed,
        animate = animate
    )

    // Ripple indication is turned off, so the only press feedback is the pressed-driven color
    // change. toggleable comes before the size modifiers, so the whole minimum touch area reacts.
    // The track and border are drawn at containerSize, which may be smaller than that touch area.
    val boxModifier = modifier
        .toggleable(
            value = checked,
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Switch,
            onValueChange = onCheckedChange
        )
        .minimumInteractiveComponentSize()
        .background(color = track, shape = CircleShape)
        .border(width = SwitchTokens.borderWidth, color = border, shape = CircleShape)
        .size(SwitchTokens.containerSize)
        .semantics { testTag = "Switch" }

    // TopStart alignment pins the thumb to the left edge, so its position depends only on the
    // padding applied below.
    Box(modifier = boxModifier, contentAlignment = Alignment.TopStart) {
        val thumbColor by colors.thumbColorAsState(
            selected = checked,
            enabled = enabled,
            pressed = pressed,
            animate = animate
        )
        // The offset is keyed on checked and animate only. Pressing or disabling the switch never
        // moves the thumb.
        val startOffset by SwitchTokens.thumbStartOffsetAsState(
            selected = checked,
            animate = animate
        )

        // The fixed edge padding keeps the thumb inset from the track. The added start padding
        // then slides it toward the checked side.
        val thumbModifier = Modifier
            .padding(SwitchTokens.thumbEdgePadding)
            .padding(start = startOffset)
            .background(color = thumbColor, shape = CircleShape)
            .size(SwitchTokens.thumbSize)
        Box(modifier = thumbModifier)
    }
}

/**
 * Each preview parameter is a pair of initial selected and enabled values.
 */
@LightModePreview
@Composable
private fun SwitchPreview(@PreviewParameter(SwitchPreviewParameterProvider::class) preview: Pair<Boolean, Boolean>) {
    MyUPMCPreviewTheme {
        val (selected, enabled) = preview
        // Local state seeded from the parameter lets an interactive preview flip the switch.
        // animate is false so static snapshots show the final colors.
        var checked by remember { mutableStateOf(selected) }
        Switch(
            checked = checked,
            onCheckedChange = { checked = it },
            enabled = enabled,
            animate = false
        )
    }
}

/**
 * Same setup as SwitchPreview, rendered under the all-wallpaper preview set.
 */
@AllWallpaperPreviews
@Composable
private fun SwitchPreviewDynamic(
    @PreviewParameter(SwitchPreviewParameterProvider::class) preview: Pair<Boolean, Boolean>
) {
    MyUPMCPreviewTheme {
        val (selected, enabled) = preview
        var checked by remember { mutableStateOf(selected) }
        Switch(
            checked = checked,
            onCheckedChange = { checked = it },
            enabled = enabled,
            animate = false
        )
    }
}
