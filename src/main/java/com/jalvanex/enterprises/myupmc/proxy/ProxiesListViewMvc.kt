package com.jalvanex.enterprises.myupmc.proxy

import com.jalvanex.enterprises.myupmc.proxy.proxylistitem.ProxyListItemViewMvc
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The proxies list: one row per profile the user can switch to.
 */
interface ProxiesListViewMvc : ObservableViewMvc<ProxiesListViewMvc.Listener> {
    /**
     * Empty: rows report taps to their own listeners, not through this view.
     */
    interface Listener

    /** Adds [item]'s row below the others. */
    fun addItem(item: ProxyListItemViewMvc)
}
