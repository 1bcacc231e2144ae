package com.jalvanex.enterprises.myupmc.more.settings.deactivateaccount

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The Deactivate Account screen's view.
 * No code calls a member of it, so it offers only its root view and listener registration.
 */
interface DeactivateAccountViewMvc : ObservableViewMvc<DeactivateAccountViewMvc.Listener> {
    /**
     * Declares no callbacks, so registered listeners never receive anything.
     */
    interface Listener
}
