package com.jalvanex.enterprises.myupmc.more.settings.familyaccess

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The Family Access screen's view.
 * No code calls a member of it, so it offers only its root view and listener registration.
 */
interface FamilyAccessViewMvc : ObservableViewMvc<FamilyAccessViewMvc.Listener> {
    /**
     * Declares no callbacks; listeners never hear anything.
     */
    interface Listener
}
