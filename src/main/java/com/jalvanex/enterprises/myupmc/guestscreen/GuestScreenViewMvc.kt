package com.jalvanex.enterprises.myupmc.guestscreen

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The guest screen's view: testimonial pages in a pager, and onboarding's log in, create account
 * and continue as guest taps reported to its listeners.
 */
interface GuestScreenViewMvc : ObservableViewMvc<GuestScreenViewMvc.Listener> {
    /**
     * Every registered listener gets each tap. The three methods match the screen's three buttons.
     */
    interface Listener {
        fun onContinueAsGuestTap()

        fun onCreateAccountTap()

        fun onLogInTap()
    }

    fun setPagerAdapter(adapter: GuestScreenAdapter)
}
