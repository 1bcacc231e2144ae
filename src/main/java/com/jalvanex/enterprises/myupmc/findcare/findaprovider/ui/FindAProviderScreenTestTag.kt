/*
 * Sets a composable's test tag to the fixed string "FindAProviderScreen", so UI tests can find
 * that screen's node.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object FindAProviderScreenTestTag : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "FindAProviderScreen"
    }
}
