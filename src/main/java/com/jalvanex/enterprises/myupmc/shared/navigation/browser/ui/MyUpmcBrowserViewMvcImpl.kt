/*
 * Builds the browser screen from the activity_myupmc_browser layout and keeps references to its
 * toolbar, loader, title, proxy button, web view and bottom navigation. Callers change the screen
 * through show, hide and setter calls on those views. User input goes the other way: bottom
 * navigation selections and toolbar navigation clicks are forwarded to every registered listener.
 * The bottom navigation forwarding is wired in init, but toolbar clicks reach listeners only after
 * initToolbarNavigationClickListener has been called.
 */
package com.jalvanex.enterprises.myupmc.shared.navigation.browser.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.jalvanex.enterprises.myupmc.shared.R
import com.jalvanex.enterprises.myupmc.shared.extensions.dpToPixels
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper

class MyUpmcBrowserViewMvcImpl(
  inflater: LayoutInflater, parent: ViewGroup?,
  private val contextCompatWrapper: ContextCompatWrapper
):
  BaseObservableViewMvc<MyUpmcBrowserViewMvc.Listener>(), MyUpmcBrowserViewMvc,
  NavigationBarView.OnItemSelectedListener, View.OnClickListener {

  private companion object {
    /**
     * Badge offsets are kept in dp and converted to pixels with the current context each time a
     * badge is shown.
     */
    private const val BADGE_HORIZONTAL_OFFSET_IN_DP = -2
    private const val BADGE_VERTICAL_OFFSET_IN_DP = 4
  }

  override val toolbar: Toolbar
  override val browserContainer: CoordinatorLayout
  /**
   * Unlike the other views, this is nullable and mutable, so holders of the interface can replace
   * or clear it after init assigns it.
   */
  override var webView: WebView? = null
  val loader: RelativeLayout
  val bottomNavigation: BottomNavigationView
  val pageTitle: TextView
  val proxyButton: Button

  init {
    // The layout is inflated without attaching it to the parent. It is set as the root first so
    // the lookups below have a view tree to search.
    setRootView(inflater.inflate(R.layout.activity_myupmc_browser, parent, false))
    bottomNavigation = findViewById(R.id.browser_bottom_navigation)
    browserContainer = findViewById(R.id.myupmc_browser_holder)
    loader = findViewById(R.id.myupmc_browser_loader)
    pageTitle = findViewById(R.id.browser_page_title)
    proxyButton = findViewById(R.id.browser_proxy_button)
    toolbar = findViewById(R.id.browser_toolbar)
    webView = findViewById(R.id.myupmc_browser_webview)
    // Tab selections reach listeners from construction onward, with no separate init call.
    bottomNavigation.setOnItemSelectedListener(this)
  }

  override fun disableBottomNavigationTinting() {
    // A null tint list makes the icons draw in their own drawable colors instead of a tint.
    bottomNavigation.itemIconTintList = null
  }

  override fun hideBadgeOnTab(tabId: Int) {
    // getOrCreateBadge creates the badge if it is missing, so hiding works even when
    // showBadgeOnTab was never called for this tab.
    val badge = bottomNavigation.getOrCreateBadge(tabId)
    badge.isVisible = false
  }

  override fun hideBottomNavigationBar() {
    bottomNavigation.gone()
  }

  override fun hideLoading() {
    loader.gone()
  }

  override fun hideProxy() {
    proxyButton.gone()
  }

  override fun hideToolbar() {
    toolbar.gone()
  }

  override fun initToolbarNavigationClickListener() {
    toolbar.setNavigationOnClickListener(this)
  }

  override fun setBottomNavigationSelectedTab(tabId: Int) {
    // Setting selectedItemId runs the item-selected listener, so this reaches
    // onNavigationItemSelected and notifies listeners just like a tap.
    bottomNavigation.selectedItemId = tabId
  }

  /**
   * Checks the menu item directly, so no listener is told about a tap. The tabId must be in the
   * menu, because findItem returns null for unknown ids.
   */
  override fun setBottomNavigationSelectedTabWithoutNavigating(tabId: Int) {
    val item: MenuItem = bottomNavigation.menu.findItem(tabId)
    item.isChecked = true
  }

  override fun setProxyColor(color: ColorStateList) {
    proxyButton.backgroundTintList = color
  }

  override fun setProxyInitial(initial: String) {
    proxyButton.text = initial
  }

  override fun setTitle(title: String) {
    // The title is also written into the loader's description, so screen readers announce what is
    // loading.
    loader.contentDescription = context.getString(
      R.string.myupmc_browser_loading_spinner_accessible_description, title
    )
    pageTitle.text = title
  }

  override fun showBadgeOnTab(tabId: Int) {
    val badge = bottomNavigation.getOrCreateBadge(tabId)
    badge.isVisible = true
    badge.backgroundColor = contextCompatWrapper.getColor(context, R.color.primaryRaspberry)
    badge.horizontalOffset = BADGE_HORIZONTAL_OFFSET_IN_DP.dpToPixels(context)
    badge.verticalOffset = BADGE_VERTICAL_OFFSET_IN_DP.dpToPixels(context)
    // The badge carries no number, so its spoken description is this fixed unread-notification
    // text.
    badge.setContentDescriptionNumberless(getString(R.string.unread_notification))
  }

  override fun showBottomNavigation() {
    bottomNavigation.visible()
  }

  override fun showLoading() {
    loader.visible()
  }

  override fun showProxy() {
    proxyButton.visible()
  }

  override fun showToolbar() {
    toolbar.visible()
  }

  /**
   * Returns true for the five known tab ids so the tab shows as selected. Any other id returns
   * false, and no listener is called.
   */
  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.navigation_home -> {
        for (listener in listeners) {
          listener.onHomeTap()
        }
        return true
      }
      R.id.navigation_appointments -> {
        for (listener in listeners) {
          listener.onAppointmentsTap()
        }
        return true
      }
      R.id.navigation_messages -> {
        for (listener in listeners) {
          listener.onMessagesTap()
        }
        return true
      }
      R.id.navigation_medical_records -> {
        for (listener in listeners) {
          listener.onMedicalRecordsTap()
        }
        return true
      }
      R.id.navigation_more -> {
        for (listener in listeners) {
          listener.onMoreTap()
        }
        return true
      }
    }
    return false
  }

  /**
   * Every click routed here counts as a close tap. In this class, only the toolbar navigation icon
   * is registered.
   */
  override fun onClick(v: View) {
    for (listener in listeners) {
      listener.onCloseButtonTap()
    }
  }
}
