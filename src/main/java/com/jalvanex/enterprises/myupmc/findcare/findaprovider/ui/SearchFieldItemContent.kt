/*
 * Draws a lazy-list item holding a single-line, pill-bordered search field whose text is owned by
 * the caller. Each edit leaves through the change callback and only shows once the caller passes
 * it back as the next searchFieldValue. Focus changes feed a saved flag. That flag and the current
 * text decide whether a hint appears next to the fixed label.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

/**
 * The item keeps no text state of its own: whatever value the caller passes is exactly what the
 * field shows, and edits the caller ignores are lost.
 */
internal class SearchFieldItemContent(
    private val searchFieldValue: TextFieldValue,
    private val onSearchFieldValueChange: (TextFieldValue) -> Unit,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val focusRequester = FocusRequester()
        // Kept across recompositions and saved-state restores. It is written only by
        // onFocusChanged below and read only by the hint check. Because it starts false, the hint
        // can show before the field has ever been focused.
        val searchFieldFocused = rememberSaveable { mutableStateOf(false) }

        // The trailing lambda is the decoration that wraps the editable text. ImeAction.Next is
        // set without any keyboardActions, so the keyboard's Next key falls back to Compose's
        // default handling, which moves focus onward.
        BasicTextField(
            value = searchFieldValue,
            onValueChange = onSearchFieldValueChange,
            textStyle = MaterialTheme.typography.bodyLarge,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            singleLine = true,
            modifier = Modifier
                .minimumInteractiveComponentSize()
                .padding(vertical = 8.dp)
                .border(
                    BorderStroke(2.dp, MaterialTheme.colorScheme.primary),
                    CircleShape
                )
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    searchFieldFocused.value = focusState.isFocused
                },
        ) { innerTextField ->
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                // The label is drawn first in every state, focused or not; its end padding keeps
                // it apart from the hint or the typed text.
                Text(
                    text = stringResource(R.string.find_a_provider_search_field_label),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyLarge.emphasize(true),
                    modifier = Modifier
                        .padding(end = 8.dp),
                )
                // The hint is shown only while the field is empty and unfocused.
                if (!searchFieldFocused.value && searchFieldValue.text.isEmpty()) {
                    // For example, an unfocused field with empty text shows the hint. Focusing it
                    // or typing "a" hides it, and clearing the text while still focused keeps it
                    // hidden until focus leaves. Capping it at one ellipsized line keeps a long
                    // hint on the row's single line.
                    Text(
                        text = stringResource(R.string.find_a_provider_search_field_hint),
                        color = MaterialTheme.colorScheme.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge.diminish(),
                    )
                }
                // The editable text comes last in the Row, after the label and any hint.
                // BasicTextField needs this slot to be called inside its decoration, or no input
                // area is drawn.
                innerTextField()
            }
        }
    }
}
