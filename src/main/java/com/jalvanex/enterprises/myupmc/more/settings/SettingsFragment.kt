/*
 * Shows the Settings screen and turns taps on its entries into navigation actions. The view is
 * built in onCreateView and kept for registration. The fragment listens only between onStart and
 * onStop, so taps reach it only while it is started. onStart also reads the navigateToFamilyAccess
 * argument and writes it back as false before navigating, so later starts do not navigate again.
 */
package com.jalvanex.enterprises.myupmc.more.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Settings: notification preferences and change password. Its navigateToFamilyAccess argument
 * opens Family Access once, on the first start.
 */
@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment(), SettingsViewMvc.Listener {

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    /**
     * Null until onCreateView runs. The safe calls make onStart and onStop do nothing for
     * registration without a view.
     */
    private var viewMvc: SettingsViewMvc? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        viewMvcFactory.getSettingsViewMvc(container).also { viewMvc = it }.rootView

    override fun onStart() {
        super.onStart()

        viewMvc?.registerListener(this)
        // Missing arguments or a missing key both read as false.
        if (arguments?.getBoolean(NAVIGATE_TO_FAMILY_ACCESS) == true) {
            // Written back into the fragment's own arguments bundle before navigating. Returning
            // to Settings calls onStart again, and without this it would open Family Access once
            // more.
            requireArguments().putBoolean(NAVIGATE_TO_FAMILY_ACCESS, false)
            NavHostFragment.findNavController(this).navigate(R.id.action_settings_fragment_to_family_access_fragment)
        }
    }

    override fun onStop() {
        super.onStop()

        viewMvc?.unregisterListener(this)
    }

    /**
     * Reached only through the view's listener, that is, while the fragment is started.
     */
    override fun onChangePasswordTap() {
        NavHostFragment.findNavController(this).navigate(R.id.action_settings_fragment_to_change_password_fragment)
    }

    override fun onNotificationPreferencesTap() {
        NavHostFragment.findNavController(this).navigate(R.id.action_settings_fragment_to_notification_preferences_fragment)
    }

    private companion object {
        const val NAVIGATE_TO_FAMILY_ACCESS = "navigateToFamilyAccess"
    }
}
