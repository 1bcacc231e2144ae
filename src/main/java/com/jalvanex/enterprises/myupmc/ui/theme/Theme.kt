package com.jalvanex.enterprises.myupmc.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The theme the previews draw in: the app's screens use MaterialTheme as well. */
@Composable
fun MyUPMCPreviewTheme(content: @Composable () -> Unit) {
    // No colour scheme or typography is passed, so previews draw with MaterialTheme's defaults.
    MaterialTheme(content = content)
}
