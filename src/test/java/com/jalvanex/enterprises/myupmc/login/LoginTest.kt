package com.jalvanex.enterprises.myupmc.login

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.jalvanex.enterprises.myupmc.App
import com.jalvanex.enterprises.myupmc.AppDriver
import com.jalvanex.enterprises.myupmc.LoggedInStart
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.services.SessionCountService
import com.jalvanex.enterprises.myupmc.shared.auth.data.QuickLoginStore
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The login screen from the app's start on a device where a user logged in before (quick login
 * off): sign-in against the backend stand-in, each error's dialog, the links and the form rules.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val context get() = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() {
        BackendStandIn.start()
        // StaticSharedData is shared across the whole process and one test sets authTokenExpired
        // to true, so both flags are reset before each test.
        StaticSharedData.authTokenExpired = false
        StaticSharedData.createAccountLaunchLocation = StaticSharedData.CreateAccountLaunchLocation.Login
    }

    @After
    fun tearDown() = BackendStandIn.shutdown()

    @Test
    fun loginOpensMainActivityWithTheSessionStarted() {
        startAtLogin().onActivity { activity ->
            logIn(activity, "patient", "Passw0rd!")
            val started = AppDriver.nextStartedActivity(activity)!!
            assertEquals("com.jalvanex.enterprises.myupmc.MainActivity", started.component?.className)
            assertTrue(started.getBooleanExtra("justLoggedIn", false))
            val session = LoggedInStart.authService()
            assertTrue(session.isTermsAndConditionsVersionUpToDate())
            assertEquals("Alex Sample", session.getPrimaryAccount()?.name)
            assertEquals("patient", QuickLoginStore(context).username)
        }
    }

    @Test
    fun outdatedTermsOpenTheTermsModalWhereDeclineSignsOutAndAcceptGoesOnToTheDashboard() {
        startAtLogin().onActivity { activity ->
            logIn(activity, "outdated", "Passw0rd!")
            assertEquals(R.id.terms_and_conditions_modal_fragment, nav(activity).currentDestination?.id)
            // Decline first asks for confirmation, and its positive button signs out.
            click(activity, R.id.terms_and_conditions_modal_decline)
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
            AppDriver.settle()
            assertEquals(R.id.login_fragment, nav(activity).currentDestination?.id)
            assertFalse(LoggedInStart.authService().isUserLoggedIn())

            logIn(activity, "outdated", "Passw0rd!")
            click(activity, R.id.terms_and_conditions_modal_accept)
            // Accepting the terms records the acceptance before MainActivity starts, so the test
            // polls for the started activity.
            AppDriver.settleUntil { shadowOf(activity.application).peekNextStartedActivity() != null }
            val started = AppDriver.nextStartedActivity(activity)!!
            assertEquals("com.jalvanex.enterprises.myupmc.MainActivity", started.component?.className)
            assertTrue(started.getBooleanExtra("justLoggedIn", false))
            // The acceptance was recorded: the next sign-in is up to date.
            assertTrue(LoggedInStart.authService().login("outdated", "Passw0rd!").blockingGet())
        }
    }

    /**
     * The rows mix types, so destructured values are cast. The username is passed as each
     * assertion's message to name the failing case.
     */
    @Test
    fun eachSignInErrorOpensItsDialogAndOkReturnsToTheEmptiedForm() {
        // username, password, dialog, its OK button, whether OK also clears the username
        val cases = listOf(
            listOf("patient", "wrong", R.id.invalid_credentials_dialog_fragment, AlertDialog.BUTTON_NEGATIVE, false),
            listOf("locked", "Passw0rd!", R.id.account_locked_dialog_fragment, AlertDialog.BUTTON_NEGATIVE, true),
            listOf("termsdown", "Passw0rd!", R.id.terms_and_conditions_offline_dialog_fragment, AlertDialog.BUTTON_POSITIVE, false),
            listOf("servererror", "Passw0rd!", R.id.auth_service_offline_dialog_fragment, AlertDialog.BUTTON_NEGATIVE, false),
            listOf("slow", "Passw0rd!", R.id.auth_service_offline_dialog_fragment, AlertDialog.BUTTON_NEGATIVE, false),
            listOf("odd", "Passw0rd!", R.id.unknown_error_dialog_fragment, AlertDialog.BUTTON_NEGATIVE, true)
        )
        startAtLogin().onActivity { activity ->
            for ((username, password, dialog, okButton, clearsUsername) in cases) {
                logIn(activity, username as String, password as String)
                assertEquals(username, dialog, nav(activity).currentDestination?.id)
                // Back does not close it: only its buttons do.
                ShadowDialog.getLatestDialog().onBackPressed()
                AppDriver.settle()
                assertEquals(username, dialog, nav(activity).currentDestination?.id)
                tapDialogButton(okButton as Int)
                assertEquals(username, R.id.login_fragment, nav(activity).currentDestination?.id)
                assertEquals("", text(activity, R.id.login_password))
                // clearsUsername is compared to true because the row is typed Any.
                assertEquals(username, if (clearsUsername == true) "" else username, text(activity, R.id.login_username))
                // With the password emptied, the login button goes back to disabled.
                assertFalse(activity.findViewById<Button>(R.id.login_button).isEnabled)
            }
            // None of the error cases starts another activity.
            assertEquals(null, AppDriver.nextStartedActivity(activity))
        }
    }

    @Test
    fun unreachableBackendOpensTheDeviceOfflineDialog() {
        val base = System.getProperty(BuildConstantsModule.BACKEND_PROPERTY)
        BackendStandIn.shutdown()
        // The backend property is restored after shutdown, so the app still targets the same
        // address with nothing answering there.
        System.setProperty(BuildConstantsModule.BACKEND_PROPERTY, base)
        startAtLogin().onActivity { activity ->
            logIn(activity, "patient", "Passw0rd!")
            ShadowDialog.getLatestDialog().onBackPressed()
            AppDriver.settle()
            assertEquals(R.id.device_offline_dialog_fragment, nav(activity).currentDestination?.id)
        }
    }

    @Test
    fun callButtonDialsTheSupportLine() {
        startAtLogin().onActivity { activity ->
            logIn(activity, "patient", "wrong")
            // The invalid credentials dialog's positive button dials support instead of closing to
            // the form.
            tapDialogButton(AlertDialog.BUTTON_POSITIVE)
            val started = AppDriver.nextStartedActivity(activity)!!
            assertEquals(Intent.ACTION_DIAL, started.action)
            assertEquals("tel:1-555-555-0100", started.dataString)
            assertEquals(R.id.login_fragment, nav(activity).currentDestination?.id)
        }
    }

    @Test
    fun temporaryPasswordIsChangedAndTheNewOneSignsIn() {
        startAtLogin().onActivity { activity ->
            logIn(activity, "newpatient", "Temp1234")
            assertEquals(R.id.change_password_fragment, nav(activity).currentDestination?.id)
            // A temporary password needs no current password, so that field is hidden.
            assertFalse(activity.findViewById<View>(R.id.password_current_password).isShown)
            val submit = activity.findViewById<Button>(R.id.password_submit_button)

            newPasswordField(activity, R.id.password_new_password).setText("short")
            assertFalse(submit.isEnabled)
            newPasswordField(activity, R.id.password_new_password).setText("Newpass1")
            assertTrue(submit.isEnabled)
            newPasswordField(activity, R.id.password_confirm_new_password).setText("Newpass2")
            submit.performClick()
            // The mismatch error appears on submit and clears once the confirmation matches.
            assertEquals(activity.getString(R.string.password_error_text_no_match),
                activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.password_confirm_new_password).error)

            newPasswordField(activity, R.id.password_confirm_new_password).setText("Newpass1")
            assertEquals(null, activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.password_confirm_new_password).error)
            submit.performClick()
            // After the change, the app returns to login for a fresh sign-in with the new
            // password.
            AppDriver.settleUntil { nav(activity).currentDestination?.id == R.id.login_fragment }

            logIn(activity, "newpatient", "Newpass1")
            assertEquals("com.jalvanex.enterprises.myupmc.MainActivity", AppDriver.nextStartedActivity(activity)?.component?.className)
        }
    }

    @Test
    fun linksOpenTheirDestinations() {
        startAtLogin().onActivity { activity ->
            click(activity, R.id.login_guest_clickable)
            assertEquals("com.jalvanex.enterprises.myupmc.guest.GuestActivity", AppDriver.nextStartedActivity(activity)?.component?.className)

            for ((link, path, title) in listOf(
                Triple(R.id.login_create_account_clickable, "/registration/self-registration", R.string.login_register),
                Triple(R.id.login_forgot_password, "/login/forgot-password", R.string.login_forgot_password_title),
                Triple(R.id.login_forgot_username, "/login/forgot-username", R.string.login_forgot_username_title)
            )) {
                click(activity, link)
                val started = AppDriver.nextStartedActivity(activity)!!
                assertEquals("com.jalvanex.enterprises.myupmc.shared.navigation.browser.ui.MyUpmcBrowserActivity", started.component?.className)
                // baseUrl holds only the path, and the browser screen resolves it.
                assertEquals(path, started.getStringExtra("baseUrl"))
                assertEquals(activity.getString(title), started.getStringExtra("title"))
            }
            // Opening Create Account from login leaves the launch location at Login.
            assertEquals(StaticSharedData.CreateAccountLaunchLocation.Login, StaticSharedData.createAccountLaunchLocation)

            click(activity, R.id.login_guest_terms)
            AppDriver.settle()
            assertEquals(R.id.terms_and_conditions_fragment, nav(activity).currentDestination?.id)
            assertTrue(activity.getString(R.string.terms_and_conditions_text) in LoggedInStart.texts(activity.window.decorView))
        }
    }

    @Test
    fun pausingDuringLoginDropsItAndResumeUnlocksTheForm() {
        val scenario = startAtLogin()
        scenario.onActivity { activity ->
            activity.findViewById<EditText>(R.id.login_username).setText("patient")
            activity.findViewById<EditText>(R.id.login_password).setText("Passw0rd!")
            activity.findViewById<View>(R.id.login_button).performClick()
            assertTrue(activity.findViewById<View>(R.id.login_progress_bar).isShown)
        }
        // Moving to STARTED pauses the activity, which drops the login in flight. On resume the
        // form is unlocked again.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        scenario.onActivity { activity ->
            AppDriver.settle()
            assertFalse(activity.findViewById<View>(R.id.login_progress_bar).isShown)
            assertTrue(activity.findViewById<EditText>(R.id.login_username).isEnabled)
            assertTrue(activity.findViewById<Button>(R.id.login_button).isEnabled)
        }
    }

    @Test
    fun loginButtonIsEnabledOnlyWithUsernameAndPassword() {
        startAtLogin().onActivity { activity ->
            // The logo flew in from the loading screen and the form faded in after it.
            assertTrue(LoginFragmentArgs.fromBundle(AppDriver.currentFragment(activity)!!.requireArguments()).useSharedTransition)
            assertEquals(1f, activity.findViewById<View>(R.id.login_top_panel).alpha)
            assertEquals(1f, activity.findViewById<View>(R.id.login_bottom_panel).alpha)
            val button = activity.findViewById<Button>(R.id.login_button)
            assertFalse(button.isEnabled)
            activity.findViewById<EditText>(R.id.login_username).setText("patient")
            assertFalse(button.isEnabled)
            activity.findViewById<EditText>(R.id.login_password).setText("Passw0rd!")
            assertTrue(button.isEnabled)
            // Blank input counts as empty.
            activity.findViewById<EditText>(R.id.login_username).setText("   ")
            assertFalse(button.isEnabled)
        }
    }

    @Test
    fun downtimeBannerShowsAndItsLinkOpensTheExternalBrowser() {
        BackendStandIn.setSystemStatus("""{"platform":{"android":{"isPlatformUp":true,"minimumVersion":"1.0.0",
            "showMessage":true,"message":" Scheduled maintenance tonight.","priority":"low",
            "linkText":"Details ","linkUrl":"https://status.example/info"}}}""")
        startAtLogin().onActivity { activity ->
            val banner = activity.findViewById<TextView>(R.id.login_banner_text)
            assertTrue(banner.isShown)
            // The message's leading space and the link text's trailing space are trimmed.
            assertEquals("Scheduled maintenance tonight. Details", banner.text.toString())

            val text = banner.text as Spanned
            val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
            assertEquals("Details", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
            // The span is clicked directly, without locating a tap on the text.
            link.onClick(banner)
            AppDriver.settle()
            val started = AppDriver.nextStartedActivity(activity)!!
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("https://status.example/info", started.data.toString())
        }
    }

    @Test
    fun linksOpenTheirDialogsOverLogin() {
        SessionCountService(context).incrementSessionCount()
        for ((type, dialog) in listOf(
            "forgotpassword" to R.id.forgot_password_dialog_fragment,
            "forgotusername" to R.id.forgot_username_dialog_fragment,
            "registered" to R.id.registered_from_login_dialog_fragment
        )) {
            // Each deep link's type opens its dialog over login. The scenario is closed before the
            // next launch.
            AppDriver.launch("https://myupmc.example/?type=$type").use { scenario ->
                scenario.onActivity { activity ->
                    AppDriver.settleUntil { nav(activity).currentDestination?.id == dialog }
                    assertEquals(type, R.id.login_fragment, nav(activity).previousBackStackEntry?.destination?.id)
                    assertTrue(type, ShadowDialog.getLatestDialog().isShowing)
                }
            }
        }
    }

    @Test
    fun expiredAuthTokenShowsItsDialogOverLoginOnce() {
        // The flag is read at launch and cleared once its dialog shows, so the dialog appears only
        // once.
        StaticSharedData.authTokenExpired = true
        SessionCountService(context).incrementSessionCount()
        AppDriver.launch().onActivity { activity ->
            AppDriver.settleUntil { nav(activity).currentDestination?.id == R.id.auth_token_expired_dialog_fragment }
            assertEquals(R.id.login_fragment, nav(activity).previousBackStackEntry?.destination?.id)
            assertEquals(activity.getString(R.string.auth_token_expired_title),
                shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).title)
            AppDriver.settle()
            assertFalse(StaticSharedData.authTokenExpired)
        }
    }

    @Test
    fun accountDeactivatedLaunchShowsTheConfirmationWithACallButton() {
        SessionCountService(context).incrementSessionCount()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .putExtra(LoginController.accountDeactivated, true)
        ActivityScenario.launch<Activity>(intent).onActivity { activity ->
            reachLogin(activity)
            val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
            assertEquals(activity.getString(R.string.deactivate_account_request_success),
                shadowOf(dialog).title)
            dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
            AppDriver.settle()
            assertEquals("tel:1-555-555-0100", AppDriver.nextStartedActivity(activity)?.dataString)
        }
    }

    // region helpers

    /** A device where a user logged in before and quick login is off: the app starts on login. */
    private fun startAtLogin(): ActivityScenario<Activity> {
        // A session count above zero means a user logged in before, so the app starts on login
        // instead of its first-run path.
        SessionCountService(context).incrementSessionCount()
        return AppDriver.launch().also { scenario -> scenario.onActivity { reachLogin(it) } }
    }

    private fun reachLogin(activity: Activity) {
        // Polling stops on arrival, and the extra settle lets the form's entrance finish.
        AppDriver.settleUntil { nav(activity).currentDestination?.id == R.id.login_fragment }
        AppDriver.settle()
    }

    /**
     * The first NavHostFragment among the activity's fragments holds the login graph.
     */
    private fun nav(activity: Activity): NavController =
        (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first().navController

    private fun logIn(activity: Activity, username: String, password: String) {
        activity.findViewById<EditText>(R.id.login_username).setText(username)
        activity.findViewById<EditText>(R.id.login_password).setText(password)
        click(activity, R.id.login_button)
        // Until an answer: an error re-enables the form, success leaves it for another screen.
        AppDriver.settleUntil {
            nav(activity).currentDestination?.id != R.id.login_fragment ||
                shadowOf(activity.application).peekNextStartedActivity() != null ||
                activity.findViewById<View?>(R.id.login_progress_bar)?.isShown != true
        }
        AppDriver.settle()
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppDriver.settle(2)
    }

    private fun tapDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        AppDriver.settle()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<EditText>(id).text.toString()

    private fun newPasswordField(activity: Activity, layoutId: Int): EditText =
        activity.findViewById<com.google.android.material.textfield.TextInputLayout>(layoutId).editText!!

    // endregion
}
