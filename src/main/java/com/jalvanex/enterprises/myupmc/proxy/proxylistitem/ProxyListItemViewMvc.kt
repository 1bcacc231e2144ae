package com.jalvanex.enterprises.myupmc.proxy.proxylistitem

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * One row of the proxies list.
 * No code calls a member of it yet, so it offers only its root view and listener registration.
 */
interface ProxyListItemViewMvc : ObservableViewMvc<ProxyListItemViewMvc.Listener> {
    interface Listener
}
