/*
 * Renders the common-conditions section as lazy-list item content: a spacer, a header, then one
 * secondary search button per suggestion in a wrapping row. The row gets its collection semantics
 * from ConditionSuggestionsCollectionInfo. Each button carries the "SearchOption" test tag from
 * ConditionOptionTag. A tap reaches onSuggestionClick through ConditionSuggestionClick, which adds
 * the "Common Conditions" label.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.button.Button
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.button.ButtonTokens
import com.jalvanex.enterprises.myupmc.ui.theme.diminish

internal class ConditionSuggestionsItems(
    val conditionSuggestions: List<String>,
    val onSuggestionClick: (String, String) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Leaves a 16dp gap above the header; the specialty section has no such spacer.
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = R.string.find_a_provider_header_conditions),
            color = MaterialTheme.colorScheme.onBackground,
            style =
            MaterialTheme.typography.bodyLarge.diminish(),
        )

        // Buttons that exceed the width wrap onto new lines, 16dp apart horizontally, and the 4dp
        // vertical padding on each button separates the wrapped lines. An empty list still shows
        // the header above an empty row.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier =
            Modifier.semantics(properties = ConditionSuggestionsCollectionInfo(conditionSuggestions)),
        ) {
            // remember is keyed on both the callback and the suggestion, so each button keeps the
            // same click object across recompositions. Its slots in this loop are matched by
            // position, so a changed or reordered list rebuilds the object instead of reusing one
            // bound to another suggestion.
            conditionSuggestions.forEach { suggestion ->
                Button(
                    onClick = remember(onSuggestionClick, suggestion) { ConditionSuggestionClick(onSuggestionClick, suggestion) },
                    importance = ButtonTokens.Importance.Secondary,
                    role = ButtonTokens.Role.Positive,
                    text = suggestion,
                    rightIconRes = R.drawable.ic_search,
                    modifier =
                    Modifier
                        .padding(vertical = 4.dp)
                        .semantics(properties = ConditionOptionTag),
                )
            }
        }
    }
}
