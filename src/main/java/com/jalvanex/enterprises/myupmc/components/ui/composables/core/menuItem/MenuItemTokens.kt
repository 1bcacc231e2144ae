/*
 * Spacing and image size for menu item rows, in dp.
 */
package com.jalvanex.enterprises.myupmc.components.ui.composables.core.menuItem

import androidx.compose.ui.unit.dp

object MenuItemTokens {
    val ContainerPadding = 16.dp
    val BetweenElementsPadding = 8.dp
    val ImageSize = 40.dp
}
