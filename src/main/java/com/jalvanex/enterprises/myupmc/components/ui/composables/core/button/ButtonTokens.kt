package com.jalvanex.enterprises.myupmc.components.ui.composables.core.button

/** How a [Button] looks: its importance (filled or outlined) and its role. */
object ButtonTokens {
    /**
     * Each value maps to one Material button in Button's when.
     */
    enum class Importance { Primary, Secondary }

    enum class Role { Positive }
}
