/*
 * Holds the switch's fixed sizes and turns its state into colours and a thumb offset. Each state
 * getter returns a Compose State: animated toward the new target when animate is true, otherwise
 * the target as it is, which rememberUpdatedState wraps so both paths have the same type.
 */
package com.jalvanex.enterprises.myupmc.components.ui.composables.core.switchComponent

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** Sizes and colours of [Switch]. */
object SwitchTokens {
    val borderWidth = 2.dp
    val containerSize = DpSize(52.dp, 32.dp)
    val thumbEdgePadding = 4.dp
    val thumbSize = 24.dp

    @Composable
    fun colors() = SwitchColors(
        on = MaterialTheme.colorScheme.primary,
        off = MaterialTheme.colorScheme.outline,
        thumbOn = MaterialTheme.colorScheme.onPrimary,
        trackOff = MaterialTheme.colorScheme.surfaceVariant,
    )

    /** How far the thumb sits from its off position. */
    @Composable
    fun thumbStartOffsetAsState(selected: Boolean, animate: Boolean): State<Dp> {
        // The travel is the track width minus the thumb and both edge paddings: 52 - 24 - 4*2 =
        // 20dp when selected, 0dp when not.
        val target = if (selected) containerSize.width - thumbSize - thumbEdgePadding * 2 else 0.dp
        return if (animate) animateDpAsState(target, label = "SwitchThumbOffset") else rememberUpdatedState(target)
    }
}

/** The switch's colours for its state; a disabled switch is faded. */
class SwitchColors(
    private val on: Color,
    private val off: Color,
    private val thumbOn: Color,
    private val trackOff: Color,
) {
    /**
     * Border: the on colour when selected, the off colour otherwise.
     */
    @Composable
    fun borderColorAsState(selected: Boolean, enabled: Boolean, pressed: Boolean, animate: Boolean): State<Color> =
        colorAsState(if (selected) on else off, enabled, animate)

    /**
     * Track: the on colour when selected, the surface variant otherwise, so an off track stands
     * apart from its off-coloured border.
     */
    @Composable
    fun trackColorAsState(selected: Boolean, enabled: Boolean, pressed: Boolean, animate: Boolean): State<Color> =
        colorAsState(if (selected) on else trackOff, enabled, animate)

    /**
     * Thumb: onPrimary against the primary track when selected, the off colour when not.
     */
    @Composable
    fun thumbColorAsState(selected: Boolean, enabled: Boolean, pressed: Boolean, animate: Boolean): State<Color> =
        colorAsState(if (selected) thumbOn else off, enabled, animate)

    @Composable
    private fun colorAsState(color: Color, enabled: Boolean, animate: Boolean): State<Color> {
        // A disabled state keeps the hue at 38% opacity; the on colour, for example, is drawn with
        // alpha 0.38.
        val target = if (enabled) color else color.copy(alpha = 0.38f)
        return if (animate) animateColorAsState(target, label = "SwitchColor") else rememberUpdatedState(target)
    }
}
