/*
 * Robolectric tests of the dashboard's next-appointment card: its date text, pre-registration,
 * arrival check-in, video visits and its empty, error and unauthorized states. Each test edits the
 * first appointment of user u-1001 in BackendStandIn's state, or replaces that user's whole entry,
 * before starting the main activity. It then waits for the card's loading view to stop showing and
 * reads the card's texts or the intent it starts. The default time zone is set to UTC before each
 * test so that shown times match the dates in the backend state, and it is put back after each
 * test.
 */
package com.jalvanex.enterprises.myupmc.dashboard

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalvanex.enterprises.myupmc.AppDriver
import com.jalvanex.enterprises.myupmc.LoggedInStart
import com.jalvanex.enterprises.myupmc.LoggedInStart.tap
import com.jalvanex.enterprises.myupmc.LoggedInStart.texts
import com.jalvanex.enterprises.myupmc.MainActivity
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.stubs.AnalyticsRecorder
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class NextAppointmentTest {

    /**
     * Captured when the test instance is created, before signIn changes the default, so
     * stopBackend can restore it.
     */
    private val defaultTimeZone = TimeZone.getDefault()

    @Before
    fun signIn() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        LoggedInStart.signIn()
    }

    @After
    fun stopBackend() {
        BackendStandIn.shutdown()
        TimeZone.setDefault(defaultTimeZone)
    }

    /**
     * Read fresh on each access from the backend state, so edits through it change what the next
     * load returns, and reads show what the app wrote back.
     */
    private val appointment: JsonObject
        get() = BackendStandIn.state.getAsJsonObject("appointments").getAsJsonObject("u-1001")
            .getAsJsonArray("results")[0].asJsonObject

    /** The card's texts once it has loaded (or hidden itself). */
    private fun card(activity: MainActivity): View {
        val card = activity.findViewById<View>(R.id.dashboard_next_appointment_card)
        // Waits for the loading view to stop showing rather than for content, so the same helper
        // works for a card that hides itself or shows an error.
        AppDriver.settleUntil { !activity.findViewById<View>(R.id.next_appointment_loading).isShown }
        return card
    }

    @Test
    fun theNextAppointmentShowsAndPreRegisterOpensTheWebApp() {
        LoggedInStart.startMainActivity().onActivity { activity ->
            val card = card(activity)
            val texts = texts(card)
            // May takes no period after its short name.
            assertTrue(texts.toString(), "Tue, May 14 @ 9:30 am" in texts && "with Dr. Jordan Example" in texts)
            // The number of days depends on today's date, so only the form "In … days" is checked.
            assertTrue(texts.any { it.startsWith("In ") && it.endsWith(" days") })
            assertTrue(AnalyticsRecorder.events.any { it.name == "next_appt_card_view" && it.params["label"] == "AVAILABLE_PRE_VISIT" })

            tap(card, "Pre-Register")
            AppDriver.nextStartedActivity(activity)!!.let {
                // The web path is built from the appointment's e-check-in id, and the browser gets
                // a close button.
                assertEquals("/echeckin/ec-3001/", it.getStringExtra("baseUrl"))
                assertTrue(it.getBooleanExtra("showCloseButton", false))
            }
        }
    }

    @Test
    fun iveArrivedChecksInOrSendsToTheFrontDesk() {
        appointment.addProperty("epicECheckInStatus", "AVAILABLE_ARRIVAL")
        // A 501 response configured for csn-3001 makes the card fall back to the front-desk
        // message.
        BackendStandIn.state.add("arrivalResponses", JsonParser.parseString("""{"csn-3001":501}"""))
        LoggedInStart.startMainActivity().onActivity { activity ->
            val card = card(activity)
            tap(card, "I've Arrived")
            AppDriver.settleUntil { "Please check in at the front desk." in texts(card) }
        }

        // With no configured response the arrival goes through, and the backend records the
        // appointment as checked in.
        BackendStandIn.state.remove("arrivalResponses")
        LoggedInStart.startMainActivity().onActivity { activity ->
            val card = card(activity)
            tap(card, "I've Arrived")
            AppDriver.settleUntil { "You're checked in." in texts(card) }
            assertEquals("COMPLETED_CHECK_IN", appointment.get("epicECheckInStatus").asString)
        }
    }

    @Test
    fun aVideoVisitStartsAtItsJoinAddress() {
        // 14:05Z reads as 2:05 pm because the default zone is UTC; June takes a period after its
        // short name, unlike May.
        appointment.addProperty("date", "2030-06-04T14:05:00Z")
        appointment.addProperty("isVirtualVisit", true)
        appointment.addProperty("epicECheckInStatus", "COMPLETED_PRE_VISIT")
        appointment.addProperty("joinUrl", "https://video.example/join/3001")
        LoggedInStart.startMainActivity().onActivity { activity ->
            val card = card(activity)
            assertTrue(texts(card).containsAll(listOf("Tue, Jun. 4 @ 2:05 pm", "Video Visit")))
            tap(card, "Start Video Visit")
            // The view intent may start only after further work, so the check is retried until an
            // intent appears, and the assertions run on that intent.
            AppDriver.settleUntil { AppDriver.nextStartedActivity(activity)?.let { intent ->
                assertEquals(Intent.ACTION_VIEW, intent.action)
                assertEquals(Uri.parse("https://video.example/join/3001"), intent.data)
            } != null }
        }
    }

    @Test
    fun noAppointmentHidesTheCardAnErrorOffersTryAgainAnd403IsUnauthorized() {
        val appointments = BackendStandIn.state.getAsJsonObject("appointments")
        val seeded = appointments.get("u-1001")
        // An empty results array hides the whole card.
        appointments.add("u-1001", JsonParser.parseString("""{"results":[]}"""))
        LoggedInStart.startMainActivity().onActivity { activity ->
            assertEquals(View.GONE, card(activity).visibility)
        }

        // A number stored in place of the user's appointments becomes the response status: 500
        // gives the error text with Try Again, and 403 gives the unauthorized text.
        appointments.addProperty("u-1001", 500)
        LoggedInStart.startMainActivity().onActivity { activity ->
            val card = card(activity)
            assertTrue(activity.getString(R.string.next_appointment_error) in texts(card))
            // The seeded appointments are put back before Try Again, so the retry loads them and
            // the doctor's name appears.
            appointments.add("u-1001", seeded)
            tap(card, "Try Again")
            AppDriver.settleUntil { "with Dr. Jordan Example" in texts(card) }
        }

        appointments.addProperty("u-1001", 403)
        LoggedInStart.startMainActivity().onActivity { activity ->
            assertTrue(activity.getString(R.string.next_appointment_unauthorized) in texts(card(activity)))
        }
    }
}
