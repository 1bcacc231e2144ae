package com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** One item of the Find a Provider list. */
interface ProviderDirectoryListItem {
    /**
     * Composed with the lazy item scope as its receiver, giving access to that scope's modifiers.
     */
    @Composable
    fun LazyItemScope.Content()
}
