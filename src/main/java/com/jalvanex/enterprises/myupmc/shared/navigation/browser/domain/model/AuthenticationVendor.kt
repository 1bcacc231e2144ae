package com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model

/** Who signs an in-app browser request in. */
enum class AuthenticationVendor {
    /**
     * This is the only value the enum has.
     */
    MYUPMC_WEB
}
