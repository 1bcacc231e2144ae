/*
 * The in-app browser's view as MyUpmcBrowserActivity drives it: show and hide calls for each part,
 * title and proxy setters, and tab selection by menu item id. The toolbar is exposed so the
 * activity can set the navigation icon, and webView is nullable, so callers reach it through safe
 * calls.
 */
package com.jalvanex.enterprises.myupmc.shared.navigation.browser.ui

import android.content.res.ColorStateList
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The in-app browser's view: toolbar with title and close icon, loader, web view, proxy bubble and
 * the bottom tabs.
 */
interface MyUpmcBrowserViewMvc : ObservableViewMvc<MyUpmcBrowserViewMvc.Listener> {

    /**
     * Called only while registered; the activity registers itself from onStart to onStop.
     */
    interface Listener {
        fun onHomeTap()
        fun onAppointmentsTap()
        fun onMessagesTap()
        fun onMedicalRecordsTap()
        fun onMoreTap()
        fun onCloseButtonTap()
    }

    val toolbar: Toolbar
    val browserContainer: CoordinatorLayout
    var webView: WebView?

    fun disableBottomNavigationTinting()
    fun hideBadgeOnTab(tabId: Int)
    fun hideBottomNavigationBar()
    fun hideLoading()
    fun hideProxy()
    fun hideToolbar()
    /**
     * The activity calls this only after setting the close icon, so the icon's tap reaches
     * onCloseButtonTap.
     */
    fun initToolbarNavigationClickListener()
    fun setBottomNavigationSelectedTab(tabId: Int)
    fun setBottomNavigationSelectedTabWithoutNavigating(tabId: Int)
    fun setProxyColor(color: ColorStateList)
    fun setProxyInitial(initial: String)
    fun setTitle(title: String)
    fun showBadgeOnTab(tabId: Int)
    fun showBottomNavigation()
    fun showLoading()
    fun showProxy()
    fun showToolbar()
}
