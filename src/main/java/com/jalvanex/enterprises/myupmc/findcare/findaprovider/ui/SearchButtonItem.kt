/*
 * A lazy-list item that draws a full-width primary search button with 16 dp of space below it, and
 * on click passes the current search and zip text to the caller's callback. Both field values are
 * fixed when the item is built, so the caller must rebuild the item whenever either field changes,
 * or a click would submit the earlier text.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.button.Button
import com.jalvanex.enterprises.myupmc.components.ui.composables.core.button.ButtonTokens

class SearchButtonItem (
    private val onSearchButtonClick: (searchTerms: String, zipCode: String) -> Unit,
    private val searchFieldValue: TextFieldValue,
    private val zipFieldValue: TextFieldValue,
) : ProviderDirectoryListItem {
    @Composable
    override fun LazyItemScope.Content() {
        // The zip text is passed as zipCode unchanged, so it may be empty or unvalidated.
        Button(
            onClick = { onSearchButtonClick(searchFieldValue.text, zipFieldValue.text) },
            importance = ButtonTokens.Importance.Primary,
            role = ButtonTokens.Role.Positive,
            leadingIcon = R.drawable.ic_search,
            text = stringResource(R.string.shared_search),
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth()
                .semantics(false) {
                    // The test tag lets UI tests find the button node by the name "SearchButton".
                    testTag = "SearchButton"
                },
        )

        // The spacer is part of the same list item, so the gap always moves with the button.
        Spacer(Modifier.height(16.dp))
    }
}
