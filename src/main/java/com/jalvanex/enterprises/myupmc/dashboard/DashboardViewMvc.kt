package com.jalvanex.enterprises.myupmc.dashboard

import android.content.res.ColorStateList
import com.jalvanex.enterprises.myupmc.appointments.nextappointment.NextAppointmentCard
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The dashboard screen's view: greeting, profile (proxy) bubble, notifications entry with its
 * count, the next appointment card, the care actions and the content cards.
 */
interface DashboardViewMvc : ObservableViewMvc<DashboardViewMvc.Listener> {
    /**
     * One callback for each tappable entry on the screen.
     */
    interface Listener {
        fun onExploreOtherCareOptionsTap()
        fun onFindAProviderTap()
        fun onNotificationsButtonTap()
        fun onProxyButtonTap()
    }

    /**
     * Exposed so the owner can drive the card directly.
     */
    val nextAppointmentCard: NextAppointmentCard

    fun setContentCardsAdapter(adapter: DashboardContentCardListAdapter)

    /** Greets [name] by the time of day. */
    fun setGreeting(name: String?)

    /** A count of 0 hides the badge. */
    fun setNotificationsCount(count: Int)

    /**
     * initial becomes the bubble's text, and bubbleColor its background tint.
     */
    fun showProxyButton(bubbleColor: ColorStateList, initial: String)

    fun hideProxyButton()
}
