/*
 * Builds one profile row. The bubble and name are found once after inflating, and bindProfile
 * fills them from a profile and sets the click handler that sends that profile to every registered
 * listener.
 */
package com.jalvanex.enterprises.myupmc.proxy.proxylistitem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadata

/**
 * Inflates proxy_list_item and reports taps on it with the bound profile.
 */
class ProxyListItemViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseObservableViewMvc<ProxyListItemViewMvc.Listener>(), ProxyListItemViewMvc {

    private val bubble: TextView
    private val name: TextView

    init {
        setRootView(inflater.inflate(R.layout.proxy_list_item, parent, false))

        bubble = findViewById(R.id.proxy_list_item_bubble)
        name = findViewById(R.id.proxy_list_item_name)
    }

    override fun bindProfile(profile: UserMetadata.User) {
        bubble.backgroundTintList = profile.bubbleColor
        bubble.text = profile.initial
        name.text = profile.name
        // The handler is set here rather than at construction because it captures the profile.
        // Binding again replaces it, so a tap reports the latest profile.
        rootView.setOnClickListener { listeners.forEach { it.onProfileTap(profile) } }
    }
}
