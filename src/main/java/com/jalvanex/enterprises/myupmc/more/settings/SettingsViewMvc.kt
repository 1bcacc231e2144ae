package com.jalvanex.enterprises.myupmc.more.settings

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The Settings screen's view.
 * No code calls a member of it yet, so it offers only its root view and listener registration.
 */
interface SettingsViewMvc : ObservableViewMvc<SettingsViewMvc.Listener> {
    interface Listener
}
