/*
 * Robolectric tests of what the main activity shows right after start-up: the quick-login, What's
 * New, contact-update, customizable-alert and redirect-intercept dialogs, deep links and the
 * dashboard's entries. Each test seeds BackendStandIn, StaticSharedData, shared preferences or
 * RemoteConfigStandIn before startMainActivity. It then reads the navigation controller's current
 * destination, the latest dialog's texts or the next started activity's intent. Several tests
 * start the activity more than once to show that the workflow's run history keeps a prompt from
 * showing twice, and that resetWorkflowRunHistory lets it run again.
 */
package com.jalvanex.enterprises.myupmc.dashboard

import android.content.Context
import android.net.Uri
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.jalvanex.enterprises.myupmc.AppDriver
import com.jalvanex.enterprises.myupmc.LoggedInStart
import com.jalvanex.enterprises.myupmc.LoggedInStart.navController
import com.jalvanex.enterprises.myupmc.LoggedInStart.tap
import com.jalvanex.enterprises.myupmc.LoggedInStart.texts
import com.jalvanex.enterprises.myupmc.MainActivity
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.services.SessionCountService
import com.jalvanex.enterprises.myupmc.services.UpdateContactInfoService
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import com.jalvanex.enterprises.myupmc.stubs.RemoteConfigStandIn
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @After
    fun stopBackend() = BackendStandIn.shutdown()

    /**
     * Settles pending work first, so that a dialog the workflow navigates to is already the
     * current destination when it is read.
     */
    private fun shownDestination(activity: MainActivity): Int? {
        AppDriver.settle()
        return navController(activity).currentDestination?.id
    }

    /**
     * Reads the texts of the dialog Robolectric saw last, which in these tests is the prompt the
     * workflow just opened.
     */
    private fun dialogTexts(): List<String> = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun afterALoginTheWorkflowOffersQuickLoginOnceAndItsButtonLeadsToSettings() {
        LoggedInStart.signIn()
        // A manual log-out status is set so the test can see the workflow set it back to None.
        StaticSharedData.logOutStatus = StaticSharedData.LogOutStatus.Manual
        LoggedInStart.startMainActivity(justLoggedIn = true).onActivity { activity ->
            LoggedInStart.landMissingScreens(activity)
            assertEquals(R.id.enable_quick_login_dialog_fragment, shownDestination(activity))
            assertEquals(StaticSharedData.LogOutStatus.None, StaticSharedData.logOutStatus)
            // This first logged-in start is counted as one session.
            assertEquals(1, SessionCountService(activity).getSessionCount())

            tap(ShadowDialog.getLatestDialog().window!!.decorView, "Enable")
            // The Enable button leaves the dialog for the settings screen instead of returning to
            // the dashboard.
            assertEquals(R.id.settings_fragment, shownDestination(activity))
        }
        // The workflow ran for this login: no second prompt.
        LoggedInStart.startMainActivity(justLoggedIn = true).onActivity { activity ->
            assertEquals(R.id.dashboard_fragment, shownDestination(activity))
        }
    }

    @Test
    fun whatsNewShowsOnceAfterTheVersionChangedAndNotOnAFreshInstall() {
        LoggedInStart.signIn()
        // A fresh install keeps the version without showing it.
        LoggedInStart.startMainActivity().onActivity { activity ->
            assertEquals(R.id.dashboard_fragment, shownDestination(activity))
        }
        // Makes the next start look like the first one after an update from 0.9.0.
        keepVersion("0.9.0")
        LoggedInStart.startMainActivity().onActivity { activity ->
            assertEquals(R.id.whats_new_dialog_fragment, shownDestination(activity))
            // The dialog shows its title and both buttons before either is tapped.
            assertTrue(dialogTexts().containsAll(listOf("What's New", "See What's New", "Close")))
            tap(ShadowDialog.getLatestDialog().window!!.decorView, "Close")
            assertEquals(R.id.dashboard_fragment, shownDestination(activity))
        }
        // Once for each version.
        StaticSharedData.resetWorkflowRunHistory()
        // The history is cleared again, but the stored version was updated when the dialog was
        // shown, so What's New stays hidden: it shows once per version.
        LoggedInStart.startMainActivity().onActivity { activity ->
            assertEquals(R.id.dashboard_fragment, shownDestination(activity))
        }
        keepVersion("0.9.0")
        // A second simulated update, this time used to check the dialog's other button.
        LoggedInStart.startMainActivity().onActivity { activity ->
            tap(ShadowDialog.getLatestDialog().window!!.decorView, "See What's New")
            val store = AppDriver.nextStartedActivity(activity)!!.data
            // See What's New opens the store page for this app's own package name, and the dialog
            // is gone afterwards as with Close.
            assertEquals(Uri.parse("market://details?id=${activity.packageName}"), store)
            assertEquals(R.id.dashboard_fragment, shownDestination(activity))
        }
    }

    /** The device state an update leaves: the What's New of [version] was shown; the dashboard workflow runs again. */
    private fun keepVersion(version: String) {
        // Both steps are needed: the cleared history lets the dashboard workflow run again, and
        // the older stored name makes the installed version differ from it.
        StaticSharedData.resetWorkflowRunHistory()
        // commit() writes synchronously, so the value is stored before the next activity starts
        // and reads it.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("whats_new", Context.MODE_PRIVATE)
            .edit().putString("version_name", version).commit()
    }

    @Test
    fun anAuthenticatedLinkReachesItsDestinationInsteadOfAPrompt() {
        LoggedInStart.signIn()
        val link = "https://myupmc.example/health-summary/medical-record/test-results"
        // With justLoggedIn set, the authenticated link is followed instead of the quick-login
        // prompt that the first test gets.
        LoggedInStart.startMainActivity(justLoggedIn = true, link = link).onActivity { activity ->
            AppDriver.nextStartedActivity(activity)!!.let {
                assertEquals("com.jalvanex.enterprises.myupmc.medicalrecords.MedicalRecordsActivity", it.component?.className)
                // This link opens the medical records activity with its flag to go straight to
                // test results.
                assertTrue(it.getBooleanExtra("navigateToTestResults", false))
            }
            // The link is consumed: the activity's intent no longer carries it, and the dashboard
            // stays the destination.
            assertNull(activity.intent.data)
            assertEquals(R.id.dashboard_fragment, shownDestination(activity))
        }
    }

    @Test
    fun aRedirectInterceptLinkOpensItsTabAndTheDialog() {
        LoggedInStart.signIn()
        // The type=webviewlogout query makes the link a redirect intercept: the appointments page
        // opens and the single sign-on error dialog is shown on top of the dashboard.
        LoggedInStart.startMainActivity(link = "https://myupmc.example/appointments?type=webviewlogout").onActivity { activity ->
            assertEquals("/appointments/", AppDriver.nextStartedActivity(activity)!!.getStringExtra("baseUrl"))
            assertEquals(R.id.redirect_intercept_dialog_fragment, shownDestination(activity))
            assertTrue(activity.getString(R.string.myupmc_browser_web_sso_error_title) in dialogTexts())
        }
    }

    @Test
    fun missingContactInformationPromptsAnUpdateUntilTheUserChoosesIt() {
        // The empty phone number is written before the profile loads, so the first start already
        // sees missing contact information.
        LoggedInStart.signIn(beforeLoading = {
            BackendStandIn.state.getAsJsonObject("profiles").getAsJsonObject("u-1001").addProperty("phoneNumber", "")
        })
        LoggedInStart.startMainActivity().onActivity { activity ->
            assertEquals(R.id.update_contact_info_dialog_fragment, shownDestination(activity))
            tap(ShadowDialog.getLatestDialog().window!!.decorView, "Update Now")
            // Update Now opens the patient-information page of the web app.
            assertEquals("/account-settings/patient-information", AppDriver.nextStartedActivity(activity)!!.getStringExtra("baseUrl"))
            assertEquals(R.id.dashboard_fragment, shownDestination(activity))
            // Choosing Update Now turns the prompt off, so it does not come back on later starts.
            assertFalse(UpdateContactInfoService(activity).isUpdateContactInfoPromptEnabled())
        }
    }

    @Test
    fun remoteConfigTurnsOnTheCustomizableAlert() {
        LoggedInStart.signIn()
        // The values are set after sign-in but before the activity starts; like every remote
        // config value here, the flag is the string "true".
        RemoteConfigStandIn.values.putAll(mapOf(
            "customizable_alert_enabled" to "true",
            "customizable_alert_title" to "Visitor policy",
            "customizable_alert_message" to "Masks are required."
        ))
        LoggedInStart.startMainActivity().onActivity { activity ->
            assertEquals(R.id.customizable_alert_dialog_fragment, shownDestination(activity))
            assertTrue(dialogTexts().containsAll(listOf("Visitor policy", "Masks are required.")))
        }
    }

    @Test
    fun theDashboardEntriesLeadToTheCareScreensAndTheProxyDialogWhoseSwitchShowsTheProfilesBadge() {
        LoggedInStart.signIn()
        LoggedInStart.startMainActivity().onActivity { activity ->
            LoggedInStart.landMissingScreens(activity)
            val root = activity.window.decorView
            // Each entry navigates inside the main activity, and the back press returns to the
            // dashboard before the next tap.
            tap(root, "Find a Provider")
            assertEquals(R.id.find_a_provider, shownDestination(activity))
            activity.onBackPressedDispatcher.onBackPressed()
            tap(root, "Explore Other Care Options")
            assertEquals(R.id.explore_other_care_options, shownDestination(activity))
            activity.onBackPressedDispatcher.onBackPressed()
            // The proxy bubble shows the active profile's initial.
            val badge = activity.findViewById<TextView>(R.id.dashboard_notifications_badge)
            // Waits for the signed-in user's own count of 3 first, so the later 1 can only come
            // from the proxy switch.
            AppDriver.settleUntil { badge.text.toString() == "3" }
            // "A" is the proxy bubble, found by the initial it shows.
            tap(root, "A")
            assertEquals(R.id.proxies_list_dialog_fragment, shownDestination(activity))
            // The proxy's count (one questionnaire) shows at once.
            tap(ShadowDialog.getLatestDialog().window!!.decorView, "Sam Sample")
            assertEquals("1", badge.text.toString())
        }
    }
}
