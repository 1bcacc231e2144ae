/*
 * Robolectric tests of the insurance activity's health plan menu, which is reached from the More
 * tab. moresHealthPlanTap captures the intent that More starts. open launches InsuranceActivity
 * with that intent, and the tests read the nav host's destination, the menu's texts and the view
 * intents that the items start. Coverages and chat availability are set per member in
 * BackendStandIn's state before opening. They decide the primary plan, the menu's sections, the
 * phone number and the chat text. One test replaces RxJava's computation scheduler with a
 * TestScheduler, so tearDown resets the RxJava plugins as well as shutting the backend down.
 */
package com.jalvanex.enterprises.myupmc.insurance

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonParser
import com.jalvanex.enterprises.myupmc.AppDriver
import com.jalvanex.enterprises.myupmc.LoggedInStart
import com.jalvanex.enterprises.myupmc.LoggedInStart.tap
import com.jalvanex.enterprises.myupmc.LoggedInStart.texts
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.insurance.dagger.modules.InsuranceServiceModule
import com.jalvanex.enterprises.myupmc.insurance.services.CoverageStore
import com.jalvanex.enterprises.myupmc.insurance.services.InsuranceService
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.CoreNetworkModule
import com.jalvanex.enterprises.myupmc.shared.network.AccessTokenInterceptor
import com.jalvanex.enterprises.myupmc.stubs.AnalyticsRecorder
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HealthPlanMenuTest {

    @After
    fun tearDown() {
        // Removes the TestScheduler handler, so later tests get RxJava's default computation
        // scheduler.
        RxJavaPlugins.reset()
        BackendStandIn.shutdown()
    }

    /** The intent More's health plan tap starts (the request code of an activity started for a result). */
    private fun moresHealthPlanTap(): Intent {
        // The intent leaves the onActivity block through this variable, and callers can open the
        // menu with it more than once.
        var intent: Intent? = null
        LoggedInStart.startMainActivity().onActivity { activity ->
            LoggedInStart.landMissingScreens(activity)
            // Selects the More item on the bottom navigation directly instead of tapping it.
            activity.findViewById<BottomNavigationView>(R.id.main_bottom_navigation).selectedItemId = R.id.navigation_more
            AppDriver.settle()
            tap(activity.window.decorView, "Health Plan")
            intent = AppDriver.nextStartedActivity(activity)
        }
        // The request code extra shows that the health plan screen was started for a result.
        assertEquals(14529, intent!!.getIntExtra("com.jalvanex.enterprises.myupmc.shared.navigation.navigators.ActivityWithResultNavigator.requestCodeKey", 0))
        return intent!!
    }

    /**
     * Each call launches a new InsuranceActivity, which loads the backend state as it is at that
     * moment.
     */
    private fun open(intent: Intent, test: (InsuranceActivity) -> Unit) {
        ActivityScenario.launch<InsuranceActivity>(intent).onActivity { activity ->
            AppDriver.settle()
            test(activity)
        }
    }

    private fun destination(activity: InsuranceActivity): Int? {
        AppDriver.settle()
        // The menu has its own nav host inside the insurance activity, separate from the main
        // activity's.
        val host = activity.supportFragmentManager.findFragmentById(R.id.insurance_nav_host) as NavHostFragment
        return host.navController.currentDestination?.id
    }

    /** The address the activity started last opens: its view intent's data. */
    private fun uriOfNextStarted(activity: InsuranceActivity): Uri {
        var intent: Intent? = null
        // Some items start their intent only after more work, so this polls until one is started,
        // then requires a VIEW intent with data.
        AppDriver.settleUntil { intent = AppDriver.nextStartedActivity(activity); intent != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        return intent!!.data!!
    }

    /**
     * Replaces all of u-1001's coverages with the given JSON.
     */
    private fun setCoverages(json: String) =
        BackendStandIn.state.getAsJsonObject("coverages").add("u-1001", JsonParser.parseString(json))

    /**
     * Sets the chat answer for one member id; a JSON string in place of an object is also
     * accepted, as with "noAnswer" below.
     */
    private fun setChat(memberId: String, json: String) =
        BackendStandIn.state.getAsJsonObject("chatAvailability").add(memberId, JsonParser.parseString(json))

    @Test
    fun moresHealthPlanTapOpensTheMenuOfThePrimaryPlanWithChatHoursAndItsPhoneNumber() {
        LoggedInStart.signIn()
        val intent = moresHealthPlanTap()
        assertEquals(InsuranceActivity::class.java.name, intent.component?.className)
        open(intent) { activity ->
            assertEquals(R.id.health_plan_menu_fragment, destination(activity))
            // Commercial: claims and EOBs, spending summary; no provider search.
            assertEquals(
                listOf(
                    "Chat with a representative:\nMon-Fri 8 AM - 8 PM\nSat 9 AM - 3 PM", "Chat Now",
                    "Call a representative at 1-555-555-0105 during business hours.",
                    "View Claims and EOBs", "View ID Cards", "View Plans and Coverage", "View Spending Summary",
                    "Use the Wellness Program", "Virtual Care"
                ),
                texts(activity.window.decorView)
            )
            // With chat available, the Chat Now button is enabled.
            assertTrue(activity.findViewById<TextView>(R.id.health_plan_menu_button).isEnabled)
        }
    }

    @Test
    fun eachItemLeadsToItsDestination() {
        LoggedInStart.signIn()
        open(moresHealthPlanTap()) { activity ->
            val root = activity.window.decorView
            // The backend's base address comes from a system property, so the expected addresses
            // follow whichever address the run uses.
            val web = System.getProperty("myupmc.backend")
            // Secure-login web links: the custom tab opens the web app's sign-on with the outbound page.
            mapOf(
                "Chat Now" to "0F4915BF-E1B3-452C-ACB5-6068BD2B0051",
                "View Claims and EOBs" to "1D16FEE2-A934-4868-9CF9-DAB1625FA6E1",
                "View Plans and Coverage" to "8F938D02-27FA-4DEA-9B1F-7C35FFE5CDEA",
                "View Spending Summary" to "ACC8F240-7038-451F-9AFE-F4E8FA7177D3"
            ).forEach { (item, relayState) ->
                tap(root, item)
                val uri = uriOfNextStarted(activity)
                // The sign-on address must match without its query, with a non-empty token, an
                // outbound redirect holding the item's relayState and the primary member id, and
                // no fallback.
                assertEquals("$web/sso", uri.toString().substringBefore("?"))
                assertTrue(uri.getQueryParameter("token")!!.isNotEmpty())
                assertEquals("$web/myhealthonline/outbound?relayState=$relayState&memberId=M-6001", uri.getQueryParameter("redirect"))
                assertNull(uri.getQueryParameter("fallback"))
            }
            // The primary plan's type is recorded as a user property.
            assertEquals("Commercial", AnalyticsRecorder.userProperties["dimension17"])
            // Chat Now is logged with the label "chat" and the other items with their own text, in
            // the order they were tapped.
            assertEquals(
                listOf("chat", "View Claims and EOBs", "View Plans and Coverage", "View Spending Summary"),
                AnalyticsRecorder.events.filter { it.params["category"] == "Health Plan" }.map { it.params["label"] }
            )

            tap(root, "Use the Wellness Program")
            // These two items open fixed addresses directly, without a sign-on step.
            assertEquals("https://rxwell.example/", uriOfNextStarted(activity).toString())
            tap(root, "Virtual Care")
            assertEquals("https://anywherecare.example/", uriOfNextStarted(activity).toString())

            // The phone number is a dial link (Robolectric's legacy text layout cannot place a tap on it).
            val phone = activity.findViewById<TextView>(R.id.health_plan_menu_phone_number)
            val text = phone.text as Spanned
            // The shown number 1-555-555-0105 becomes a tel: link with only its digits.
            assertEquals("tel:15555550105", text.getSpans(0, text.length, URLSpan::class.java).single().url)
            assertTrue(phone.movementMethod is BetterLinkMovementMethod)

            tap(root, "View ID Cards")
            assertEquals(R.id.cards_fragment, destination(activity))
            // The ID card shows the primary plan's name and its member id.
            assertEquals(listOf("Sample Health Plan", "Member ID: M-6001"), texts(root))
        }
    }

    @Test
    fun aFailedSignOnShowsTheErrorDialog() {
        LoggedInStart.signIn()
        open(moresHealthPlanTap()) { activity ->
            BackendStandIn.state.add("webSsoResponses", JsonParser.parseString("""{"u-1001":500}"""))
            tap(activity.window.decorView, "View Plans and Coverage")
            assertEquals(R.id.web_sso_token_error_dialog, destination(activity))
            assertEquals(
                listOf("Unable to Open Page", "We couldn't sign you in to this page. Please try again later.", "OK"),
                texts(ShadowDialog.getLatestDialog().window!!.decorView)
            )
            // When the sign-on fails, no browser is started.
            assertNull(AppDriver.nextStartedActivity(activity))
        }
    }

    @Test
    fun chatAvailabilitySetsTheChatTextTheButtonAndThePhoneText() {
        LoggedInStart.signIn()
        val intent = moresHealthPlanTap()
        // Lambdas, so that each newly opened activity's views are looked up again.
        val chat = { activity: InsuranceActivity -> activity.findViewById<TextView>(R.id.health_plan_menu_chat_with_representative) }
        val button = { activity: InsuranceActivity -> activity.findViewById<TextView>(R.id.health_plan_menu_button) }
        val phone = { activity: InsuranceActivity -> activity.findViewById<TextView>(R.id.health_plan_menu_phone_number).text.toString() }

        // Open without hours: no chat text, and the phone text leaves the hours out.
        setChat("M-6001", """{"available":true,"hours":[]}""")
        open(intent) { activity ->
            assertFalse(chat(activity).isShown)
            assertTrue(button(activity).isEnabled)
            // Without hours, the phone text ends after the number and drops "during business
            // hours".
            assertEquals("Call a representative at 1-555-555-0105.", phone(activity))
        }

        // Closed: the unavailable text and a disabled button.
        setChat("M-6001", """{"available":false,"hours":["Mon-Fri 8 AM - 8 PM"]}""")
        open(intent) { activity ->
            assertEquals("Chat is unavailable right now.", chat(activity).text.toString())
            assertFalse(button(activity).isEnabled)
            // With hours listed, the phone text keeps the business-hours phrase even while chat is
            // closed.
            assertEquals("Call a representative at 1-555-555-0105 during business hours.", phone(activity))
        }

        // No answer: loading until the 10 s timeout of a debug build, then unavailable.
        setChat("M-6001", "\"noAnswer\"")
        // Every computation scheduler now returns this TestScheduler, so the timeout only fires
        // when the test advances the clock.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        open(intent) { activity ->
            clock.advanceTimeBy(9, TimeUnit.SECONDS)
            AppDriver.settle()
            assertFalse(chat(activity).isShown)
            // The tenth second reaches the timeout, after which the chat text shows as unavailable
            // and the button is disabled.
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
            AppDriver.settleUntil { chat(activity).isShown }
            assertEquals("Chat is unavailable right now.", chat(activity).text.toString())
            assertFalse(button(activity).isEnabled)
        }
    }

    @Test
    fun thePrimaryPlanIsTheFirstActiveCoverageAndItsTypeSetsTheSections() {
        LoggedInStart.signIn()
        // The first coverage is inactive, so the second one, M-2, becomes the primary plan.
        setCoverages(
            """[{"id":"M-1","name":"Old Plan","coverageType":"Medicaid","active":false},
                {"id":"M-2","name":"Virtual Plan","coverageType":"VirtualCare","active":true}]"""
        )
        setChat("M-2", """{"available":false,"hours":[]}""")
        open(moresHealthPlanTap()) { activity ->
            val root = activity.window.decorView
            // A VirtualCare plan has its own phone number and, unlike a Commercial plan, an item
            // to search for providers.
            assertTrue("Call a representative at 1-555-555-0106 during business hours." in texts(root))
            tap(root, "Search Doctors or Providers")
            assertEquals(
                "https://providers.healthsystem.example/search?sort=name&filter=marketing_campaign_name%3A2261",
                uriOfNextStarted(activity).toString()
            )
            tap(root, "View ID Cards")
            assertEquals(listOf("Virtual Plan", "Member ID: M-2"), texts(root))
        }
    }

    @Test
    fun medicaidShowsClaimsWithoutSpendingSummaryOrProviderSearch() {
        LoggedInStart.signIn()
        // A single active Medicaid plan; its claims item is labelled "View Claims" rather than
        // "View Claims and EOBs".
        setCoverages("""[{"id":"M-3","name":"Medical Assistance","coverageType":"Medicaid","active":true}]""")
        setChat("M-3", """{"available":false,"hours":[]}""")
        open(moresHealthPlanTap()) { activity ->
            val root = activity.window.decorView
            assertEquals(
                listOf(
                    "Chat is unavailable right now.", "Chat Now", "Call a representative at 1-555-555-0102 during business hours.",
                    "View Claims", "View ID Cards", "View Plans and Coverage", "Use the Wellness Program", "Virtual Care"
                ),
                texts(root)
            )
            tap(root, "View Claims")
            // The claims tap is the last event logged, and it is labelled with the item's text.
            assertEquals("View Claims", AnalyticsRecorder.events.last().params["label"])
        }
    }

    @Test
    fun coveragesAreKeptForTheSessionAndDroppedAtLogout() {
        LoggedInStart.signIn()
        val authService = LoggedInStart.authService()
        // The service is built outside any activity, from the app's network modules and an
        // interceptor that uses the signed-in session.
        val insuranceService = InsuranceService(
            CoverageStore(),
            InsuranceServiceModule().provideInsuranceApiService(AccessTokenInterceptor(authService), CoreNetworkModule.provideOkHttpClientBuilder()),
            SchedulerProvider()
        )
        assertTrue(insuranceService.userHasActiveHealthPlan())
        assertEquals("M-6001", insuranceService.getPrimaryPlan()?.id)

        // The backend now says inactive, but the answer does not change: the coverages loaded
        // first are kept in CoverageStore.
        setCoverages("""[{"id":"M-6001","name":"Sample Health Plan","coverageType":"Commercial","active":false}]""")
        assertTrue(insuranceService.userHasActiveHealthPlan())

        // Registering the service as a logout handler lets logout clear its stored coverages.
        authService.registerLogoutHandler(insuranceService)
        authService.logout()
        // A new session for the same user makes the service load again; the inactive coverage now
        // gives false, and no coverage type is set.
        authService.accessToken = BackendStandIn.openSession("u-1001")
        assertFalse(insuranceService.userHasActiveHealthPlan())
        assertNull(insuranceService.coverageType)
    }
}
