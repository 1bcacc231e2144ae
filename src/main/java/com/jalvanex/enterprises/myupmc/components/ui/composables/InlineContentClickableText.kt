package com.jalvanex.enterprises.myupmc.components.ui.composables

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

/**
 * Text with inline content (icons placed in the text) that reports the character offset of a tap
 * to [onClick], so the caller can look up the annotation there.
 */
@Composable
fun InlineContentClickableText(
    text: AnnotatedString,
    style: TextStyle,
    inlineContent: Map<String, InlineTextContent>,
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit
) {
    // Each layout pass replaces this, and it stays null until the first one. A tap before the
    // first layout reports nothing.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        text = text,
        style = style,
        inlineContent = inlineContent,
        onTextLayout = { layoutResult.value = it },
        modifier = modifier.pointerInput(onClick) {
            // pointerInput is keyed on onClick, so a new callback restarts the gesture detector
            // instead of leaving the old one in use.
            detectTapGestures { position ->
                layoutResult.value?.let { onClick(it.getOffsetForPosition(position)) }
            }
        }
    )
}
