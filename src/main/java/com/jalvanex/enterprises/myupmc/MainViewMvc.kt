package com.jalvanex.enterprises.myupmc

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The main activity's view: the host of the main navigation graph above the five-tab bottom
 * navigation, whose taps go to the listeners.
 */
interface MainViewMvc : ObservableViewMvc<MainViewMvc.Listener> {
    /**
     * A bottom-bar tap calls exactly one of these, once for each registered listener.
     */
    interface Listener {
        fun onHomeTap()
        fun onAppointmentsTap()
        fun onMessagesTap()
        fun onMedicalRecordsTap()
        fun onMoreTap()
    }

    /** Marks the tab (a navigation_* menu id) as selected without telling the listeners. */
    fun setBottomNavigationSelectedTabWithoutNavigating(itemId: Int)
}
