/*
 * Inflates the dashboard layout once at construction and looks up each child view it needs. It
 * listens to the four buttons itself and forwards every tap to all registered listeners. Outside
 * callers use the setters to change the greeting, notification badge, proxy bubble and content
 * card adapter. The greeting reads the current hour from the injected calendar each time it is
 * set.
 */
package com.jalvanex.enterprises.myupmc.dashboard

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.appointments.nextappointment.NextAppointmentCard
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.ViewCompatWrapper
import java.util.Calendar

/**
 * Inflates dashboard_fragment and forwards taps on its entries to the registered listeners.
 */
class DashboardViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val viewCompatWrapper: ViewCompatWrapper,
    private val calendar: Calendar
) : BaseObservableViewMvc<DashboardViewMvc.Listener>(), DashboardViewMvc, View.OnClickListener {

    /**
     * Looked up from the inflated layout in init, so it is ready as soon as the view is
     * constructed.
     */
    override val nextAppointmentCard: NextAppointmentCard

    private val contentCardsList: RecyclerView
    private val findAProviderButton: Button
    private val greeting: TextView
    private val notificationsBadge: TextView
    private val notificationsButton: Button
    private val otherCareOptionsButton: Button
    private val proxyButton: Button

    init {
        // attachToRoot is false, so parent only supplies layout params; the fragment returns this
        // root and the system attaches it. The root must be set before the findViewById calls
        // below can find anything.
        setRootView(inflater.inflate(R.layout.dashboard_fragment, parent, false))
        contentCardsList = findViewById(R.id.dashboard_content_cards_list)
        findAProviderButton = findViewById(R.id.dashboard_find_a_provider_button)
        greeting = findViewById(R.id.dashboard_greeting)
        nextAppointmentCard = findViewById(R.id.dashboard_next_appointment_card)
        notificationsBadge = findViewById(R.id.dashboard_notifications_badge)
        notificationsButton = findViewById(R.id.dashboard_notifications_button)
        otherCareOptionsButton = findViewById(R.id.dashboard_other_care_options_button)
        proxyButton = findViewById(R.id.dashboard_proxy_button)

        // One click listener serves all four buttons, and onClick tells them apart by comparing
        // the view it receives.
        listOf(findAProviderButton, notificationsButton, otherCareOptionsButton, proxyButton).forEach {
            it.setOnClickListener(this)
        }
    }

    override fun setContentCardsAdapter(adapter: DashboardContentCardListAdapter) {
        contentCardsList.adapter = adapter
    }

    override fun setGreeting(name: String?) {
        // The calendar's time is reset to now before the hour is read. Without this, a reused
        // calendar would report the hour from its last use. The injected instance is changed in
        // place.
        val hour = calendar.apply { timeInMillis = System.currentTimeMillis() }.get(Calendar.HOUR_OF_DAY)
        val greetingText = getString(
            when {
                // The hour runs from 0 to 23. For example, 11 gives morning, 12 and 16 give
                // afternoon, and 17 through 23 give evening.
                hour < 12 -> R.string.dashboard_greeting_morning
                hour < 17 -> R.string.dashboard_greeting_afternoon
                else -> R.string.dashboard_greeting_evening
            }
        )
        // A null, empty or whitespace-only name shows the time-of-day greeting alone. Any other
        // name is formatted together with that greeting into the with-name string.
        greeting.text = if (name.isNullOrBlank()) greetingText else getString(R.string.dashboard_greeting_with_name, greetingText, name)
    }

    override fun setNotificationsCount(count: Int) {
        notificationsBadge.text = count.toString()
        // The text is set even for 0, but any count of 0 or less hides the badge. For example, 3
        // shows "3" and 0 hides it.
        if (count > 0) notificationsBadge.visible() else notificationsBadge.gone()
    }

    override fun showProxyButton(bubbleColor: ColorStateList, initial: String) {
        proxyButton.text = initial
        proxyButton.backgroundTintList = bubbleColor
        // The text and tint are set before the bubble is shown, so it never appears with stale
        // values.
        proxyButton.visible()
    }

    override fun hideProxyButton() {
        // Only hides the bubble; the last text and tint stay until the next showProxyButton call.
        proxyButton.gone()
    }

    override fun onClick(v: View?) {
        // Each registered listener gets the same callback. A view that is none of the four buttons
        // matches no branch and is ignored.
        for (listener in listeners) {
            when (v) {
                findAProviderButton -> listener.onFindAProviderTap()
                notificationsButton -> listener.onNotificationsButtonTap()
                otherCareOptionsButton -> listener.onExploreOtherCareOptionsTap()
                proxyButton -> listener.onProxyButtonTap()
            }
        }
    }
}
