/*
 * Robolectric tests of the dashboard's notifications entry: the badge count, the list opened by
 * the Notifications tap, each row's destination and analytics event, and the error, retry and
 * empty states. The list is loaded from BackendStandIn's notifications for user u-1001 and shown
 * inside a view flipper. The tests wait for the row count or an expected text before reading,
 * since loading is asynchronous.
 */
package com.jalvanex.enterprises.myupmc.dashboard

import android.widget.TextView
import com.google.gson.JsonParser
import com.jalvanex.enterprises.myupmc.AppDriver
import com.jalvanex.enterprises.myupmc.LoggedInStart
import com.jalvanex.enterprises.myupmc.LoggedInStart.navController
import com.jalvanex.enterprises.myupmc.LoggedInStart.tap
import com.jalvanex.enterprises.myupmc.LoggedInStart.texts
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab
import com.jalvanex.enterprises.myupmc.stubs.AnalyticsRecorder
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @After
    fun stopBackend() = BackendStandIn.shutdown()

    @Test
    fun theEntryCountsTheRowsAndEachRowLeadsToItsScreen() {
        LoggedInStart.signIn()
        LoggedInStart.startMainActivity().onActivity { activity ->
            val root = activity.window.decorView
            val badge = activity.findViewById<TextView>(R.id.dashboard_notifications_badge)
            // The badge only shows once the counts have loaded, so the test waits for it to show
            // before reading its text.
            AppDriver.settleUntil { badge.isShown }
            assertEquals("3", badge.text.toString())

            tap(root, "Notifications")
            // Rows in the controller's order; a count of 1 reads in the singular.
            AppDriver.settleUntil { texts(activity.findViewById(R.id.dashboard_notifications_list)).size == 3 }
            assertEquals(
                listOf("You have 1 new test result.", "You have 2 unread messages.", "You have 1 upcoming appointment."),
                texts(activity.findViewById(R.id.dashboard_notifications_list))
            )
            // The messages row opens the messages page in the browser activity with the Messages
            // tab selected, and the dashboard stays the current destination.
            tap(root, "You have 2 unread messages.")
            AppDriver.nextStartedActivity(activity)!!.let {
                assertEquals("/messages/", it.getStringExtra("baseUrl"))
                assertEquals(SelectedNavBarTab.MESSAGES, it.getSerializableExtra("selectedNavBarTab"))
            }
            assertEquals(R.id.dashboard_fragment, navController(activity).currentDestination?.id)
            // The event carries the row's label and its count, as the string "2", in the value
            // parameter.
            assertTrue(AnalyticsRecorder.events.any {
                it.name == "dash_notifications_click" && it.params == mapOf("category" to "Notifications", "label" to "messages", "value" to "2")
            })

            // The list is opened again for the second row, after the first row's tap.
            tap(root, "Notifications")
            AppDriver.settleUntil { texts(activity.findViewById(R.id.dashboard_notifications_list)).size == 3 }
            tap(root, "You have 1 new test result.")
            AppDriver.nextStartedActivity(activity)!!.let {
                assertEquals("com.jalvanex.enterprises.myupmc.medicalrecords.MedicalRecordsActivity", it.component?.className)
                assertTrue(it.getBooleanExtra("navigateToTestResults", false))
                // The test results row starts the medical records activity for a result, with the
                // request code passed in this extra.
                assertEquals(14529, it.getIntExtra("com.jalvanex.enterprises.myupmc.shared.navigation.navigators.ActivityWithResultNavigator.requestCodeKey", 0))
            }
        }
    }

    @Test
    fun aFailedLoadShowsTheErrorAndTryAgainLoadsAgain() {
        // The 500 is stored before loading, so the first fetch of the list fails.
        LoggedInStart.signIn(beforeLoading = {
            BackendStandIn.state.getAsJsonObject("notifications").addProperty("u-1001", 500)
        })
        LoggedInStart.startMainActivity().onActivity { activity ->
            val root = activity.window.decorView
            tap(root, "Notifications")
            AppDriver.settleUntil { activity.getString(R.string.dashboard_notifications_error) in texts(root) }

            // Nothing to show now: the empty state.
            BackendStandIn.state.getAsJsonObject("notifications").add("u-1001", JsonParser.parseString("[]"))
            // The Try Again button is looked up inside the view flipper that holds the error
            // state.
            tap(activity.findViewById(R.id.dashboard_notifications_view_flipper), "Try Again")
            AppDriver.settleUntil { activity.getString(R.string.dashboard_notifications_empty) in texts(root) }

            // Close dismisses the list and returns to the dashboard.
            tap(root, "Close")
            assertEquals(R.id.dashboard_fragment, navController(activity).currentDestination?.id)
        }
    }
}
