package com.jalvanex.enterprises.myupmc.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** A lighter weight, for hints and secondary text. */
fun TextStyle.diminish(): TextStyle = copy(fontWeight = FontWeight.Light)

/** A bolder weight when [emphasized], for labels and links. */
fun TextStyle.emphasize(emphasized: Boolean = true): TextStyle =
    if (emphasized) copy(fontWeight = FontWeight.SemiBold) else this
