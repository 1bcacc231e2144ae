/*
 * Robolectric tests that start the app from scratch with a quick login user stored and enabled and
 * one session already counted. Each test sets the biometric prompt's answer, and sometimes the
 * backend's state, before launching through startWithQuickLogin. That helper returns the scenario
 * only after startup has left the loading screen and the prompt's outcome has been handled. Tests
 * then check the destination, the started activity, views, and whether QuickLoginStore still holds
 * the user.
 */
package com.jalvanex.enterprises.myupmc.quicklogin

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.jalvanex.enterprises.myupmc.App
import com.jalvanex.enterprises.myupmc.AppDriver
import com.jalvanex.enterprises.myupmc.LoggedInStart
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.services.SessionCountService
import com.jalvanex.enterprises.myupmc.shared.auth.data.QuickLoginStore
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule
import com.jalvanex.enterprises.myupmc.shared.services.crypto.model.BiometricResult
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import com.jalvanex.enterprises.myupmc.stubs.BiometricPromptStandIn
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

/**
 * Quick login from the app's start on a device where a user logged in before and turned quick
 * login on: the auto prompt, each outcome of the biometric prompt and of the sign-in, and signing
 * in as another user.
 */
@RunWith(RobolectricTestRunner::class)
class QuickLoginTest {

    /**
     * A getter, so each use fetches the application context at that moment.
     */
    private val context get() = ApplicationProvider.getApplicationContext<App>()

    /**
     * Starts the backend and resets StaticSharedData fields, which are static and would otherwise
     * carry a previous test's values. It also makes the prompt succeed unless a test says
     * otherwise.
     */
    @Before
    fun setUp() {
        BackendStandIn.start()
        StaticSharedData.authTokenExpired = false
        StaticSharedData.logOutStatus = StaticSharedData.LogOutStatus.None
        BiometricPromptStandIn.answer = BiometricResult.Success
    }

    @After
    fun tearDown() = BackendStandIn.shutdown()

    @Test
    fun quickLoginWelcomesTheUserAndSignsInAtOnce() {
        // On success the welcome names the stored user and MainActivity is started with
        // justLoggedIn set.
        startWithQuickLogin("patient").onActivity { activity ->
            assertEquals("Welcome back, patient", activity.findViewById<TextView>(R.id.quick_login_welcome).text.toString())
            val started = AppDriver.nextStartedActivity(activity)!!
            assertEquals("com.jalvanex.enterprises.myupmc.MainActivity", started.component?.className)
            assertTrue(started.getBooleanExtra("justLoggedIn", false))
        }
    }

    /**
     * Rows hold mixed types, so destructuring uses List's componentN functions and each value is
     * cast back. The assertion message pairs user and answer so that a failing row is named.
     */
    @Test
    fun eachOutcomeIsMapped() {
        // stored user, password, prompt answer, where the app lands
        val cases = listOf(
            listOf("outdated", "Passw0rd!", BiometricResult.Success, R.id.terms_and_conditions_modal_fragment),
            listOf("termsdown", "Passw0rd!", BiometricResult.Success, R.id.terms_and_conditions_offline_dialog_fragment),
            listOf("servererror", "Passw0rd!", BiometricResult.Success, R.id.auth_service_offline_dialog_fragment),
            listOf("odd", "Passw0rd!", BiometricResult.Success, R.id.unknown_error_dialog_fragment),
            listOf("patient", "Passw0rd!", BiometricResult.Error.HardwareUnavailable, R.id.login_fragment),
            listOf("patient", "Passw0rd!", BiometricResult.Error.NoUserBiometricEntitiesEnrolled, R.id.login_fragment)
        )
        for ((username, password, answer, destination) in cases) {
            BiometricPromptStandIn.answer = answer as BiometricResult
            // use closes the scenario, so the next row launches a fresh activity.
            startWithQuickLogin(username as String, password as String).use { scenario ->
                scenario.onActivity { activity -> assertEquals("$username $answer", destination, nav(activity).currentDestination?.id) }
            }
            // The next start is again a logged-out device.
            LoggedInStart.authService().logout()
        }
        // Logging out forgot the quick login user.
        assertNull(QuickLoginStore(context).username)
    }

    @Test
    fun canceledPromptHidesTheSpinnerAndStays() {
        // A canceled prompt leaves the user on quick login with the spinner hidden and the button
        // usable, and the stored user is kept.
        BiometricPromptStandIn.answer = BiometricResult.Error.Canceled
        startWithQuickLogin("patient").onActivity { activity ->
            assertEquals(R.id.quick_login_fragment, nav(activity).currentDestination?.id)
            assertFalse(activity.findViewById<View>(R.id.quick_login_progress_bar).isShown)
            assertTrue(activity.findViewById<View>(R.id.quick_login_button).isEnabled)
            assertEquals("patient", QuickLoginStore(context).username)
        }
    }

