/*
 * Builds the guest screen's view once, at construction: it inflates the layout unattached, finds
 * the pager and its dots, and wires the three buttons to notify every registered listener. The
 * adapter arrives later through setPagerAdapter, which also binds the dots to the pager.
 */
package com.jalvanex.enterprises.myupmc.guestscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

/**
 * Inflates guest_screen_fragment: the testimonial pager with its dots (not clickable, as on
 * onboarding) and the three taps.
 */
class GuestScreenViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<GuestScreenViewMvc.Listener>(), GuestScreenViewMvc {

    private val pager: ViewPager
    private val pagingIndicator: WormDotsIndicator

    init {
        // With false, the parent only supplies layout params; whoever hosts the root view attaches
        // it.
        setRootView(inflater.inflate(R.layout.guest_screen_fragment, parent, false))
        pager = findViewById(R.id.guest_screen_pager)
        pagingIndicator = findViewById(R.id.guest_screen_pager_dots_indicator)
        pagingIndicator.dotsClickable = false
        // A tap goes to the listeners registered at that moment; with none, as outside the
        // controller's onStart to onStop span, the tap does nothing.
        findViewById<View>(R.id.guest_screen_login).setOnClickListener { listeners.forEach { it.onLogInTap() } }
        findViewById<View>(R.id.guest_screen_create_account).setOnClickListener { listeners.forEach { it.onCreateAccountTap() } }
        findViewById<View>(R.id.guest_screen_guest).setOnClickListener { listeners.forEach { it.onContinueAsGuestTap() } }
    }

    override fun setPagerAdapter(adapter: GuestScreenAdapter) {
        pager.adapter = adapter
        // Bound after the adapter is set, so the dots follow the new adapter's pages.
        pagingIndicator.setViewPager(pager)
    }
}
