/*
 * Draws one button whose content row is built once and handed to Material's filled or outlined
 * button, chosen by importance, so both kinds share identical icon and text layout.
 */
package com.jalvanex.enterprises.myupmc.components.ui.composables.core.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The app's button: filled when [importance] is Primary, outlined when Secondary, with optional
 * icons before and after the text.
 */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    importance: ButtonTokens.Importance,
    role: ButtonTokens.Role,
    modifier: Modifier = Modifier,
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes rightIconRes: Int? = null,
) {
    // Icons pass a null content description, so accessibility services read only the text; each is
    // 18dp square and sits 8dp from the text.
    val content: @Composable RowScope.() -> Unit = {
        leadingIcon?.let {
            Icon(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text = text)
        rightIconRes?.let {
            Spacer(Modifier.width(8.dp))
            Icon(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(18.dp))
        }
    }
    // The when covers both Importance values; any new value needs its own branch here before it
    // can be drawn.
    when (importance) {
        // Fully qualified because an unqualified Button call in this package would resolve to this
        // function itself.
        ButtonTokens.Importance.Primary -> androidx.compose.material3.Button(onClick = onClick, modifier = modifier, content = content)
        ButtonTokens.Importance.Secondary -> OutlinedButton(onClick = onClick, modifier = modifier, content = content)
    }
}
