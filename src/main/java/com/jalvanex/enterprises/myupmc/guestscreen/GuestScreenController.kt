package com.jalvanex.enterprises.myupmc.guestscreen

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import javax.inject.Inject

/**
 * Drives the guest screen: fills the pager with the testimonials and routes the taps as onboarding
 * does.
 */
class GuestScreenController @Inject constructor(
    private val navController: NavController,
    private val startupGraphDirectionsForwarder: StartupGraphDirectionsForwarder
) : GuestScreenViewMvc.Listener {

    /**
     * The pager shows these pages in this order. Each pair holds string resource ids for the
     * testimonial text and its author.
     */
    private val pages = listOf(
        GuestTestimonialModel(R.string.guest_screen_testimonial_appointments, R.string.guest_screen_testimonial_appointments_author),
        GuestTestimonialModel(R.string.guest_screen_testimonial_records, R.string.guest_screen_testimonial_records_author)
    )

    /**
     * This is null until setViewMvc runs. Before that, onStart and onStop do nothing.
     */
    private var viewMvc: GuestScreenViewMvc? = null

    /** The pager's adapter is built from [fragmentManager]. */
    fun setViewMvc(viewMvc: GuestScreenViewMvc, fragmentManager: FragmentManager) {
        this.viewMvc = viewMvc
        viewMvc.setPagerAdapter(GuestScreenAdapter(fragmentManager, pages))
    }

    fun onStart() {
        // Taps are heard only between onStart and onStop. A view set after onStart gets no
        // listener until the next onStart.
        viewMvc?.registerListener(this)
    }

    fun onStop() {
        viewMvc?.unregisterListener(this)
    }

    override fun onContinueAsGuestTap() {
        navController.navigate(R.id.action_guest_screen_fragment_to_guest_activity)
    }

    /** The device has not signed in yet, so the Registered link that comes back is routed as onboarding's. */
    override fun onCreateAccountTap() {
        // This is set before navigate, so the value is in place when the browser destination
        // starts.
        StaticSharedData.createAccountLaunchLocation = StaticSharedData.CreateAccountLaunchLocation.Onboarding
        navController.navigate(
            startupGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser("/registration/self-registration", R.string.login_register)
        )
    }

    override fun onLogInTap() {
        navController.navigate(R.id.action_guest_screen_fragment_to_login_fragment)
    }
}
