/*
 * Robolectric tests of the Compose care screens reached from the main activity. start signs in,
 * launches the activity and, if asked, navigates to a screen. waitFor, waitForText and tapText
 * drive Compose, while AppDriver.settle lets the app's own pending work run. lastStarted,
 * isInAppBrowser and isOutsideBrowser check where a tap led. Backend content is changed through
 * content() inside the beforeLoading hook, so that the screens load the changed data, and
 * analytics events are compared as pairs of name and label.
 */
package com.jalvanex.enterprises.myupmc.findcare

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalvanex.enterprises.myupmc.AppDriver
import com.jalvanex.enterprises.myupmc.LoggedInStart
import com.jalvanex.enterprises.myupmc.LoggedInStart.navController
import com.jalvanex.enterprises.myupmc.MainActivity
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.stubs.AnalyticsRecorder
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The compose screens (Find Care, Find a Provider, Other Care Options, Find Locations) in the main activity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout: a tap on a link in a text finds the link
class CareScreensTest {

    /**
     * An empty compose rule attaches to whatever activity the test launches, since LoggedInStart
     * starts the activity rather than the rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set by start; stop closes it, so a test that never calls start would fail in stop on the
     * uninitialized lateinit.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var activity: MainActivity

    /** The activity goes with its test, so no screen of an earlier test keeps compose busy. */
    @After
    fun stop() {
        scenario.close()
        BackendStandIn.shutdown()
    }

    /** Signs in, shows the dashboard (opened with [link], if any) and, when [destination] is set, goes there. */
    private fun start(link: String? = null, destination: Int? = null, beforeLoading: () -> Unit = {}) {
        LoggedInStart.signIn(beforeLoading = beforeLoading)
        scenario = LoggedInStart.startMainActivity(link = link).onActivity { activity = it }
        // Navigates on the controller directly, skipping the dashboard taps that the other tests
        // use.
        destination?.let { navController(activity).navigate(it) }
        AppDriver.settle()
    }

