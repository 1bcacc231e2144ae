/*
 * Renders the common-specialties section as lazy-list item content: a header followed by a
 * wrapping row with one secondary search button per specialty suggestion. It mirrors the condition
 * section, with three differences. It has no leading spacer, it builds its collection semantics
 * inline, and it routes taps through SpecialtySuggestionClick, which adds the "Common Specialties"
 * label.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.button.Button
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.button.ButtonTokens
import com.jalvanex.enterprises.myupmc.ui.theme.diminish

internal class SpecialtySuggestionsItems(
    val specialtySuggestions: List<String>,
    val onSuggestionClick: (String, String) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Text(
            text = stringResource(id = R.string.find_a_provider_header_specialties),
            color = MaterialTheme.colorScheme.onBackground,
            style =
            MaterialTheme.typography.bodyLarge.diminish(),
        )
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            modifier =
            Modifier.semantics {
                // Same result as ConditionSuggestionsCollectionInfo: rowCount is the suggestion
                // count and columnCount is 1, so five specialties report five rows in one column.
                collectionInfo =
                    CollectionInfo(
                        rowCount = specialtySuggestions.size,
                        columnCount = 1,
                    )
            },
        ) {
            // Keyed remember keeps one SpecialtySuggestionClick per button across recompositions
            // and rebuilds it when the callback or the suggestion at that position changes.
            // SpecialtyOptionTag gives each button the same "SearchOption" test tag as the
            // condition buttons.
            specialtySuggestions.forEach { suggestion ->
                Button(
                    onClick = remember(onSuggestionClick, suggestion) { SpecialtySuggestionClick(onSuggestionClick, suggestion) },
                    importance = ButtonTokens.Importance.Secondary,
                    role = ButtonTokens.Role.Positive,
                    text = suggestion,
                    rightIconRes = R.drawable.ic_search,
                    modifier =
                    Modifier
                        .padding(vertical = 4.dp)
                        .semantics(properties = SpecialtyOptionTag),
                )
            }
        }
    }
}
