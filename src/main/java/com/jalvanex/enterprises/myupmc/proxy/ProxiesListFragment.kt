/*
 * Builds the switch-profile dialog and applies the choice. onCreateView makes the list view, then
 * for each profile (the primary first when there is one, then the proxy profiles) creates a row,
 * binds it, registers this fragment on it and appends it. A tap on a row reaches onProfileTap,
 * which replaces the active user in the auth service's metadata, runs the caller's callback and
 * dismisses the dialog.
 */
package com.jalvanex.enterprises.myupmc.proxy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.proxy.proxylistitem.ProxyListItemViewMvc
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetPrimaryUserProfileUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetProxyUserProfilesUseCase
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadata
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Switch profile: lists the user's own profile and the profiles they act for. Choosing one makes
 * it the active profile, calls the onProxyUpdate argument and closes the dialog.
 */
@AndroidEntryPoint(DialogFragment::class)
class ProxiesListFragment : Hilt_ProxiesListFragment(), ProxyListItemViewMvc.Listener {

    @Inject
    lateinit var authService: AuthService

    @Inject
    lateinit var getPrimaryUserProfileUseCase: GetPrimaryUserProfileUseCase

    @Inject
    lateinit var getProxyUserProfilesUseCase: GetProxyUserProfilesUseCase

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewMvc = viewMvcFactory.getProxiesListViewMvc(container)
        // listOfNotNull drops a missing primary profile, so the list may hold only proxies or
        // nothing at all; an empty list gives a dialog with no rows.
        val profiles = listOfNotNull(getPrimaryUserProfileUseCase()) + getProxyUserProfilesUseCase()
        profiles.forEach { profile ->
            val item = viewMvcFactory.getProxyListItemViewMvc(viewMvc.rootView as ViewGroup)
            item.bindProfile(profile)
            item.registerListener(this)
            viewMvc.addItem(item)
        }

        return viewMvc.rootView
    }

    override fun onProfileTap(profile: UserMetadata.User) {
        // copy keeps the rest of the metadata and swaps only activeUser. With no metadata the
        // value stays null and the choice is not recorded.
        authService.userMetadata = authService.userMetadata?.copy(activeUser = profile)
        @Suppress("DEPRECATION")
        requireArguments().getParcelable<ParcelizableListener>("onProxyUpdate")?.callback?.invoke()
        dismiss()
    }
}
