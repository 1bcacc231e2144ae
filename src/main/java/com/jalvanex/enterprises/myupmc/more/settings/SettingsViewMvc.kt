package com.jalvanex.enterprises.myupmc.more.settings

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The Settings screen's view: its entries, each reported to the listeners when tapped.
 */
interface SettingsViewMvc : ObservableViewMvc<SettingsViewMvc.Listener> {
    /**
     * Implemented by SettingsFragment, which opens the matching screen.
     */
    interface Listener {
        fun onChangePasswordTap()
        fun onNotificationPreferencesTap()
    }
}
