package com.jalvanex.enterprises.myupmc.shared.auth.domain.model

/** Where the app goes when the web asks it to leave the in-app browser. */
enum class RedirectUri {
    /**
     * The name is sent as the sso fallback parameter, so renaming a constant changes the URL.
     */
    MORE,
    MEDICAL_RECORDS
}
