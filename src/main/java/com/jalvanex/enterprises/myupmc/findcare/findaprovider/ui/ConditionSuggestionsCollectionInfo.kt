/*
 * Sets collection semantics on the condition suggestion group so accessibility services see it as
 * a list sized by its suggestions.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo

internal class ConditionSuggestionsCollectionInfo(
    val conditionSuggestions: List<String>,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Three suggestions give rowCount 3 and columnCount 1, however many buttons share a visual
        // row in the flow layout.
        receiver.collectionInfo =
            CollectionInfo(
                rowCount = conditionSuggestions.size,
                columnCount = 1,
            )
    }
}
