/*
 * Builds the proxies list view from its layout and appends each row's root to that layout's root,
 * in the order addItem is called.
 */
package com.jalvanex.enterprises.myupmc.proxy

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.proxy.proxylistitem.ProxyListItemViewMvc
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates proxies_list_fragment, a vertical list the rows are added to.
 */
class ProxiesListViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<ProxiesListViewMvc.Listener>(), ProxiesListViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.proxies_list_fragment, parent, false))
    }

    /**
     * This relies on the layout's root being a ViewGroup; otherwise the cast throws.
     */
    override fun addItem(item: ProxyListItemViewMvc) {
        (rootView as ViewGroup).addView(item.rootView)
    }
}
