/*
 * Inflates the medical records screen, holds its toolbar, title, proxy button and bottom
 * navigation, and gives a controller setters to show, hide or restyle them. User input goes the
 * other way: bottom navigation selections and toolbar navigation clicks become calls on every
 * registered listener. All views are looked up once in init, so every other method depends on
 * construction having set the root view. Toolbar navigation clicks reach listeners only after
 * initToolbarNavigationClickListener has been called.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvanex.enterprises.myupmc.shared.extensions.dpToPixels
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper

class MedicalRecordsViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val contextCompatWrapper: ContextCompatWrapper
) : BaseObservableViewMvc<MedicalRecordsViewMvc.Listener>(), MedicalRecordsViewMvc,
    BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    companion object{
        /**
         * Both offsets are in dp and are turned into pixels with dpToPixels against the current
         * context each time showBadgeOnTab runs.
         */
        const val badgeHorizontalDPOffset = -2
        const val badgeVerticalDPOffset = 4
    }

    override val toolbar: Toolbar
    val pageTitle: TextView
    val bottomNavigation: BottomNavigationView
    val proxyButton: Button

    init {
        // The root view must be set before the findViewById calls below, which search inside it.
        // With attachToRoot false, the caller decides where the view is attached.
        setRootView(inflater.inflate(R.layout.activity_medical_records, parent, false))

        bottomNavigation = findViewById(R.id.medical_records_bottom_navigation)
        pageTitle = findViewById(R.id.medical_records_page_title)
        proxyButton = findViewById(R.id.medical_records_proxy_button)
        toolbar = findViewById(R.id.medical_records_toolbar)
        // Only the bottom navigation is wired here. Toolbar navigation clicks need a separate call
        // to initToolbarNavigationClickListener.
        bottomNavigation.setOnNavigationItemSelectedListener(this)
    }

    override fun disableBottomNavigationTinting() {
        // A null tint list lets each icon draw in its own colors instead of a tint for the
        // selected state.
        bottomNavigation.itemIconTintList = null
    }

    override fun hideBadgeOnTab(tabId: Int) {
        // getOrCreateBadge makes a badge if the tab has none, so hiding a badge on a tab that
        // never showed one still creates it, just invisible.
        val badge = bottomNavigation.getOrCreateBadge(tabId)
        badge.isVisible = false
    }

    override fun hideBottomNavigation() = bottomNavigation.gone()

    override fun hideNavButtons() {
        toolbar.navigationIcon = null
    }

    override fun hideProxyButton() = proxyButton.gone()

    override fun hideToolbar() = toolbar.gone()

    override fun initToolbarNavigationClickListener() {
        toolbar.setNavigationOnClickListener(this)
    }

    override fun setBottomNavigationSelectedTab(tabId: Int) {
        bottomNavigation.selectedItemId = tabId
    }

    override fun setProxyColor(color: ColorStateList) {
        proxyButton.backgroundTintList = color
    }

    override fun setProxyInitial(initial: String) {
        proxyButton.text = initial
    }

    override fun setTitle(title: String) {
        pageTitle.text = title
    }

    override fun showBadgeOnTab(tabId: Int) {
        val badge = bottomNavigation.getOrCreateBadge(tabId)
        badge.isVisible = true
        // Every call sets the color, both offsets and the numberless content description again, so
        // calling it twice leaves the badge the same.
        badge.backgroundColor = contextCompatWrapper.getColor(context, R.color.primaryRaspberry)
        badge.horizontalOffset = badgeHorizontalDPOffset.dpToPixels(context)
        badge.verticalOffset = badgeVerticalDPOffset.dpToPixels(context)
        badge.setContentDescriptionNumberless(getString(R.string.unread_notification))
    }

    override fun showBottomNavigation() = bottomNavigation.visible()

    override fun showChevronButton() {
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
    }

    override fun showCloseButton() {
        toolbar.setNavigationIcon(R.drawable.ic_close)
    }

    override fun showProxyButton() = proxyButton.visible()

    override fun showToolbar() = toolbar.visible()

    /**
     * Each known tab id notifies every listener. An unknown id returns false without notifying
     * anyone.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_appointments -> for (listener in listeners) {
                listener.onAppointmentsTap()
            }
            R.id.navigation_home -> for (listener in listeners) {
                listener.onHomeTap()
            }
            R.id.navigation_medical_records -> for (listener in listeners) {
                listener.onMedicalRecordsTap()
            }
            R.id.navigation_messages -> for (listener in listeners) {
                listener.onMessagesTap()
            }
            R.id.navigation_more -> for (listener in listeners) {
                listener.onMoreTap()
            }
            else -> return false
        }

        // Only the medical records tab is shown as selected on this screen
        return item.itemId == R.id.navigation_medical_records
    }

    /**
     * The view argument is ignored because, within this class, this listener is registered only on
     * the toolbar navigation icon.
     */
    override fun onClick(v: View?) {
        for (listener in listeners) {
            listener.onToolbarNavigationTap()
        }
    }


}
