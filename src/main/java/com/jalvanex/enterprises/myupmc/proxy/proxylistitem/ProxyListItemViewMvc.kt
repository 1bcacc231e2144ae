package com.jalvanex.enterprises.myupmc.proxy.proxylistitem

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadata

/**
 * One row of the proxies list: a profile's bubble and name; a tap on the row is reported to the
 * listeners with the profile.
 */
interface ProxyListItemViewMvc : ObservableViewMvc<ProxyListItemViewMvc.Listener> {
    interface Listener {
        fun onProfileTap(profile: UserMetadata.User)
    }

    /**
     * Each call replaces the row's click listener, so a tap reports the most recently bound
     * profile.
     */
    fun bindProfile(profile: UserMetadata.User)
}
