package com.jalvanex.enterprises.myupmc.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Converts this size to pixels with the current composition's density.
 */
@Composable
fun Dp.toPx(): Float = value * LocalDensity.current.density
