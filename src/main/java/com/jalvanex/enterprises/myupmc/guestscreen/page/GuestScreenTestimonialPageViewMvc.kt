package com.jalvanex.enterprises.myupmc.guestscreen.page

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * One testimonial page of the guest screen.
 * No code calls a member of it, so it offers only its root view and listener registration.
 */
interface GuestScreenTestimonialPageViewMvc : ObservableViewMvc<GuestScreenTestimonialPageViewMvc.Listener> {
    /**
     * This is empty because a testimonial page reports no events.
     */
    interface Listener
}
