package com.jalvanex.enterprises.myupmc.proxy.proxylistitem

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates proxy_list_item, a layout with only its root.
 */
class ProxyListItemViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseObservableViewMvc<ProxyListItemViewMvc.Listener>(), ProxyListItemViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.proxy_list_item, parent, false))
    }
}
