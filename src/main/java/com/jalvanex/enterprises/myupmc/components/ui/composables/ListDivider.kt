/*
 * Draws a horizontal rule tinted from the current Material colour scheme, so its colour follows
 * whatever theme encloses it.
 */
package com.jalvanex.enterprises.myupmc.components.ui.composables

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The thin line between list rows. */
@Composable
fun ListDivider() {
    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
}
