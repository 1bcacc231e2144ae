package com.jalvanex.enterprises.myupmc.quickactions

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The quick actions card's view.
 * No code calls a member of it, so it offers only its root view and listener registration.
 */
interface QuickActionsViewMvc : ObservableViewMvc<QuickActionsViewMvc.Listener> {
    /**
     * Empty: the card reports no events, so its listeners get no callbacks.
     */
    interface Listener
}
