package com.jalvanex.enterprises.myupmc.proxy

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The proxies list's view.
 * No code calls a member of it yet, so it offers only its root view and listener registration.
 */
interface ProxiesListViewMvc : ObservableViewMvc<ProxiesListViewMvc.Listener> {
    interface Listener
}
