/*
 * Used as a semantics block, it tells accessibility services that the specialty suggestions form
 * one column with one row per suggestion.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo

class SpecialtyCollectionInfo(
    private val specialtySuggestions: List<String>,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // An empty suggestion list gives a row count of zero.
        receiver.collectionInfo = CollectionInfo(
            rowCount = specialtySuggestions.size,
            columnCount = 1
        )
    }
}
