package com.jalvanex.enterprises.myupmc.more.billingcenter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates billing_center_fragment, a layout with only its root.
 */
class BillingCenterViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<BillingCenterViewMvc.Listener>(), BillingCenterViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.billing_center_fragment, parent, false))
    }
}
