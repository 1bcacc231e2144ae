/*
 * Focus callback that copies whether the field now holds focus into the caller-owned MutableState,
 * overwriting it on every focus event.
 */
package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class ZipFieldFocusListener(
    private val isZipFieldFocused: MutableState<Boolean>,
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        isZipFieldFocused.value = focusState.isFocused
    }
}
