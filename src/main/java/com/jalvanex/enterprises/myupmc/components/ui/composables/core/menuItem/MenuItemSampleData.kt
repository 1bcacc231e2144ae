/*
 * Holds preview data for menu items: a parameter class with a title, an optional description and a
 * trailing composable, plus a provider yielding two samples.
 */
package com.jalvanex.enterprises.myupmc.components.ui.composables.core.menuItem

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.switchComponent.Switch

/** Data for the menu item previews. */
object MenuItemSampleData {
    class MenuItemParams(
        val title: String,
        val description: String?,
        val action: @Composable () -> Unit,
    )
}

class MenuItemPreviewParameterProvider : PreviewParameterProvider<MenuItemSampleData.MenuItemParams> {
    /**
     * One sample has no description and one has one, each with a switch in the opposite state, so
     * both layouts get previewed.
     */
    override val values = sequenceOf(
        MenuItemSampleData.MenuItemParams("Notifications", null) { Switch(checked = true, onCheckedChange = {}) },
        MenuItemSampleData.MenuItemParams("Quick Login", "Log in with your fingerprint or face") {
            Switch(checked = false, onCheckedChange = {})
        },
    )
}
