/*
 * Joins markdown pieces into one annotated string in which each linked piece carries its url as a
 * string annotation, then maps a tap's character offset back to that annotation.
 */
package com.jalvanex.enterprises.myupmc.components.ui.composables.clickableText

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.jalvanex.enterprises.myupmc.components.domain.model.MarkdownDomainModel
import com.jalvanex.enterprises.myupmc.components.ui.composables.InlineContentClickableText

/** Markdown pieces as one text; a tap on a linked piece calls [onClick] with its url. */
@Composable
fun ClickableText(
    text: List<MarkdownDomainModel>,
    modifier: Modifier = Modifier,
    style: TextStyle,
    onClick: (String) -> Unit
) {
    // Read here, in composition, because the theme getter is composable and can't be called inside
    // the plain buildAnnotatedString lambda.
    val linkColor = MaterialTheme.colorScheme.primary
    val annotated = buildAnnotatedString {
        text.forEach { piece ->
            if (piece.url == null) {
                append(piece.text)
            } else {
                // The annotation spans exactly the characters appended before pop, so a tap on any
                // of them finds it; an empty piece leaves nothing to tap.
                pushStringAnnotation(tag = URL_TAG, annotation = piece.url)
                withStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)) { append(piece.text) }
                pop()
            }
        }
    }
    // A tap at offset o looks up annotations covering o..o; a tap on plain text finds none and
    // does nothing.
    InlineContentClickableText(text = annotated, style = style, inlineContent = emptyMap(), modifier = modifier) { offset ->
        annotated.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { onClick(it.item) }
    }
}

private const val URL_TAG = "url"
