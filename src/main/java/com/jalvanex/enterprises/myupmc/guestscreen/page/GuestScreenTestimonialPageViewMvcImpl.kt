package com.jalvanex.enterprises.myupmc.guestscreen.page

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.guestscreen.GuestTestimonialModel
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates guest_screen_testimonial_page_fragment, a layout with only its root.
 */
class GuestScreenTestimonialPageViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val model: GuestTestimonialModel?
) : BaseObservableViewMvc<GuestScreenTestimonialPageViewMvc.Listener>(), GuestScreenTestimonialPageViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.guest_screen_testimonial_page_fragment, parent, false))
    }
}
