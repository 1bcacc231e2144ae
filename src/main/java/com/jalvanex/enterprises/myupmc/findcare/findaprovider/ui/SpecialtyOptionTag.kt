package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 *  Marks a specialty suggestion button with the "SearchOption" test tag.
 */
internal object SpecialtyOptionTag :
    Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Shares the "SearchOption" tag with condition buttons, so tests that look up that tag match
     * suggestions from both lists.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "SearchOption"
    }
}
