/*
 * Robolectric tests for MyUpmcBrowserActivity, launched with the intent that login's
 * forgot-password link starts. browserIntentFromLogin captures that intent from a real app start.
 * One test adds extras to it to show the tabs and the profiles bubble. base is the backend address
 * from start, which the loaded URL must begin with.
 */
package com.jalvanex.enterprises.myupmc.shared.navigation.browser.ui

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvanex.enterprises.myupmc.App
import com.jalvanex.enterprises.myupmc.AppDriver
import com.jalvanex.enterprises.myupmc.LoggedInStart
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.services.SessionCountService
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyUpmcBrowserTest {

    /**
     * Set in setUp from start's return value, before any test builds an expected URL.
     */
    private lateinit var base: String

    @Before
    fun setUp() {
        base = BackendStandIn.start()
    }

    @After
    fun tearDown() {
        BackendStandIn.shutdown()
    }

    @Test
    fun forgotPasswordOpensThePageOnTheWebBaseUrlWithTitleAndClose() {
        val intent = browserIntentFromLogin()
        ActivityScenario.launch<MyUpmcBrowserActivity>(intent).onActivity { browser ->
            assertEquals("Forgot Password", browser.findViewById<TextView>(R.id.browser_page_title).text.toString())
            // Right after launch the loader is still shown over the page.
            assertTrue(browser.findViewById<View>(R.id.myupmc_browser_loader).isShown)
            assertEquals("$base/login/forgot-password", shadowOf(browser.findViewById<WebView>(R.id.myupmc_browser_webview)).lastLoadedUrl)
            assertFalse(browser.findViewById<View>(R.id.browser_bottom_navigation).isShown)
            assertFalse(browser.findViewById<View>(R.id.browser_proxy_button).isShown)

            // The close icon is the toolbar's navigation button.
            val toolbar = browser.findViewById<Toolbar>(R.id.browser_toolbar)
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            assertTrue(browser.isFinishing)
        }
    }

    @Test
    fun tabsAndTheActiveProfilesBubbleShowAsTheArgumentsSay() {
        val intent = browserIntentFromLogin()
            .putExtra("showNavBar", true)
            .putExtra("showProxyBubble", true)
            .putExtra("selectedNavBarTab", SelectedNavBarTab.APPOINTMENTS)
        // Signed in only after the intent is captured, since capturing it waits for the login
        // screen.
        LoggedInStart.signIn()
        ActivityScenario.launch<MyUpmcBrowserActivity>(intent).onActivity { browser ->
            val tabs = browser.findViewById<BottomNavigationView>(R.id.browser_bottom_navigation)
            assertTrue(tabs.isShown)
            assertTrue(tabs.menu.findItem(R.id.navigation_appointments).isChecked)
            val proxyBubble = browser.findViewById<TextView>(R.id.browser_proxy_button)
            assertTrue(proxyBubble.isShown)
            assertEquals("A", proxyBubble.text.toString())

            // Tapping the More tab finishes the browser rather than navigating inside it.
            tabs.findViewById<View>(R.id.navigation_more).performClick()
            assertTrue(browser.isFinishing)
        }
    }

    /** The browser intent that login's forgot-password link starts, from the app's start. */
    private fun browserIntentFromLogin(): Intent {
        // Without a counted session the start lands on onboarding, as freshInstallGoesToOnboarding
        // shows; one counted session lets it reach login.
        SessionCountService(ApplicationProvider.getApplicationContext<App>()).incrementSessionCount()
        // Assigned inside the lambda; the !! on return fails the test if the link started nothing.
        var intent: Intent? = null
        AppDriver.launch().onActivity { activity ->
            val nav = (activity as FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<NavHostFragment>().first().navController
            AppDriver.settleUntil { nav.currentDestination?.id == R.id.login_fragment }
            activity.findViewById<View>(R.id.login_forgot_password).performClick()
            intent = AppDriver.nextStartedActivity(activity)
        }
        return intent!!
    }
}