    @Test
    fun attemptsExhaustedOkLogsOutToLogin() {
        // Lockout opens a dialog that Back doesn't dismiss. Its positive button logs out to login
        // and clears the stored user.
        BiometricPromptStandIn.answer = BiometricResult.Error.Lockout
        startWithQuickLogin("patient").onActivity { activity ->
            // Back does not close it and skip the logout.
            ShadowDialog.getLatestDialog().onBackPressed()
            AppDriver.settle()
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            AppDriver.settle()
            assertEquals(R.id.login_fragment, nav(activity).currentDestination?.id)
            assertNull(QuickLoginStore(context).username)
        }
    }

    @Test
    fun refusedCredentialsLogOutAndRestartTheStartupWithTheTokenExpiredFlag() {
        // The stored password "changed" differs from the default every other test stores. Its
        // refusal restarts StartupActivity with authTokenExpired set and clears the stored user.
        startWithQuickLogin("patient", "changed").onActivity { activity ->
            assertEquals("com.jalvanex.enterprises.myupmc.StartupActivity", AppDriver.nextStartedActivity(activity)?.component?.className)
            assertTrue(StaticSharedData.authTokenExpired)
            assertNull(QuickLoginStore(context).username)
        }
    }

    @Test
    fun unreachableBackendOpensTheDeviceOfflineDialog() {
        // The property is read before shutdown and set back after it, so the app still aims at the
        // backend's old address with nothing answering there.
        val base = System.getProperty(BuildConstantsModule.BACKEND_PROPERTY)
        BackendStandIn.shutdown()
        System.setProperty(BuildConstantsModule.BACKEND_PROPERTY, base)
        startWithQuickLogin("patient").onActivity { activity ->
            assertEquals(R.id.device_offline_dialog_fragment, nav(activity).currentDestination?.id)
        }
    }

    @Test
    fun signInAsAnotherUserLogsOutToLogin() {
        // Canceling keeps the auto prompt from signing in before the link is tapped.
        BiometricPromptStandIn.answer = BiometricResult.Error.Canceled
        startWithQuickLogin("patient").onActivity { activity ->
            activity.findViewById<View>(R.id.quick_login_sign_in_as_another_user).performClick()
            AppDriver.settleUntil { nav(activity).currentDestination?.id == R.id.login_fragment }
            // No previous back stack entry means Back can't return to quick login.
            assertNull(nav(activity).previousBackStackEntry)
            assertNull(QuickLoginStore(context).username)
        }
    }

    @Test
    fun downtimeBannerShowsAndSuppressesTheAutoPrompt() {
        // Message and link text are shown joined by a space. No activity is started and the app
        // stays on quick login, so the prompt didn't sign in.
        BackendStandIn.setSystemStatus("""{"platform":{"android":{"isPlatformUp":true,"minimumVersion":"1.0.0",
            "showMessage":true,"message":"Scheduled maintenance tonight.","priority":"low",
            "linkText":"Details","linkUrl":"https://status.example/info"}}}""")
        startWithQuickLogin("patient").onActivity { activity ->
            assertEquals("Scheduled maintenance tonight. Details",
                activity.findViewById<TextView>(R.id.quick_login_banner_text).text.toString())
            assertNull(AppDriver.nextStartedActivity(activity))
            assertEquals(R.id.quick_login_fragment, nav(activity).currentDestination?.id)
        }
    }

    /** The stored quick login state (user, credentials, turned on) and a previous session, then the start. */
    private fun startWithQuickLogin(username: String, password: String = "Passw0rd!") =
        context.getSharedPreferences("quick_login", Context.MODE_PRIVATE).edit()
            .putString("username", username).putString("password", password).putBoolean("enabled", true).commit()
            .let {
                // The preferences are written with commit, which writes synchronously before the
                // launch reads them; the let ignores commit's Boolean.
                SessionCountService(context).incrementSessionCount()
                // First waits for a destination other than the loading screen (null counts as not
                // yet), then settles before the second wait, and returns the scenario still open
                // to the caller.
                AppDriver.launch().also { scenario ->
                    scenario.onActivity { activity ->
                        AppDriver.settleUntil { nav(activity).currentDestination?.id.let { it != null && it != R.id.loading_fragment } }
                        AppDriver.settle()
                        // Until the prompt's answer is handled: the spinner hidden or another screen.
                        AppDriver.settleUntil {
                            // peekNextStartedActivity doesn't consume the start, so tests can
                            // still take it with nextStartedActivity. A missing progress bar gives
                            // null, which counts as not shown.
                            nav(activity).currentDestination?.id != R.id.quick_login_fragment ||
                                shadowOf(activity.application).peekNextStartedActivity() != null ||
                                activity.findViewById<View?>(R.id.quick_login_progress_bar)?.isShown != true
                        }
                        AppDriver.settle()
                    }
                }
            }

    /**
     * Takes the first NavHostFragment among the activity's fragments; first() throws if there is
     * none.
     */
    private fun nav(activity: Activity): NavController =
        (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first().navController
}
