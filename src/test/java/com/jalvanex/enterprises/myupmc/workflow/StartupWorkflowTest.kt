/*
 * Robolectric tests of the app's startup workflow. Each test prepares the backend's system status
 * JSON, quick login preferences, a signed-in user or shared statics, then launches the app,
 * optionally with a link. Tests assert which screen, dialog or started activity the launch ends
 * on. screenAfterLaunch polls the shown fragments until one of the requested type appears and
 * returns it. Statics are reset before each test, and the backend is shut down after each.
 */
package com.jalvanex.enterprises.myupmc.workflow

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalvanex.enterprises.myupmc.AppDriver
import com.jalvanex.enterprises.myupmc.LoggedInStart
import com.jalvanex.enterprises.myupmc.MainActivity
import org.robolectric.Shadows.shadowOf
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.appdown.AppDownFragment
import com.jalvanex.enterprises.myupmc.dialogs.AppOutOfDateDialogFragment
import com.jalvanex.enterprises.myupmc.onboarding.OnBoardingFragment
import com.jalvanex.enterprises.myupmc.onboarding.dialogs.RegisteredFromOnBoardingDialogFragment
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import com.jalvanex.enterprises.myupmc.guest.GuestActivity
import com.jalvanex.enterprises.myupmc.guestscreen.GuestScreenFragment
import com.jalvanex.enterprises.myupmc.login.LoginFragment
import com.jalvanex.enterprises.myupmc.quicklogin.QuickLoginFragment
import com.jalvanex.enterprises.myupmc.shared.services.crypto.model.BiometricResult
import com.jalvanex.enterprises.myupmc.stubs.BiometricPromptStandIn
import com.jalvanex.enterprises.myupmc.workflow.steps.SystemStatusCheck
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupWorkflowTest {

    @Before
    fun startBackend() {
        BackendStandIn.start()
        // These statics outlive a test, so the banner and the create-account origin are reset to
        // known values.
        StaticSharedData.currentDowntimeBanner = null
        StaticSharedData.createAccountLaunchLocation = StaticSharedData.CreateAccountLaunchLocation.Login
    }

    @After
    fun stopBackend() = BackendStandIn.shutdown()

    /**
     * null message or priority interpolates as the JSON literal null, and showMessage is true only
     * when a message is given. For example, status(message = "Maintenance tonight", priority =
     * "low") yields "showMessage":true,"message":"Maintenance tonight","priority":"low".
     */
    private fun status(up: Boolean = true, minimumVersion: String = "1.0.0", message: String? = null, priority: String? = null) =
        BackendStandIn.setSystemStatus("""{"platform":{"android":{"isPlatformUp":$up,"minimumVersion":"$minimumVersion",
            "showMessage":${message != null},"message":${message?.let { "\"$it\"" }},"priority":${priority?.let { "\"$it\"" }},
            "linkText":"Details","linkUrl":"https://status.example/details"}}}""")

    /**
     * reified makes `is T` checkable at run time in this inline function. The match is kept in an
     * outer variable because the lambda can't return it.
     */
    private inline fun <reified T> screenAfterLaunch(link: String? = null): T {
        var screen: Any? = null
        AppDriver.launch(link).onActivity { activity ->
            AppDriver.settleUntil {
                screen = AppDriver.shownFragments(activity).firstOrNull { it is T }
                screen is T
            }
        }
        return screen as T
    }

    @Test
    fun freshInstallGoesToOnboarding() {
        screenAfterLaunch<OnBoardingFragment>()
    }

    @Test
    fun platformDownEndsOnTheAppDownScreenWithTheStatusMessageAndItsLink() {
        status(up = false)
        var screen = screenAfterLaunch<AppDownFragment>()
        // Without a message, the app-down screen shows only its default string.
        assertEquals(listOf(screen.getString(R.string.app_down_message)), LoggedInStart.texts(screen.requireView()))

        status(up = false, message = "Down for maintenance")
        screen = screenAfterLaunch<AppDownFragment>()
        val message = screen.requireView().findViewById<TextView>(R.id.app_down_message)
        assertEquals("Down for maintenance Details", message.text.toString())
        (message.text as Spanned).getSpans(0, message.length(), ClickableSpan::class.java).single().onClick(message)
        val browser = AppDriver.nextStartedActivity(screen.requireActivity())!!
        assertEquals(Uri.parse("https://status.example/details"), browser.data)
    }

    @Test
    fun versionBelowTheMinimumShowsTheOutOfDateDialog() {
        status(minimumVersion = "99.0")
        val dialog = screenAfterLaunch<AppOutOfDateDialogFragment>()
        // The out-of-date dialog shows over the loading screen, whose logo stays visible with its
        // transition name.
        assertTrue(dialog.requireDialog().isShowing)
        // the loading screen stays under the dialog, with its logo
        val logo = dialog.requireActivity().findViewById<ImageView>(R.id.loading_logo)
        assertTrue(logo.isShown)
        assertEquals(dialog.getString(R.string.transition_logo), logo.transitionName)
    }

    @Test
    fun aDowntimeMessageBecomesTheBannerAndStartupGoesOn() {
        status(message = "Maintenance tonight", priority = "low")
        screenAfterLaunch<OnBoardingFragment>()
        // The downtime message is stored as the banner while startup still reaches onboarding.
        val banner = StaticSharedData.currentDowntimeBanner!!
        assertEquals("Maintenance tonight", banner.message)
        assertEquals(SystemStatusCheck.Priority.LOW, banner.priority)
    }

    @Test
    fun registeredLinkAfterSignUpFromOnboardingShowsTheRegisteredDialogOverOnboarding() {
        StaticSharedData.createAccountLaunchLocation = StaticSharedData.CreateAccountLaunchLocation.Onboarding
        // This link, with the create-account origin set to onboarding, ends on the registered
        // dialog.
        val dialog = screenAfterLaunch<RegisteredFromOnBoardingDialogFragment>("https://myupmc.example/?type=Registered")
        assertTrue((dialog as DialogFragment).requireDialog().isShowing)
    }

    /**
     * Same stored quick login state that QuickLoginTest writes; commit writes it before the
     * launch.
     */
    private fun enableQuickLogin() =
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("quick_login", Context.MODE_PRIVATE).edit()
            .putString("username", "patient").putString("password", "Passw0rd!").putBoolean("enabled", true).commit()

    @Test
    fun aLinkOnAQuickLoginDeviceGoesOnToQuickLoginThenWithTheLinkToTheMainActivity() {
        enableQuickLogin()
        BiometricPromptStandIn.answer = BiometricResult.Success
        val link = "https://myupmc.example/appointments"
        AppDriver.launch(link).onActivity { activity ->
            AppDriver.settleUntil { shadowOf(activity.application).peekNextStartedActivity() != null }
            assertTrue(AppDriver.currentFragment(activity) is QuickLoginFragment)
            assertEquals(link, AppDriver.nextStartedActivity(activity)!!.dataString)
        }
    }

    @Test
    fun aWebRedirectLinkOnAQuickLoginDeviceGoesToLoginAndItsPageOpensAfterTheSignIn() {
        enableQuickLogin()
        // Although quick login is enabled, this link ends on the login screen.
        val link = "https://myupmc.example/?type=requestappt"
        var main: Intent? = null
        AppDriver.launch(link).onActivity { activity ->
            AppDriver.settleUntil { AppDriver.currentFragment(activity) is LoginFragment }
            activity.findViewById<EditText>(R.id.login_username).setText("patient")
            activity.findViewById<EditText>(R.id.login_password).setText("Passw0rd!")
            activity.findViewById<View>(R.id.login_button).performClick()
            AppDriver.settleUntil { shadowOf(activity.application).peekNextStartedActivity() != null }
            main = AppDriver.nextStartedActivity(activity)
        }
        assertEquals(link, main!!.dataString)
        // Launching MainActivity with that intent starts the browser on the page that matches the
        // link.
        ActivityScenario.launch<MainActivity>(main).onActivity { activity ->
            AppDriver.settle()
            assertEquals("/appointments/find-care/care-team/", AppDriver.nextStartedActivity(activity)!!.getStringExtra("baseUrl"))
        }
    }

    @Test
    fun aLaunchAfterOnboardingsLogInShowsTheGuestScreenWhoseTapsGoOn() {
        // Tapping login on onboarding changes how the next launch starts, which now lands on the
        // guest screen.
        screenAfterLaunch<OnBoardingFragment>().requireView().findViewById<View>(R.id.onboarding_login).performClick()
        AppDriver.launch().onActivity { activity ->
            AppDriver.settleUntil { AppDriver.currentFragment(activity) is GuestScreenFragment }
            val root = activity.window.decorView
            assertTrue(activity.getString(R.string.guest_screen_testimonial_appointments) in LoggedInStart.texts(root))
            LoggedInStart.tap(root, activity.getString(R.string.onboarding_continue_as_guest))
            assertEquals(GuestActivity::class.java.name, AppDriver.nextStartedActivity(activity)?.component?.className)
            // Each tap is checked on its own: guest opens GuestActivity, create account opens
            // registration, and log in switches to login.
            LoggedInStart.tap(root, activity.getString(R.string.onboarding_create_account))
            assertEquals("/registration/self-registration", AppDriver.nextStartedActivity(activity)?.getStringExtra("baseUrl"))
            LoggedInStart.tap(root, activity.getString(R.string.onboarding_log_in))
            assertTrue(AppDriver.currentFragment(activity) is LoginFragment)
        }
    }

    @Test
    fun aLoggedInUserGoesToTheMainActivityWithTheLinkForTheDashboard() {
        // When signed in, startup goes straight to MainActivity and hands on the link.
        LoggedInStart.signIn()
        val link = "https://myupmc.example/health-summary/medical-record"
        AppDriver.launch(link).onActivity { activity ->
            AppDriver.settleUntil { shadowOf(activity.application).peekNextStartedActivity() != null }
            val main = AppDriver.nextStartedActivity(activity)!!
            assertEquals(MainActivity::class.java.name, main.component?.className)
            assertEquals(link, main.dataString)
        }
    }
}
