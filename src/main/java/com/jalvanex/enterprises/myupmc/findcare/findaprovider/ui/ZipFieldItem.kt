/*
 * Renders the zip code input as a lazy-list item: a pill-shaped, single-line text field whose text
 * belongs to the caller and changes only through onZipFieldValueChange. The item keeps its own
 * focus flag. The focus-change modifier sets it, and the decoration box reads it to decide whether
 * a hint appears next to the label, which is always shown. Because zipFieldValue is fixed at
 * construction, typed text appears only when the caller rebuilds the item with the value passed
 * back through the callback.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.ui.theme.diminish
import com.jalvanex.enterprises.myupmc.ui.theme.emphasize

class ZipFieldItem(
    private val zipFieldValue: TextFieldValue,
    private val onZipFieldValueChange: (TextFieldValue) -> Unit,
) : ProviderDirectoryListItem {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun LazyItemScope.Content() {
        // This is not wrapped in remember, so each recomposition creates a new requester. It is
        // only attached to the field below.
        val zipFocus = FocusRequester()

        // rememberSaveable keeps the flag across configuration changes. It starts as false, so on
        // first display an empty field shows its hint.
        var isZipFieldFocused by rememberSaveable {
            mutableStateOf(
                false
            )
        }

        // Zip Code field
        BasicTextField(
            value = zipFieldValue,
            onValueChange = onZipFieldValueChange,
            modifier = Modifier
                .minimumInteractiveComponentSize()
                .padding(vertical = 8.dp)
                .clip(CircleShape)
                .border(BorderStroke(2.dp, MaterialTheme.colorScheme.primary), CircleShape)
                .focusRequester(zipFocus)
                .fillMaxWidth()
                .onFocusChanged { isZipFieldFocused = it.isFocused },
            textStyle = MaterialTheme.typography.bodyLarge,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            singleLine = true,
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    // The label comes before the editable text and uses the primary color, the
                    // same as the border.
                    Text(
                        text = stringResource(R.string.find_a_provider_zip_field_label),
                        modifier = Modifier.padding(end = 8.dp),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.bodyLarge.emphasize(),
                    )
                    // Hint is shown only while the field is unfocused and empty
                    if (!isZipFieldFocused && zipFieldValue.text.isEmpty()) {
                        // The hint is limited to one ellipsized line so that long hint text cannot
                        // wrap the row and make the pill taller.
                        Text(
                            text = stringResource(R.string.find_a_provider_zip_field_hint),
                            color = MaterialTheme.colorScheme.onSurface,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyLarge.diminish(),
                        )
                    }
                    // The inner field is placed last, so typed text follows the label. The hint
                    // shows only when the text is empty, so the two never show text at the same
                    // time.
                    innerTextField()
                }
            },
        )
    }
}
