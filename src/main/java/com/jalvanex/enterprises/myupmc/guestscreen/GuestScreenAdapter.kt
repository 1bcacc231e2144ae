/*
 * Feeds the guest screen pager one testimonial page per model, in list order; only the page on
 * screen is resumed, and the others stay started.
 */
package com.jalvanex.enterprises.myupmc.guestscreen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.jalvanex.enterprises.myupmc.guestscreen.page.GuestScreenTestimonialPageFragment

/**
 * The guest screen pager's pages, one [GuestScreenTestimonialPageFragment] per [GuestTestimonialModel].
 */
class GuestScreenAdapter(
    fragmentManager: FragmentManager,
    private val pages: List<GuestTestimonialModel>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = pages.size

    /**
     * The pager passes positions below getCount; each call makes a new fragment that carries its
     * model in its arguments.
     */
    override fun getItem(position: Int): Fragment = GuestScreenTestimonialPageFragment.newInstance(pages[position])
}
