package com.jalvanex.enterprises.myupmc.medicalrecords

import android.content.res.ColorStateList
import androidx.appcompat.widget.Toolbar
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The medical records activity's view: toolbar (title, proxy bubble, navigation icon), the host
 * of the medical records graph and the five-tab bottom navigation.
 */
interface MedicalRecordsViewMvc : ObservableViewMvc<MedicalRecordsViewMvc.Listener> {
    val toolbar: Toolbar

    fun disableBottomNavigationTinting()
    fun hideBadgeOnTab(tabId: Int)
    fun hideBottomNavigation()
    /**
     * Removes the toolbar's navigation icon. showChevronButton and showCloseButton choose which
     * icon shows.
     */
    fun hideNavButtons()
    fun hideProxyButton()
    fun hideToolbar()
    fun initToolbarNavigationClickListener()
    /**
     * tabId is a bottom navigation menu item id such as R.id.navigation_medical_records. The badge
     * calls take the same ids.
     */
    fun setBottomNavigationSelectedTab(tabId: Int)
    fun setProxyColor(color: ColorStateList)
    fun setProxyInitial(initial: String)
    fun setTitle(title: String)
    fun showBadgeOnTab(tabId: Int)
    fun showBottomNavigation()
    fun showChevronButton()
    fun showCloseButton()
    fun showProxyButton()
    fun showToolbar()

    interface Listener {
        fun onAppointmentsTap()
        fun onHomeTap()
        fun onMedicalRecordsTap()
        fun onMessagesTap()
        fun onMoreTap()
        // A tap on the toolbar's navigation icon. The host goes up, or finishes at the graph's
        // start.
        fun onToolbarNavigationTap()
    }
}
