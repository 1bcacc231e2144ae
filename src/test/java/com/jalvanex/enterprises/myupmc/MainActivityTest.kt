package com.jalvanex.enterprises.myupmc

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvanex.enterprises.myupmc.LoggedInStart.navController
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun signIn() = LoggedInStart.signIn()

    @After
    fun stopBackend() = BackendStandIn.shutdown()

    @Test
    fun theMainActivityShowsTheDashboardAndItsTabsLeadToTheirScreens() {
        LoggedInStart.startMainActivity().onActivity { activity ->
            LoggedInStart.landMissingScreens(activity)
            val tabs = activity.findViewById<BottomNavigationView>(R.id.main_bottom_navigation)
            assertEquals(R.id.dashboard_fragment, navController(activity).currentDestination?.id)
            // Only the end of the text is matched, so any greeting before the name passes.
            assertTrue(LoggedInStart.texts(activity.window.decorView).any { it.endsWith("Alex Sample") })

            tabs.selectedItemId = R.id.navigation_appointments
            // Robolectric records started activities instead of launching them. Each
            // nextStartedActivity call takes the next recorded one, so the calls must follow the
            // tab selections in the same order.
            AppDriver.nextStartedActivity(activity)!!.let {
                assertEquals("com.jalvanex.enterprises.myupmc.shared.navigation.browser.ui.MyUpmcBrowserActivity", it.component?.className)
                assertEquals("/appointments/", it.getStringExtra("baseUrl"))
                assertEquals(SelectedNavBarTab.APPOINTMENTS, it.getSerializableExtra("selectedNavBarTab"))
            }
            tabs.selectedItemId = R.id.navigation_messages
            assertEquals("/messages/", AppDriver.nextStartedActivity(activity)!!.getStringExtra("baseUrl"))
            tabs.selectedItemId = R.id.navigation_medical_records
            assertEquals(
                "com.jalvanex.enterprises.myupmc.medicalrecords.MedicalRecordsActivity",
                AppDriver.nextStartedActivity(activity)!!.component?.className
            )
            // The three tabs above only start other activities, so Home is still the selected tab.
            assertEquals(R.id.navigation_home, tabs.selectedItemId)

            tabs.selectedItemId = R.id.navigation_more
            // More navigates inside this activity, so the looper has to settle before the
            // destination is read.
            AppDriver.settle()
            assertEquals(R.id.more_fragment, navController(activity).currentDestination?.id)
            // Back from More must pop to the dashboard and move the tab selection back to Home.
            activity.onBackPressedDispatcher.onBackPressed()
            AppDriver.settle()
            assertEquals(R.id.dashboard_fragment, navController(activity).currentDestination?.id)
            assertEquals(R.id.navigation_home, tabs.selectedItemId)
        }
    }
}
