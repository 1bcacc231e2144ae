package com.jalvanex.enterprises.myupmc.more

import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvanex.enterprises.myupmc.AppDriver
import com.jalvanex.enterprises.myupmc.LoggedInStart
import com.jalvanex.enterprises.myupmc.LoggedInStart.navController
import com.jalvanex.enterprises.myupmc.LoggedInStart.tap
import com.jalvanex.enterprises.myupmc.LoggedInStart.texts
import com.jalvanex.enterprises.myupmc.MainActivity
import com.jalvanex.enterprises.myupmc.MainGraphDirections
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.StartupActivity
import com.jalvanex.enterprises.myupmc.shared.auth.domain.model.RedirectUri
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule
import com.jalvanex.enterprises.myupmc.stubs.AnalyticsRecorder
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import com.jalvanex.enterprises.myupmc.stubs.RemoteConfigStandIn
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MoreTest {

    @Before
    fun signIn() = LoggedInStart.signIn(beforeLoading = { BackendStandIn.state.getAsJsonObject("coverages").remove("u-1001") })

    @After
    fun stopBackend() = BackendStandIn.shutdown()

    /**
     * Settles first so pending navigation has been applied before the destination is read.
     */
    private fun destination(activity: MainActivity): Int? {
        AppDriver.settle()
        return navController(activity).currentDestination?.id
    }

    private fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle()
    }

    /**
     * Gives null when no activity has been started since the last read.
     */
    private fun startedBrowserUrl(activity: MainActivity): String? {
        AppDriver.settle()
        return AppDriver.nextStartedActivity(activity)?.getStringExtra("baseUrl")
    }

    private fun openMoreTab(activity: MainActivity) {
        // Runs before the tab is selected; the tab is then picked by setting the bottom bar's
        // selected item.
        LoggedInStart.landMissingScreens(activity)
        activity.findViewById<BottomNavigationView>(R.id.main_bottom_navigation).selectedItemId = R.id.navigation_more
        AppDriver.settle()
    }

    @Test
    fun theMoreTabShowsTheProfileAndItsEntriesLeadToTheirDestinations() {
        LoggedInStart.startMainActivity().onActivity { activity ->
            openMoreTab(activity)
            val root = activity.window.decorView
            assertTrue(texts(root).containsAll(listOf("Alex Sample", "Switch Profile", "Insurance Plans", "Version 1.0.0")))
            // No active health plan, estimates off in the remote config.
            assertTrue(texts(root).none { it in listOf("Health Plan", "Estimates") })
            // The proxy has a questionnaire waiting.
            AppDriver.settleUntil { activity.findViewById<View>(R.id.more_proxy_badge).isShown }

            tap(root, "Billing Center")
            assertEquals(R.id.billing_center_fragment, destination(activity))
            // The web billing center under its title, signed in with the session's token.
            assertTrue("Billing Center" in texts(AppDriver.currentFragment(activity)!!.requireView()))
            shadowOf(activity.findViewById<WebView>(R.id.billing_center_webview)).let {
                // The loaded URL is the backend system property plus the billing path, and the
                // Authorization header carries the session's access token.
                assertEquals(System.getProperty(BuildConstantsModule.BACKEND_PROPERTY) + "/billing-and-insurance/billing", it.lastLoadedUrl)
                assertEquals("Bearer ${LoggedInStart.authService().accessToken}", it.lastAdditionalHttpHeaders["Authorization"])
            }
            back(activity)
            tap(root, "Find Locations")
            assertEquals(R.id.find_locations, destination(activity))
            back(activity)
            // Set while away from More, so the Estimates row is there when the More screen is
            // drawn again after Settings.
            RemoteConfigStandIn.values["estimates_enabled"] = "true"
            tap(root, "Settings")
            assertEquals(R.id.settings_fragment, destination(activity))
            back(activity)

            // The dashboard workflow found Xealth content for the user.
            tap(root, "Recommended Resources")
            assertEquals("/health-summary/health-resources/provider-recommendations", startedBrowserUrl(activity))
            tap(root, "Estimates")
            assertEquals("/billing-and-insurance/estimates/", startedBrowserUrl(activity))
            tap(root, "Insurance Plans")
            // The insurance intent also carries RedirectUri.MORE.
            AppDriver.nextStartedActivity(activity)!!.let {
                assertEquals("/billing-and-insurance/insurance", it.getStringExtra("baseUrl"))
                assertEquals(RedirectUri.MORE, it.getSerializableExtra("redirectUri"))
            }
            tap(root, "Health Articles")
            // Health Articles opens an outside link without leaving More, and it records a
            // more_tab analytics event labelled with the site name.
            assertEquals(Uri.parse("https://healthbeat.example/"), AppDriver.nextStartedActivity(activity)!!.data)
            assertEquals(R.id.more_fragment, destination(activity))
            assertTrue(AnalyticsRecorder.events.any { it.name == "more_tab" && it.params["label"] == "UPMC HealthBeat" })
        }
    }

    @Test
    fun logOutEndsTheSessionAndGoesBackToStartupAsAManualLogout() {
        LoggedInStart.startMainActivity().onActivity { activity ->
            openMoreTab(activity)
            tap(activity.window.decorView, "Log Out")
            // Logging out marks the status as manual, ends the session and starts the startup
            // activity.
            assertEquals(StaticSharedData.LogOutStatus.Manual, StaticSharedData.logOutStatus)
            assertFalse(LoggedInStart.authService().isUserLoggedIn())
            assertEquals(StartupActivity::class.java.name, AppDriver.nextStartedActivity(activity)!!.component?.className)
        }
    }

    @Test
    fun switchProfileListsTheProfilesAndMakesTheChosenOneActive() {
        LoggedInStart.startMainActivity().onActivity { activity ->
            openMoreTab(activity)
            tap(activity.window.decorView, "Switch Profile")
            assertEquals(R.id.proxies_list_dialog_fragment, destination(activity))
            // The profile list is a dialog, so its texts are read from the latest dialog's window.
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            // Each profile shows as an initial followed by a name, in this order.
            assertEquals(listOf("A", "Alex Sample", "S", "Sam Sample"), texts(dialog))

            tap(dialog, "Sam Sample")
            // Choosing a row switches the current account before the dialog closes back to More.
            assertEquals("Sam Sample", LoggedInStart.authService().getCurrentAccount()?.name)
            assertEquals(R.id.more_fragment, destination(activity))
            // The dialog's callback redrew the header for the proxy, who has Xealth content too.
            assertTrue(texts(activity.window.decorView).containsAll(listOf("S", "Sam Sample", "Insurance Plans", "Recommended Resources")))
        }
    }

    @Test
    fun theMoreArgumentsOpenTheirDestinationOnceOnArrival() {
        LoggedInStart.startMainActivity().onActivity { activity ->
            LoggedInStart.landMissingScreens(activity)
            val navController = navController(activity)

            // Each flag opens its destination, and back returns to More, so the flag is not
            // applied again on arrival.
            navController.navigate(MainGraphDirections.actionGlobalMoreFragment().setNavigateToBillingCenter(true))
            assertEquals(R.id.billing_center_fragment, destination(activity))
            back(activity)
            assertEquals(R.id.more_fragment, destination(activity))

            navController.navigate(MainGraphDirections.actionGlobalMoreFragment().setNavigateToFamilyAccess(true))
            // Family access opens on top of Settings, so it takes two backs to reach More.
            assertEquals(R.id.family_access_fragment, destination(activity))
            back(activity)
            assertEquals(R.id.settings_fragment, destination(activity))
            back(activity)
            assertEquals(R.id.more_fragment, destination(activity))

            navController.navigate(MainGraphDirections.actionGlobalMoreFragment().setNavigateToFindLocations(true))
            assertEquals(R.id.find_locations, destination(activity))
            back(activity)

            navController.navigate(MainGraphDirections.actionGlobalMoreFragment().setNavigateToXealth(true))
            // The Xealth and Estimates flags start the browser without changing the destination.
            assertEquals("/health-summary/health-resources/provider-recommendations", startedBrowserUrl(activity))
            navController.navigate(MainGraphDirections.actionGlobalMoreFragment().setNavigateToEstimates(true))
            assertEquals("/billing-and-insurance/estimates/", startedBrowserUrl(activity))
            // Without an active health plan the request waits.
            navController.navigate(MainGraphDirections.actionGlobalMoreFragment().setNavigateToHealthPlan(true))
            assertEquals(R.id.more_fragment, destination(activity))
            // With no active health plan, the health plan flag leaves the app on More and starts
            // nothing.
            assertNull(AppDriver.nextStartedActivity(activity))

            navController.navigate(MainGraphDirections.actionGlobalMoreFragment().setRedirectInterceptDialog(true))
            // The redirect intercept flag opens its dialog destination.
            assertEquals(R.id.redirect_intercept_dialog_fragment, destination(activity))
        }
    }
}
