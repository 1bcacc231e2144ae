package com.jalvanex.enterprises.myupmc.more.settings.quicklogin

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The Quick Login settings screen's view.
 * No code calls a member of it, so it offers only its root view and listener registration.
 */
interface QuickLoginSettingsViewMvc : ObservableViewMvc<QuickLoginSettingsViewMvc.Listener> {
    /**
     * Empty: this view reports no events, so a registered listener is never called.
     */
    interface Listener
}
