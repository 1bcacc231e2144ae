package com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model

/** The bottom navigation tab a screen shows as selected. */
enum class SelectedNavBarTab {
    /**
     * Each value needs an id in MyUpmcBrowserActivity.tabIds, whose getValue throws when one is
     * missing.
     */
    HOME,
    APPOINTMENTS,
    MESSAGES,
    MEDICAL_RECORDS,
    MORE
}
