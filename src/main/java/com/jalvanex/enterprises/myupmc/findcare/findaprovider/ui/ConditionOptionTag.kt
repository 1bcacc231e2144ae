package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 *  Marks a condition suggestion button with the "SearchOption" test tag.
 */
internal object ConditionOptionTag :
    Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Uses the same "SearchOption" tag as specialty buttons, so a tag lookup alone cannot tell the
     * two lists apart.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "SearchOption"
    }
}
