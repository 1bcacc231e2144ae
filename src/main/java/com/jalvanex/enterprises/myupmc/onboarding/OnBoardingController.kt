package com.jalvanex.enterprises.myupmc.onboarding

import android.content.Context
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.services.OnboardingInteractionService
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import javax.inject.Inject

/**
 * Drives the onboarding screen: fills the pager with the pages, blends the pages' colours into the
 * background and status bar while the pager scrolls, routes the taps, and shows the
 * registered-from-onboarding dialog when the screen was opened with justRegistered. Each tap
 * counts as an interaction with onboarding.
 */
class OnBoardingController @Inject constructor(
    private val context: Context,
    private val contextCompatWrapper: ContextCompatWrapper,
    private val navController: NavController,
    private val onboardingInteractionService: OnboardingInteractionService,
    private val startupGraphDirectionsForwarder: StartupGraphDirectionsForwarder
) : OnBoardingViewMvc.Listener {

    /**
     * This is the pager order. Only the first page shows the swipe hint, and the last page's
     * colour blends only with itself.
     */
    private val pages = listOf(
        OnBoardingModel(
            color = R.color.onboarding_page_welcome,
            description = R.string.onboarding_page_welcome_description,
            displaySwipeToLearn = true,
            image = R.drawable.onboarding_page_welcome,
            title = R.string.onboarding_page_welcome_title
        ),
        OnBoardingModel(
            color = R.color.onboarding_page_appointments,
            description = R.string.onboarding_page_appointments_description,
            displaySwipeToLearn = false,
            image = R.drawable.onboarding_page_appointments,
            title = R.string.onboarding_page_appointments_title
        ),
        OnBoardingModel(
            color = R.color.onboarding_page_records,
            description = R.string.onboarding_page_records_description,
            displaySwipeToLearn = false,
            image = R.drawable.onboarding_page_records,
            title = R.string.onboarding_page_records_title
        )
    )

    /**
     * Set by the fragment before setViewMvc; while it is null, no adapter is installed and the
     * pager stays empty.
     */
    private var fragmentManager: FragmentManager? = null
    private var safeArgs: OnBoardingFragmentArgs? = null
    private var viewMvc: OnBoardingViewMvc? = null

    fun setSafeArgs(args: OnBoardingFragmentArgs) {
        safeArgs = args
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    /**
     * Needs the fragment manager set first: the pager's adapter is built from it.
     */
    fun setViewMvc(viewMvc: OnBoardingViewMvc) {
        this.viewMvc = viewMvc
        fragmentManager?.let { viewMvc.setPagerAdapter(OnBoardingAdapter(it, pages)) }
        // Colours the background and status bar for the current page at once, before any scroll
        // event arrives.
        onPagerScroll(viewMvc.pagerCurrentIndex, 0f)
    }

    fun onStart() {
        // Taps reach this controller only between onStart and onStop.
        viewMvc?.registerListener(this)
    }

    fun onResume() {
        // Shown once: the arguments are dropped after the dialog is opened.
        if (safeArgs?.justRegistered == true) {
            safeArgs = null
            navController.navigate(R.id.action_on_boarding_fragment_to_registered_from_on_boarding_dialog_fragment)
        }
    }

    fun onPause() {
    }

    fun onStop() {
        viewMvc?.unregisterListener(this)
    }

    override fun onContinueAsGuestTap() {
        // Counted before navigating, once per tap, including repeat taps.
        countInteraction()
        navController.navigate(R.id.action_on_boarding_fragment_to_guest_activity)
    }

    /**
     * Same registration page as the login screen's create account; the Registered link that
     * comes back is routed by where it started.
     */
    override fun onCreateAccountTap() {
        countInteraction()
        // Set before the browser opens, so it is already in place when the link comes back.
        StaticSharedData.createAccountLaunchLocation = StaticSharedData.CreateAccountLaunchLocation.Onboarding
        navController.navigate(
            startupGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(
                "/registration/self-registration",
                R.string.login_register
            )
        )
    }

    override fun onLogInTap() {
        countInteraction()
        navController.navigate(R.id.action_on_boarding_fragment_to_login_fragment)
    }

    /**
     * Blends the colour of the page at [position] into the next page's by [positionOffset] (0 =
     * this page, 1 = the next).
     */
    override fun onPagerScroll(position: Int, positionOffset: Float) {
        // A position outside pages leaves the colours unchanged.
        val page = pages.getOrNull(position) ?: return
        // Example: at position 0 with an offset of 0.25, the colour is a quarter of the way from
        // welcome to appointments. On the last page it stays fixed.
        val nextPage = pages.getOrNull(position + 1) ?: page
        val color = ColorUtils.blendARGB(
            contextCompatWrapper.getColor(context, page.color),
            contextCompatWrapper.getColor(context, nextPage.color),
            positionOffset
        )
        viewMvc?.setPagerBackgroundColor(color)
        viewMvc?.setStatusBarColor(color)
    }

    override fun onTermsAndConditionsTap() {
        countInteraction()
        navController.navigate(R.id.action_on_boarding_fragment_to_terms_and_conditions_fragment)
    }

    private fun countInteraction() {
        // Counts every tap on a route, whatever the destination.
        onboardingInteractionService.interactionCount++
    }
}
