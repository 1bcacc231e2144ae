/*
 * Inflates the onboarding layout and binds its buttons, pager and dot indicator. It registers
 * itself as the click listener for the four tappable views and as the pager's page-change
 * listener. Taps and scroll progress become calls on every registered listener, while the setters
 * let a controller push an adapter and colors into the bound views.
 */
package com.jalvanex.enterprises.myupmc.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

class OnBoardingViewMvcImpl (
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val activity: FragmentActivity?
) : BaseObservableViewMvc<OnBoardingViewMvc.Listener>(), OnBoardingViewMvc, View.OnClickListener, ViewPager.OnPageChangeListener {

    val background: ImageView
    val continueAsGuest: TextView
    val createAccount: TextView
    val loginButton: Button
    val pager: ViewPager
    val pagingIndicator: WormDotsIndicator
    val termsAndConditions: TextView

    override var pagerCurrentIndex: Int
        get() = pager.currentItem
        set(value) {}

    init {
        // With attachToRoot false, the parent only supplies layout params, and the fragment
        // framework attaches the returned view.
        val rootView = inflater.inflate(R.layout.onboarding_fragment, parent, false)
        setRootView(rootView)

        background = rootView.findViewById(R.id.onboarding_background_texture)
        continueAsGuest = rootView.findViewById(R.id.onboarding_guest)
        createAccount = rootView.findViewById(R.id.onboarding_create_account)
        loginButton = rootView.findViewById(R.id.onboarding_login)
        pager = rootView.findViewById(R.id.onboarding_pager)
        pagingIndicator = rootView.findViewById(R.id.onboarding_pager_dots_indicator)
        termsAndConditions = rootView.findViewById(R.id.onboarding_guest_terms)

        continueAsGuest.setOnClickListener(this)
        createAccount.setOnClickListener(this)
        loginButton.setOnClickListener(this)
        pager.addOnPageChangeListener(this)
        termsAndConditions.setOnClickListener(this)

        // Tapping a dot does not change the page, so paging comes from swiping the pager.
        pagingIndicator.dotsClickable = false
    }

    override fun onClick(v: View?) {
        // The clicked view is matched against each bound view; a null view, or one that matches
        // none of them, notifies nobody.
        when (v) {
            continueAsGuest -> {
                listeners.forEach {
                    it.onContinueAsGuestTap()
                }
            }
            createAccount -> {
                listeners.forEach {
                    it.onCreateAccountTap()
                }
            }
            loginButton -> {
                listeners.forEach {
                    it.onLogInTap()
                }
            }
            termsAndConditions -> {
                listeners.forEach {
                    it.onTermsAndConditionsTap()
                }
            }
        }
    }


    /**
     * Called repeatedly during a drag: position is the page on the left and positionOffset runs
     * from 0 toward 1. For example, halfway from page 1 to page 2 gives (1, 0.5).
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        listeners.forEach {
            it.onPagerScroll(position, positionOffset)
        }
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
        /**
         * The view mvc should be passive and not include any logic. We'll leave this function blank.
         */
    }

    override fun setPagerAdapter(adapter: OnBoardingAdapter) {
        pager.adapter = adapter
        // The indicator is attached after the adapter so it sees the pager's pages when it builds
        // its dots.
        pagingIndicator.setViewPager(pager)
    }

    override fun setPagerBackgroundColor(color: Int) {
        background.setBackgroundColor(color)
    }

    override fun setStatusBarColor(color: Int) {
        // Does nothing when the view was built without an activity or the activity has no window.
        activity?.window?.statusBarColor = color
    }
}
