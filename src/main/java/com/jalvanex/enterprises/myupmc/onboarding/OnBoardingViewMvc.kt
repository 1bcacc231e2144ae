package com.jalvanex.enterprises.myupmc.onboarding

import androidx.annotation.ColorInt
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * A passive onboarding screen that reports taps and pager scrolling to its listeners and takes
 * colors and an adapter from its controller.
 */
interface OnBoardingViewMvc : ObservableViewMvc<OnBoardingViewMvc.Listener> {
    /**
     * Every callback is delivered to each registered listener, in the order the listeners are
     * stored.
     */
    interface Listener {
        /**
         * To give a chance for clients to respond when a user taps the continue as guest button.
         */
        fun onContinueAsGuestTap()

        /**
         * To give a chance for clients to respond when a user taps the create account button.
         */
        fun onCreateAccountTap()

        /**
         * To give a chance for clients to respond when a user taps the log in button.
         */
        fun onLogInTap()

        /**
         * To give a chance for clients to respond when a pager scrolls left/right.
         *
         * @param position The position of the current page
         * @param positionOffset The offset of the scroll
         */
        fun onPagerScroll(position: Int, positionOffset: Float)

        /**
         * To give a chance for clients to respond when a user taps the terms and conditions text.
         */
        fun onTermsAndConditionsTap()
    }

    /** The pager's current position */
    var pagerCurrentIndex: Int

    /**
     * Adds the [adapter] to the pager to be displayed.
     *
     * @param adapter The [OnBoardingAdapter] containing each page's content.
     */
    fun setPagerAdapter(adapter : OnBoardingAdapter)

    /**
     * Changes the pager background color to the given [color].
     *
     * @param color The color to set the pager background
     */
    fun setPagerBackgroundColor(@ColorInt color : Int)

    /**
     * Changes the window status bar color to the given [color].
     *
     * @param color The color to set the window status bar
     */
    fun setStatusBarColor(@ColorInt color : Int)
}
