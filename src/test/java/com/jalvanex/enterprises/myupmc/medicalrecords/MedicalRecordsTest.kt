package com.jalvanex.enterprises.myupmc.medicalrecords

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvanex.enterprises.myupmc.AppDriver
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist.MedicationsListFragment
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewalconfirmation.RenewalConfirmationFragment
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import com.jalvanex.enterprises.myupmc.stubs.SignedInSession
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** A tall screen, so every row of the lists is laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class MedicalRecordsTest {

    private lateinit var activity: MedicalRecordsActivity

    @Before
    fun startBackend() {
        BackendStandIn.start()
    }

    @After
    fun stopBackend() {
        BackendStandIn.shutdown()
    }

    @Test
    fun medicationsListFlagOpensTheListInTheMedicalRecordsShell() {
        open("navigateToMedicationsList")

        assertTrue(AppDriver.currentFragment(activity) is MedicationsListFragment)
        assertEquals("Medications", activity.findViewById<TextView>(R.id.medical_records_page_title).text)
        assertEquals(R.id.navigation_medical_records,
            activity.findViewById<BottomNavigationView>(R.id.medical_records_bottom_navigation).selectedItemId)
        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Lisinopril 10 mg tablet", "Commonly known as Zestril",
            "Take 1 tablet by mouth daily", "Atorvastatin 20 mg tablet", "Amoxicillin 500 mg capsule")))
        assertTrue(activity.findViewById<View>(R.id.medications_list_renew_prescription_button).isShown)

        // The toolbar's chevron leads back to the medical records menu.
        shownViews(activity.findViewById(R.id.medical_records_toolbar)).filterIsInstance<ImageButton>().single().performClick()
        settleUntil { texts().contains("Test Results") }
        assertEquals("Medical Records", activity.findViewById<TextView>(R.id.medical_records_page_title).text)

        // Messages, a tab of the web app, opens in the browser with its tab selected.
        activity.findViewById<BottomNavigationView>(R.id.medical_records_bottom_navigation).selectedItemId = R.id.navigation_messages
        val browser = AppDriver.nextStartedActivity(activity)!!
        assertEquals("/messages/", browser.getStringExtra("baseUrl"))
        assertEquals(SelectedNavBarTab.MESSAGES, browser.getSerializableExtra("selectedNavBarTab"))
    }

    @Test
    fun eachOtherFlagOpensItsWebPageInTheBrowser() {
        mapOf("navigateToTestResults" to "/test-results/", "navigateToLetters" to "/letters/",
            "navigateToQuestionnaires" to "/questionnaires/", "navigateToCovidRecords" to "/covid-19/",
            "navigateToAdditionalDocuments" to "/documents/").forEach { (flag, path) ->
            open(flag, waitForMedications = false)
            val started = AppDriver.nextStartedActivity(activity)!!
            assertEquals("com.jalvanex.enterprises.myupmc.shared.navigation.browser.ui.MyUpmcBrowserActivity", started.component?.className)
            assertEquals(path, started.getStringExtra("baseUrl"))
        }
    }

    @Test
    fun medicationRowOpensItsDetailsWithCallNavigateAndRenew() {
        open("navigateToMedicationsList")
        tap("Lisinopril 10 mg tablet")
        settleUntil { texts().contains("Dr. Jordan Example") }

        assertTrue(texts().containsAll(listOf("Zestril", "10 mg", "Take 1 tablet by mouth daily", "Sample Pharmacy",
            "2 Main St, Pittsburgh, PA 15213", "555-555-0160")))
        tap("555-555-0160")
        val dial = AppDriver.nextStartedActivity(activity)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:555-555-0160", dial.dataString)
        tap("Navigate")
        assertEquals("geo:0,0?q=2%20Main%20St%2C%20Pittsburgh%2C%20PA%2015213", AppDriver.nextStartedActivity(activity)!!.dataString)

        tap("Renew")
        settleUntil { texts().contains("Select the medications you would like to renew.") }
        assertTrue(checkBoxOf("Lisinopril 10 mg tablet").isChecked)
        assertTrue(activity.findViewById<View>(R.id.renewal_list_continue_button).isEnabled)
    }

    @Test
    fun renewalGoesFromSelectionThroughPharmacyAndCommentToConfirmation() {
        open("navigateToMedicationsList")
        tap("Renew Prescriptions")
        settleUntil { texts().contains("Atorvastatin 20 mg tablet") }
        assertFalse(texts().contains("Amoxicillin 500 mg capsule"))
        val continueButton = activity.findViewById<View>(R.id.renewal_list_continue_button)
        assertFalse(continueButton.isEnabled)
        tap("Atorvastatin 20 mg tablet")
        assertTrue(continueButton.isEnabled)
        tap("Atorvastatin 20 mg tablet")
        assertFalse(continueButton.isEnabled)
        tap("Atorvastatin 20 mg tablet")
        tap("Continue")

        settleUntil { texts().contains("No pharmacy selected") }
        assertTrue(texts().contains("Atorvastatin 20 mg tablet"))
        assertFalse(activity.findViewById<View>(R.id.renewal_details_submit_request_button).isEnabled)
        tap("Select Pharmacy")
        settleUntil { texts().contains("Corner Drug Store") }
        tap("Corner Drug Store")
        tap("Select Pharmacy")
        settleUntil { texts().contains("9 Oak Ave, Pittsburgh, PA 15217") }
        assertTrue(texts().contains("Change Pharmacy"))

        tap("Edit")
        assertTrue(texts().contains("Save"))
        activity.findViewById<EditText>(R.id.renewal_details_comments_edit_text).setText("Please send 90 days")
        tap("Save")
        assertTrue(texts().contains("Edit"))
        tap("Submit Request")
        settleUntil { AppDriver.currentFragment(activity) is RenewalConfirmationFragment }

        val request = renewalRequests().single().asJsonObject
        assertEquals("[\"o-4002\"]", request.get("orderNumbers").toString())
        assertEquals("p-5002", request.getAsJsonObject("pharmacy").get("id").asString)
        assertEquals("Please send 90 days", request.get("comment").asString)
        tap("Return to Medications")
        settleUntil { AppDriver.currentFragment(activity) is MedicationsListFragment }
    }

    @Test
    fun customPharmacyIsAddedChosenAndListedBackAfterTheRenewal() {
        open("navigateToMedicationsList")
        startRenewalOf("Lisinopril 10 mg tablet")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Add a pharmacy") }
        tap("Add a pharmacy")
        val dialog = settleFor { dialogView() }
        val submit = dialog.findViewById<TextView>(R.id.add_pharmacy_submit_button)
        assertFalse(submit.isEnabled)
        dialog.findViewById<EditText>(R.id.add_pharmacy_edit_text).setText("Main Street Pharmacy")
        assertTrue(submit.isEnabled)
        submit.performClick()

        settleUntil { texts().contains("Main Street Pharmacy") && dialogView() == null }
        assertTrue(radioOf("Main Street Pharmacy").isChecked)
        assertTrue(activity.findViewById<View>(R.id.pharmacy_list_select_pharmacy_button).isEnabled)
        tap("Select Pharmacy")
        settleUntil { texts().contains("Change Pharmacy") }
        assertTrue(texts().contains("Main Street Pharmacy"))
        tap("Submit Request")
        settleUntil { AppDriver.currentFragment(activity) is RenewalConfirmationFragment }
        assertEquals("Main Street Pharmacy", renewalRequests().single().asJsonObject.getAsJsonObject("pharmacy").get("text").asString)

        // The next renewal lists the pharmacy from the backend; the "add" row is back.
        tap("Return to Medications")
        startRenewalOf("Lisinopril 10 mg tablet")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Main Street Pharmacy") }
        assertTrue(texts().contains("Add a pharmacy"))
        assertFalse(radioOf("Main Street Pharmacy").isChecked)
    }

    @Test
    fun listShowsFetchErrorWithRetryForbiddenAndEmptyStates() {
        BackendStandIn.setFailing("GET api.healthportal.example/medications", true)
        open("navigateToMedicationsList", waitForMedications = false)
        settleUntil { texts().contains("We couldn't load your medications.") }
        assertFalse(activity.findViewById<View>(R.id.medications_list_renew_prescription_button).isShown)
        BackendStandIn.setFailing("GET api.healthportal.example/medications", false)
        tap("Retry")
        settleUntil { texts().contains("Lisinopril 10 mg tablet") }
        assertFalse(activity.findViewById<View>(R.id.error_card).isShown)

        BackendStandIn.state.getAsJsonObject("medications").remove("u-1001")
        open("navigateToMedicationsList", waitForMedications = false)
        settleUntil { texts().contains("You do not have access to these medications.") }
        assertFalse(activity.findViewById<View>(R.id.error_card_button).isShown)

        BackendStandIn.state.getAsJsonObject("medications").add("u-1001", JsonArray())
        open("navigateToMedicationsList", waitForMedications = false)
        settleUntil { texts().contains("You have no medications on file.") }
        assertFalse(activity.findViewById<View>(R.id.medications_list_renew_prescription_button).isShown)
    }

    @Test
    fun renewStartsAFreshRequestButKeepsTheLoadedMedications() {
        open("navigateToMedicationsList")
        startRenewalOf("Lisinopril 10 mg tablet")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Sample Pharmacy") }
        tap("Sample Pharmacy")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Change Pharmacy") }
        activity.findViewById<EditText>(R.id.renewal_details_comments_edit_text).setText("refill")

        navController().popBackStack(R.id.medications_list_fragment, false)
        settleUntil { texts().contains("Renew Prescriptions") }
        tap("Renew Prescriptions")
        settleUntil { texts().contains("Atorvastatin 20 mg tablet") }
        assertFalse(checkBoxOf("Lisinopril 10 mg tablet").isChecked)
        assertFalse(activity.findViewById<View>(R.id.renewal_list_continue_button).isEnabled)
        tap("Lisinopril 10 mg tablet")
        tap("Continue")
        settleUntil { texts().contains("No pharmacy selected") }
        assertEquals("", activity.findViewById<EditText>(R.id.renewal_details_comments_edit_text).text.toString())
    }

    @Test
    fun pharmacyChoiceIsKeptOnlyWhenSelected() {
        open("navigateToMedicationsList")
        startRenewalOf("Lisinopril 10 mg tablet")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Sample Pharmacy") }
        assertFalse(activity.findViewById<View>(R.id.pharmacy_list_select_pharmacy_button).isEnabled)
        tap("Sample Pharmacy")
        navController().popBackStack()
        settleUntil { texts().contains("No pharmacy selected") }

        tap("Select Pharmacy")
        settleUntil { texts().contains("Sample Pharmacy") }
        tap("Sample Pharmacy")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Change Pharmacy") }
        tap("Change Pharmacy")
        settleUntil { texts().contains("Corner Drug Store") }
        assertTrue(radioOf("Sample Pharmacy").isChecked)
        assertTrue(activity.findViewById<View>(R.id.pharmacy_list_select_pharmacy_button).isEnabled)
    }

    @Test
    fun failedRenewalOffersTryAgain() {
        open("navigateToMedicationsList")
        startRenewalOf("Lisinopril 10 mg tablet")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Sample Pharmacy") }
        tap("Sample Pharmacy")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Change Pharmacy") }
        BackendStandIn.setFailing("POST api.healthportal.example/medications/renewals", true)
        tap("Submit Request")
        settleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Your renewal request could not be submitted.", shadowOf(alert).message)
        assertTrue(activity.findViewById<View>(R.id.renewal_details_submit_request_button).isEnabled)

        BackendStandIn.setFailing("POST api.healthportal.example/medications/renewals", false)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settleUntil { AppDriver.currentFragment(activity) is RenewalConfirmationFragment }
        assertEquals(1, renewalRequests().size())
    }

    // -- helpers --

    private fun open(flag: String, waitForMedications: Boolean = true) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SignedInSession.open(app)
        val intent = Intent(app, MedicalRecordsActivity::class.java).putExtras(bundleOf(flag to true))
        ActivityScenario.launch<MedicalRecordsActivity>(intent).onActivity { activity = it }
        if (waitForMedications) settleUntil { texts().contains("Lisinopril 10 mg tablet") } else settle()
    }

    /** Renew from the medications list with one medication selected, up to the request. */
    private fun startRenewalOf(name: String) {
        settleUntil { texts().contains("Renew Prescriptions") }
        tap("Renew Prescriptions")
        settleUntil { texts().contains(name) && texts().contains("Continue") }
        tap(name)
        tap("Continue")
        settleUntil { texts().contains("No pharmacy selected") }
    }

    private fun navController() =
        (activity.supportFragmentManager.findFragmentById(R.id.medical_records_nav_host) as NavHostFragment).navController

    private fun renewalRequests(): JsonArray =
        BackendStandIn.state.getAsJsonObject("renewalRequests").getAsJsonArray("u-1001")

    private fun settle() = repeat(20) { frame(); Thread.sleep(10) }

    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun settleUntil(condition: () -> Boolean) = AppDriver.settleUntil { frame(); condition() }

    private fun <T : Any> settleFor(value: () -> T?): T {
        var found: T? = null
        settleUntil { found = value(); found != null }
        return found!!
    }

    private fun dialogView(): View? =
        (activity.supportFragmentManager.findFragmentById(R.id.medical_records_nav_host) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.view

    private fun shownViews(root: View = activity.window.decorView): List<View> =
        if (!root.isShown) listOf()
        else listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownViews(group.getChildAt(it)) } } ?: listOf())

    private fun texts(): List<String> = shownViews().filterIsInstance<TextView>().map { it.text.toString() }

    private fun viewWithText(text: String): View = shownViews().filterIsInstance<TextView>().first { it.text.toString() == text }

    /** Taps the shown view with [text], or the clickable row that holds it. */
    private fun tap(text: String) {
        var view: View = viewWithText(text)
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        repeat(5) { frame() }
    }

    private fun rowOf(text: String): ViewGroup {
        var view: View = viewWithText(text)
        while (!view.isClickable) view = view.parent as View
        return view as ViewGroup
    }

    private fun checkBoxOf(text: String): CompoundButton =
        shownViews(rowOf(text)).filterIsInstance<CompoundButton>().single()

    private fun radioOf(text: String): CompoundButton = checkBoxOf(text)
}
