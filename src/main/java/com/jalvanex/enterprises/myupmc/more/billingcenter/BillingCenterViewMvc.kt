package com.jalvanex.enterprises.myupmc.more.billingcenter

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The Billing Center screen's view.
 * No code calls a member of it yet, so it offers only its root view and listener registration.
 */
interface BillingCenterViewMvc : ObservableViewMvc<BillingCenterViewMvc.Listener> {
    interface Listener
}
