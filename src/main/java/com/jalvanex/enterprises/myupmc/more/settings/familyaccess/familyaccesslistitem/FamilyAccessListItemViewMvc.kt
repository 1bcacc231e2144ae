package com.jalvanex.enterprises.myupmc.more.settings.familyaccess.familyaccesslistitem

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * One row of the family access list.
 * No code calls a member of it, so it offers only its root view and listener registration.
 */
interface FamilyAccessListItemViewMvc : ObservableViewMvc<FamilyAccessListItemViewMvc.Listener> {
    /**
     * Declares no callbacks, so registered listeners never receive anything.
     */
    interface Listener
}
