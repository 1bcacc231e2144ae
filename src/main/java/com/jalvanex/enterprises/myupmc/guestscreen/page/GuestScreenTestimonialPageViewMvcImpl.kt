/*
 * Builds one testimonial page view at construction: it inflates the page layout and, when a model
 * is given, fills the two text views from its string resource ids.
 */
package com.jalvanex.enterprises.myupmc.guestscreen.page

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.guestscreen.GuestTestimonialModel
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * One testimonial page: the model's testimonial and its author.
 */
class GuestScreenTestimonialPageViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val model: GuestTestimonialModel?
) : BaseObservableViewMvc<GuestScreenTestimonialPageViewMvc.Listener>(), GuestScreenTestimonialPageViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.guest_screen_testimonial_page_fragment, parent, false))
        // A null model leaves both text views as the layout defines them.
        model?.let {
            findViewById<TextView>(R.id.guest_screen_testimonial).setText(it.testimonial)
            findViewById<TextView>(R.id.guest_screen_testimonial_author).setText(it.author)
        }
    }
}
