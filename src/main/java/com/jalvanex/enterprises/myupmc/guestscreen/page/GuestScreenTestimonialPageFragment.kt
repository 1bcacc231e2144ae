/*
 * Shows one testimonial page. newInstance packs the model into a new fragment's arguments, and
 * onCreateView reads it back and hands it, possibly null, to the factory that builds the page
 * view. Because the model lives in the arguments, a fragment the system recreates still finds its
 * page.
 */
package com.jalvanex.enterprises.myupmc.guestscreen.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.guestscreen.GuestTestimonialModel
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One testimonial page of the guest screen; its [GuestTestimonialModel] travels in the fragment's
 * arguments.
 */
@AndroidEntryPoint(Fragment::class)
class GuestScreenTestimonialPageFragment : Hilt_GuestScreenTestimonialPageFragment() {

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Null when there are no arguments or no model under the key; the page then keeps its
        // layout's text.
        val model = arguments?.let { BundleCompat.getParcelable(it, ARGUMENT_MODEL, GuestTestimonialModel::class.java) }

        return viewMvcFactory.getGuestScreenTestimonialPageViewMvc(model, container).rootView
    }

    companion object {
        private const val ARGUMENT_MODEL = "model"

        fun newInstance(model: GuestTestimonialModel): GuestScreenTestimonialPageFragment = GuestScreenTestimonialPageFragment().apply {
            // Arguments are set before the fragment is attached to anything.
            arguments = Bundle().apply { putParcelable(ARGUMENT_MODEL, model) }
        }
    }
}
