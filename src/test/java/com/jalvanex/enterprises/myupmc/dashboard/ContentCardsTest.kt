/*
 * Robolectric test that signs in, opens the main activity and checks the dashboard's content
 * cards. It checks which titles the list shows for the signed-in user, and where each card's
 * button leads. Each tap is checked through the next started activity's intent or through the
 * navigation controller's destination and back stack.
 */
package com.jalvanex.enterprises.myupmc.dashboard

import android.content.Intent
import android.net.Uri
import android.view.View
import com.jalvanex.enterprises.myupmc.AppDriver
import com.jalvanex.enterprises.myupmc.LoggedInStart
import com.jalvanex.enterprises.myupmc.LoggedInStart.navController
import com.jalvanex.enterprises.myupmc.LoggedInStart.tap
import com.jalvanex.enterprises.myupmc.LoggedInStart.texts
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentCardsTest {

    /**
     * Runs after the test whether it passes or fails, so BackendStandIn's state does not carry
     * into the next test class.
     */
    @After
    fun stopBackend() = BackendStandIn.shutdown()

    @Test
    fun theUsersCardsShowAndEachTapLeadsToItsDestination() {
        LoggedInStart.signIn()
        LoggedInStart.startMainActivity().onActivity { activity ->
            LoggedInStart.landMissingScreens(activity)
            val cards = activity.findViewById<View>(R.id.dashboard_content_cards_list)
            // The cards load asynchronously, so the test waits until a "Health tips" text is in
            // the list before reading all the titles.
            AppDriver.settleUntil { "Health tips" in texts(cards) }
            val titles = texts(cards)
            // Untargeted cards, the one for the user's zip code and, with an active coverage, the one
            // for health plan members; not the one for teens.
            assertTrue(titles.containsAll(listOf("Get your flu shot", "Pay your bill online", "Flu shots are available at your care team's office.", "Your plan's benefits")))
            assertFalse("Health tips for teens" in titles)

            tap(cards, "Schedule now")
            // The appointments card starts another activity with a baseUrl extra instead of
            // navigating inside the main activity.
            assertEquals("/appointments/", AppDriver.nextStartedActivity(activity)!!.getStringExtra("baseUrl"))

            tap(cards, "Read more")
            AppDriver.nextStartedActivity(activity)!!.let {
                assertEquals(Intent.ACTION_VIEW, it.action)
                assertEquals(Uri.parse("https://healthbeat.example/tips"), it.data)
            }

            tap(cards, "Go to billing")
            // the card opens More with its billing-center flag, and More goes on to the billing center
            assertEquals(R.id.billing_center_fragment, navController(activity).currentDestination?.id)
            // The previous back stack entry being More shows that the billing center was reached
            // through More, not navigated to directly from the dashboard.
            assertEquals(R.id.more_fragment, navController(activity).previousBackStackEntry?.destination?.id)
        }
    }
}