    /**
     * Polls for up to 5 seconds; each poll calls AppDriver.settle(1) so the app's pending work can
     * move on between checks.
     */
    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(5_000) {
        AppDriver.settle(1)
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForText(text: String) = waitFor(hasText(text))

    /** Taps the node with [text], scrolled into view first when it is in a [scrollable] page. */
    private fun tapText(text: String, scrollable: Boolean = true) {
        // performScrollTo needs a scrollable ancestor and fails without one, which is why the Try
        // Again taps pass scrollable = false.
        compose.onNodeWithText(text).apply { if (scrollable) performScrollTo() }.performClick()
        AppDriver.settle()
    }

    /** The activity the last tap started (the app's browser, or a VIEW intent for the outside ones). */
    private fun lastStarted(): Intent {
        var last: Intent? = null
        // Drains AppDriver's queue of started activities and keeps the last one: if a tap started
        // A and then B, the result is B; if nothing was started, last!! throws and the test fails.
        while (true) last = AppDriver.nextStartedActivity(activity) ?: return last!!
    }

    /**
     * Matches the browser activity by class name, with its baseUrl and title extras.
     */
    private fun Intent.isInAppBrowser(baseUrl: String, title: String) {
        assertEquals("com.jalvanex.enterprises.myupmc.shared.navigation.browser.ui.MyUpmcBrowserActivity", component?.className)
        assertEquals(baseUrl, getStringExtra("baseUrl"))
        assertEquals(title, getStringExtra("title"))
    }

    private fun Intent.isOutsideBrowser(uri: String) {
        assertEquals(Intent.ACTION_VIEW, action)
        assertEquals(Uri.parse(uri), data)
    }

    /**
     * The label is null for events without one, as with find_provider_search.
     */
    private fun events(): List<Pair<String, String?>> = AnalyticsRecorder.events.map { it.name to it.params["label"] }

    /**
     * Returns the object held in the backend state, so changes to it reach the next load.
     */
    private fun content(key: String): JsonObject = BackendStandIn.state.getAsJsonObject(key)

    @Test
    fun theFindCareLinkOpensFindCareWhoseBannerAndCardsLeadToTheirScreens() {
        // The deep link opens Find Care directly instead of going through the dashboard.
        start(link = "https://myupmc.example/appointments/find-care/care-team")
        waitForText("Schedule an Appointment")
        assertEquals(R.id.find_care, navController(activity).currentDestination?.id)
        listOf("Find Care", "Find a Provider", "Other Care Options").forEach { compose.onNodeWithText(it).assertExists() }

        tapText("Video visits are open every day until 10 PM.")
        // The banner opens its path in the in-app browser, titled like the screen.
        lastStarted().isInAppBrowser("/appointments/virtual-care/", "Find Care")
        tapText("Schedule Now")
        lastStarted().isInAppBrowser("/appointments/scheduling/care-team/", "Schedule an Appointment")
        tapText("Search Now")
        assertEquals(R.id.find_a_provider, navController(activity).currentDestination?.id)
        // Back returns to Find Care so that the Explore Now card can be tapped.
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle()
        tapText("Explore Now")
        assertEquals(R.id.explore_other_care_options, navController(activity).currentDestination?.id)

        val findCare = "Find Care Screen"
        assertTrue(events().containsAll(listOf("find_care_banner_view" to findCare, "find_care_banner_click" to findCare,
            "find_care_cta_click" to "Schedule Now", "find_care_cta_click" to "Search Now", "find_care_cta_click" to "Explore Now")))
    }

    @Test
    fun aFindCareBannerWithoutAPageIsNotTappable() {
        // The banner's path is removed before loading, which gives a banner with nowhere to go.
        start(beforeLoading = { content("findCare").getAsJsonObject("banner").remove("path") }, destination = R.id.find_care)
        waitForText("Video visits are open every day until 10 PM.")
        compose.onNodeWithTag("BannerChevron").assertDoesNotExist()
        // Having no OnClick action in the banner's semantics shows it cannot be tapped, not just
        // that the chevron is hidden.
        assertFalse(SemanticsActions.OnClick in compose.onNodeWithTag("Banner").fetchSemanticsNode().config)
    }

    @Test
    fun findAProviderSearchesWithTheFieldsAndSuggestionsSearchWithoutAZipCode() {
        start()
        LoggedInStart.tap(activity.window.decorView, "Find a Provider")
        waitForText("Cardiology")
        // The first text field takes the search term and the second the zip code, in their
        // composition order.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Dermatology")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("15213")
        compose.onNodeWithTag("SearchButton").performClick()
        AppDriver.settle()
        lastStarted().isInAppBrowser("/find-a-provider/search-results?searchTerms=Dermatology&zipCode=15213", "Find a Provider")

        // Scrolls the list until the Diabetes suggestion is composed, since it may be off screen;
        // tapText then scrolls it into view for the click.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Diabetes"))
        tapText("Diabetes")
        // A suggestion searches with an empty zipCode, even though a zip code was typed earlier.
        lastStarted().isInAppBrowser("/find-a-provider/search-results?searchTerms=Diabetes&zipCode=", "Find a Provider")
        assertTrue(events().containsAll(listOf("find_provider_search" to null, "find_provider_search_cta_click" to "Common Conditions")))
    }

    @Test
    fun findAProviderShowsAnErrorWhenTheSuggestionsFailAndTriesAgain() {
        // Removing the suggestions from the backend state makes their load fail.
        start(destination = R.id.find_a_provider, beforeLoading = { BackendStandIn.state.remove("findAProviderSuggestions") })
        waitForText("Try Again")
        compose.onNodeWithText("We couldn't load this content. Please try again.").assertExists()
        // One specialty is enough to see the content return after the retry.
        BackendStandIn.state.add("findAProviderSuggestions", JsonParser.parseString("""{"specialties":["Cardiology"],"conditions":[]}"""))
        tapText("Try Again", scrollable = false)
        waitForText("Cardiology")
    }

    @Test
    fun otherCareOptionsOpenAuthenticatedLinksInTheAppAndOthersOutside() {
        // A footnote that is all link, so a tap anywhere on it is on the link.
        val footnote = """[{"text": "When to go to the ER", "url": "/emergency-care/"}]"""
        // The footnote is added to the first section before the page loads.
        start(beforeLoading = {
            content("otherCareOptions").getAsJsonArray("sections")[0].asJsonObject.add("footnoteText", JsonParser.parseString(footnote))
        })
        LoggedInStart.tap(activity.window.decorView, "Explore Other Care Options")
        waitForText("Urgent Care")
        compose.onNodeWithText("Other Care Options").assertExists()
        // Opens the Urgent Care section so that its links can be tapped.
        tapText("Urgent Care")
        tapText("Start a video visit")
        lastStarted().isInAppBrowser("/appointments/virtual-care/", "Video Visit")
        tapText("Find an urgent care")
        // An address outside the web app opens through a VIEW intent instead of the in-app
        // browser.
        lastStarted().isOutsideBrowser("https://locations.example/urgent-care")
        tapText("When to go to the ER")
        // The footnote's relative path opens in the in-app browser, titled with the section's
        // name.
        lastStarted().isInAppBrowser("/emergency-care/", "Urgent Care")
        assertTrue(events().containsAll(listOf("explore_other_care_cta_click" to "Start a video visit", "explore_other_care_cta_click" to "Find an urgent care")))
    }

    @Test
    fun otherCareOptionsShowAnErrorWhenTheyFailAndTryAgain() {
        lateinit var page: JsonObject
        // The removed page is kept so that it can be put back before Try Again.
        start(destination = R.id.explore_other_care_options, beforeLoading = { page = BackendStandIn.state.remove("otherCareOptions").asJsonObject })
        waitForText("Try Again")
        BackendStandIn.state.add("otherCareOptions", page)
        tapText("Try Again", scrollable = false)
        waitForText("Urgent Care")
    }

    @Test
    fun findLocationsOpensTheBannerLinkAndEachLocationInACustomTab() {
        start(destination = R.id.find_locations)
        waitFor(hasTestTag("Find Locations Row"))
        // The first row reads as its name plus "opens in a browser tab", and a tap opens its
        // address outside the app.
        compose.onAllNodesWithTag("Find Locations Row")[0].assertContentDescriptionEquals("Hospitals, opens in a browser tab").performClick()
        AppDriver.settle()
        lastStarted().isOutsideBrowser("https://locations.example/hospitals")

        // The banner text's link is run through its custom accessibility action; single() fails
        // unless there is exactly one such action.
        compose.onNodeWithTag("Find Locations Banner Text").fetchSemanticsNode().config[SemanticsActions.CustomActions].single().action()
        AppDriver.settle()
        lastStarted().isOutsideBrowser("https://locations.example/providers")
    }

    @Test
    fun aTappableFindLocationsBannerOpensItsLinkFromAnywhere() {
        // bannerTappable makes the whole banner open the link, not only the link inside its text.
        start(destination = R.id.find_locations, beforeLoading = {
            content("findLocations").getAsJsonObject("banner").addProperty("bannerTappable", true)
        })
        waitFor(hasTestTag("Find Locations Row"))
        compose.onNodeWithTag("Find Locations Banner").performClick()
        AppDriver.settle()
        lastStarted().isOutsideBrowser("https://locations.example/providers")
    }
}
