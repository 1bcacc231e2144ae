package com.jalvanex.enterprises.myupmc.medicalrecords

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jalvanex.enterprises.myupmc.App
import com.jalvanex.enterprises.myupmc.AppDriver
import com.jalvanex.enterprises.myupmc.LoggedInStart
import com.jalvanex.enterprises.myupmc.MainGraphDirections
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist.MedicationsListFragment
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewalconfirmation.RenewalConfirmationFragment
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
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

    /**
     * Set only by launch(), and replaced on each launch, so every helper reads the newest
     * activity; reading it before any launch throws because it is lateinit.
     */
    private lateinit var activity: MedicalRecordsActivity

    @Before
    fun signIn() = LoggedInStart.signIn()

    @After
    fun stopBackend() = BackendStandIn.shutdown()

    @Test
    fun medicalRecordsTabOpensTheRecordsWhereMedicationsAreListed() {
        // Selecting the records tab only records a started intent on the main activity, so that
        // intent is taken and launched by hand to bring up the records activity and set the
        // activity field.
        LoggedInStart.startMainActivity().onActivity { main ->
            main.findViewById<BottomNavigationView>(com.jalvanex.enterprises.myupmc.R.id.main_bottom_navigation)
                .selectedItemId = R.id.navigation_medical_records
            launch(AppDriver.nextStartedActivity(main)!!)
        }
        // "Test Results" is a row of the records menu, so seeing it means the menu has been drawn.
        settleUntil { texts().contains("Test Results") }
        assertEquals("Medical Records", title())
        assertEquals(R.id.navigation_medical_records, tabs().selectedItemId)
        val proxyBubble = activity.findViewById<TextView>(R.id.medical_records_proxy_button)
        assertTrue(proxyBubble.isShown)
        assertEquals("A", proxyBubble.text)

        tap("Medications")
        settleUntil { texts().contains("Lisinopril 10 mg tablet") }
        assertEquals("Medications", title())
        // Passing the on-screen texts as the message makes a failed assertion print everything
        // that was visible.
        assertTrue(texts().toString(), texts().containsAll(listOf("Commonly known as Zestril", "10 mg",
            "Take 1 tablet by mouth daily", "Atorvastatin 20 mg tablet", "Amoxicillin 500 mg capsule")))
        assertTrue(activity.findViewById<View>(R.id.medications_list_renew_prescription_button).isShown)

        // The chevron goes back to the menu; a web app tab opens the browser with that tab.
        shownViews(activity.findViewById(R.id.medical_records_toolbar)).filterIsInstance<ImageButton>().single().performClick()
        // Once the menu is back, picking a web tab from the records bottom bar starts the browser
        // with that tab's base URL and tab enum.
        settleUntil { texts().contains("Test Results") }
        tabs().selectedItemId = R.id.navigation_messages
        val browser = AppDriver.nextStartedActivity(activity)!!
        assertEquals("/messages/", browser.getStringExtra("baseUrl"))
        assertEquals(SelectedNavBarTab.MESSAGES, browser.getSerializableExtra("selectedNavBarTab"))
    }

    @Test
    fun eachFlagOfTheMainGraphActionOpensItsRecords() {
        // The medications flag stays inside this activity and shows the list fragment, unlike the
        // flags below.
        open(MainGraphDirections.actionGlobalMedicalRecordsActivity().setNavigateToMedicationsList(true))
        assertTrue(AppDriver.currentFragment(activity) is MedicationsListFragment)

        listOf(MainGraphDirections.actionGlobalMedicalRecordsActivity().setNavigateToTestResults(true) to "/test-results/",
            MainGraphDirections.actionGlobalMedicalRecordsActivity().setNavigateToLetters(true) to "/letters/",
            MainGraphDirections.actionGlobalMedicalRecordsActivity().setNavigateToQuestionnaires(true) to "/questionnaires/",
            MainGraphDirections.actionGlobalMedicalRecordsActivity().setNavigateToCovidRecords(true) to "/covid-19/",
            MainGraphDirections.actionGlobalMedicalRecordsActivity().setNavigateToAdditionalDocuments(true) to "/documents/"
        ).forEach { (directions, path) ->
            open(directions, waitForMedications = false)
            // These flags hand off to the browser activity, so no medications list ever appears;
            // open() is told not to wait for it and runs 20 frames instead.
            val started = AppDriver.nextStartedActivity(activity)!!
            assertEquals("com.jalvanex.enterprises.myupmc.shared.navigation.browser.ui.MyUpmcBrowserActivity", started.component?.className)
            assertEquals(path, started.getStringExtra("baseUrl"))
        }
    }

    @Test
    fun rxExpressCardOpensItsLinkThroughWebSignOn() {
        open()
        settleUntil { texts().contains("Rx Express") }
        tap("Get started")
        // The intent is only started after the sign-on round trip, so settleFor polls until one
        // appears; the redirect and fallback ride as query parameters of the /sso URI.
        val uri = settleFor { AppDriver.nextStartedActivity(activity) }.data!!
        assertEquals("/sso", uri.path)
        assertEquals("https://rxexpress.example/start", uri.getQueryParameter("redirect"))
        assertEquals("MEDICAL_RECORDS", uri.getQueryParameter("fallback"))

        BackendStandIn.state.add("webSsoResponses", JsonObject().apply { addProperty("u-1001", 500) })
        tap("Get started")
        settleUntil { navController().currentDestination?.id == R.id.web_sso_token_error_dialog }
    }

    @Test
    fun medicationRowOpensItsDetailsWithCallNavigateAndRenew() {
        open()
        tap("Lisinopril 10 mg tablet")
        // The prescriber's name is part of the details screen, so waiting for it means the details
        // have loaded.
        settleUntil { texts().contains("Dr. Jordan Example") }

        assertTrue(texts().containsAll(listOf("Zestril", "10 mg", "Take 1 tablet by mouth daily", "Sample Pharmacy",
            "2 Main St, Pittsburgh, PA 15213", "555-555-0160")))
        tap("555-555-0160")
        val dial = AppDriver.nextStartedActivity(activity)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:555-555-0160", dial.dataString)
        tap("Navigate")
        // The address is URL-encoded into the query, with spaces as %20 and the comma as %2C.
        assertEquals("geo:0,0?q=2%20Main%20St%2C%20Pittsburgh%2C%20PA%2015213", AppDriver.nextStartedActivity(activity)!!.dataString)

        // Renewing from the details screen preselects this medication, so Continue is enabled at
        // once.
        tap("Renew")
        settleUntil { texts().contains("Select the medications you would like to renew.") }
        assertTrue(checkBoxOf("Lisinopril 10 mg tablet").isChecked)
        assertTrue(activity.findViewById<View>(R.id.renewal_list_continue_button).isEnabled)
    }

    @Test
    fun renewalGoesFromSelectionThroughPharmacyAndCommentToConfirmation() {
        open()
        tap("Renew Prescriptions")
        settleUntil { texts().contains("Atorvastatin 20 mg tablet") }
        // Amoxicillin is on the medications list but is not offered for renewal.
        assertFalse(texts().contains("Amoxicillin 500 mg capsule"))
        val continueButton = activity.findViewById<View>(R.id.renewal_list_continue_button)
        assertFalse(continueButton.isEnabled)
        // Each tap toggles the row: one selection enables Continue, deselecting the only one
        // disables it, and the third tap selects it again before Continue.
        tap("Atorvastatin 20 mg tablet")
        assertTrue(continueButton.isEnabled)
        tap("Atorvastatin 20 mg tablet")
        assertFalse(continueButton.isEnabled)
        tap("Atorvastatin 20 mg tablet")
        tap("Continue")

        settleUntil { texts().contains("No pharmacy selected") }
        assertTrue(texts().contains("Atorvastatin 20 mg tablet"))
        // Submit stays disabled until a pharmacy has been chosen.
        assertFalse(activity.findViewById<View>(R.id.renewal_details_submit_request_button).isEnabled)
        tap("Select Pharmacy")
        settleUntil { texts().contains("Corner Drug Store") }
        // Tapping a row only marks it; Select Pharmacy confirms it and returns to the details
        // screen, which then shows its address.
        tap("Corner Drug Store")
        tap("Select Pharmacy")
        settleUntil { texts().contains("9 Oak Ave, Pittsburgh, PA 15217") }
        assertTrue(texts().contains("Change Pharmacy"))

        // Edit swaps to Save while the comment is being typed, and Save swaps back.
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
        open()
        startRenewalOf("Lisinopril 10 mg tablet")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Add a pharmacy") }
        tap("Add a pharmacy")
        // The add dialog is a DialogFragment inside the nav host, so settleFor waits until its
        // view exists.
        val dialog = settleFor { dialogView() }
        val submit = dialog.findViewById<TextView>(R.id.add_pharmacy_submit_button)
        // Submit is enabled only once the name field holds text.
        assertFalse(submit.isEnabled)
        dialog.findViewById<EditText>(R.id.add_pharmacy_edit_text).setText("Main Street Pharmacy")
        assertTrue(submit.isEnabled)
        submit.performClick()

        // Waits for both the new row and the dialog's dismissal, so the radio check below sees the
        // settled list.
        settleUntil { texts().contains("Main Street Pharmacy") && dialogView() == null }
        assertTrue(radioOf("Main Street Pharmacy").isChecked)
        assertTrue(activity.findViewById<View>(R.id.pharmacy_list_select_pharmacy_button).isEnabled)
        tap("Select Pharmacy")
        settleUntil { texts().contains("Change Pharmacy") }
        assertTrue(texts().contains("Main Street Pharmacy"))
        tap("Submit Request")
        settleUntil { AppDriver.currentFragment(activity) is RenewalConfirmationFragment }
        // A pharmacy the user added is sent by its typed text.
        assertEquals("Main Street Pharmacy", renewalRequests().single().asJsonObject.getAsJsonObject("pharmacy").get("text").asString)

        // The next renewal lists the pharmacy from the backend; the "add" row is back.
        tap("Return to Medications")
        startRenewalOf("Lisinopril 10 mg tablet")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Main Street Pharmacy") }
        assertTrue(texts().contains("Add a pharmacy"))
        // In a later renewal the added pharmacy comes back from the backend, but it is not
        // preselected.
        assertFalse(radioOf("Main Street Pharmacy").isChecked)
    }

    @Test
    fun listShowsFetchErrorWithRetryForbiddenAndEmptyStates() {
        val medications = BackendStandIn.state.getAsJsonObject("medications")
        val seeded = medications.get("u-1001")
        medications.addProperty("u-1001", 503)
        open(waitForMedications = false)
        settleUntil { texts().contains("We couldn't load your medications.") }
        // While the load error shows, the renew button is hidden.
        assertFalse(activity.findViewById<View>(R.id.medications_list_renew_prescription_button).isShown)
        // Restored before Retry so that the retried load succeeds and the error card goes away.
        medications.add("u-1001", seeded)
        tap("Retry")
        settleUntil { texts().contains("Lisinopril 10 mg tablet") }
        assertFalse(activity.findViewById<View>(R.id.error_card).isShown)

        // Each open() launches a new activity, so the next state is fetched fresh: 403 shows a
        // message without a retry button.
        medications.addProperty("u-1001", 403)
        open(waitForMedications = false)
        settleUntil { texts().contains("You do not have access to these medications.") }
        assertFalse(activity.findViewById<View>(R.id.error_card_button).isShown)

        // An empty array is a successful load with nothing in it, which shows the empty state
        // without the renew button.
        medications.add("u-1001", JsonArray())
        open(waitForMedications = false)
        settleUntil { texts().contains("You have no medications on file.") }
        assertFalse(activity.findViewById<View>(R.id.medications_list_renew_prescription_button).isShown)
    }

    @Test
    fun renewStartsAFreshRequestButKeepsTheLoadedMedications() {
        open()
        startRenewalOf("Lisinopril 10 mg tablet")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Sample Pharmacy") }
        tap("Sample Pharmacy")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Change Pharmacy") }
        activity.findViewById<EditText>(R.id.renewal_details_comments_edit_text).setText("refill")

        // Pops straight back to the list rather than going through the UI, leaving a pharmacy and
        // comment behind on the old request.
        navController().popBackStack(R.id.medications_list_fragment, false)
        settleUntil { texts().contains("Renew Prescriptions") }
        tap("Renew Prescriptions")
        settleUntil { texts().contains("Atorvastatin 20 mg tablet") }
        // A new renewal starts with no selection, while the list itself is still filled.
        assertFalse(checkBoxOf("Lisinopril 10 mg tablet").isChecked)
        assertFalse(activity.findViewById<View>(R.id.renewal_list_continue_button).isEnabled)
        tap("Lisinopril 10 mg tablet")
        tap("Continue")
        settleUntil { texts().contains("No pharmacy selected") }
        // The comment typed on the earlier request is gone.
        assertEquals("", activity.findViewById<EditText>(R.id.renewal_details_comments_edit_text).text.toString())
    }

    @Test
    fun pharmacyChoiceIsKeptOnlyWhenSelected() {
        open()
        startRenewalOf("Lisinopril 10 mg tablet")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Sample Pharmacy") }
        // Select Pharmacy stays disabled until a row is marked.
        assertFalse(activity.findViewById<View>(R.id.pharmacy_list_select_pharmacy_button).isEnabled)
        tap("Sample Pharmacy")
        // Leaving without pressing Select Pharmacy drops the marked row, so the details screen
        // still has no pharmacy.
        navController().popBackStack()
        settleUntil { texts().contains("No pharmacy selected") }

        tap("Select Pharmacy")
        settleUntil { texts().contains("Sample Pharmacy") }
        tap("Sample Pharmacy")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Change Pharmacy") }
        tap("Change Pharmacy")
        settleUntil { texts().contains("Corner Drug Store") }
        // After confirming and reopening with Change Pharmacy, the confirmed row is checked again
        // and Select is already enabled.
        assertTrue(radioOf("Sample Pharmacy").isChecked)
        assertTrue(activity.findViewById<View>(R.id.pharmacy_list_select_pharmacy_button).isEnabled)
    }

    @Test
    fun failedRenewalOffersTryAgain() {
        open()
        startRenewalOf("Lisinopril 10 mg tablet")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Sample Pharmacy") }
        tap("Sample Pharmacy")
        tap("Select Pharmacy")
        settleUntil { texts().contains("Change Pharmacy") }
        // A 503 for this user's renewal requests makes the submit fail and show an alert, while
        // the submit button stays enabled.
        val requests = JsonObject().apply { addProperty("u-1001", 503) }
        BackendStandIn.state.add("renewalRequests", requests)
        tap("Submit Request")
        settleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Your renewal request could not be submitted.", shadowOf(alert).message)
        assertTrue(activity.findViewById<View>(R.id.renewal_details_submit_request_button).isEnabled)

        // Replaced with an empty array before Try Again so the retry succeeds; afterwards exactly
        // one request is recorded, so the failed attempt left no entry.
        requests.add("u-1001", JsonArray())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settleUntil { AppDriver.currentFragment(activity) is RenewalConfirmationFragment }
        assertEquals(1, renewalRequests().size())
    }

    // -- helpers --

    private fun launch(intent: Intent) {
        // onActivity runs on the main thread once the activity is up and stores it for the
        // helpers.
        ActivityScenario.launch<MedicalRecordsActivity>(intent).onActivity { activity = it }
    }

    /** Starts the medical records activity as the main graph's action does. */
    private fun open(
        directions: NavDirections = MainGraphDirections.actionGlobalMedicalRecordsActivity().setNavigateToMedicationsList(true),
        waitForMedications: Boolean = true
    ) {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The action's argument bundle is passed as extras, so the activity sees the same flags a
        // nav action would give it.
        launch(Intent(app, MedicalRecordsActivity::class.java).putExtras(directions.arguments))
        // Without the wait, 20 frames advance the looper by 400 ms (20 × 20 ms) before the test
        // goes on.
        if (waitForMedications) settleUntil { texts().contains("Lisinopril 10 mg tablet") } else repeat(20) { frame() }
    }

    /** Renew from the medications list with one medication selected, up to the request. */
    private fun startRenewalOf(name: String) {
        // Expects the medications list; it ends on the details screen of a fresh request with no
        // pharmacy chosen.
        settleUntil { texts().contains("Renew Prescriptions") }
        tap("Renew Prescriptions")
        // Waits for both the row and the Continue button before tapping.
        settleUntil { texts().contains(name) && texts().contains("Continue") }
        tap(name)
        tap("Continue")
        settleUntil { texts().contains("No pharmacy selected") }
    }

    private fun title() = activity.findViewById<TextView>(R.id.medical_records_page_title).text.toString()

    private fun tabs() = activity.findViewById<BottomNavigationView>(R.id.medical_records_bottom_navigation)

    private fun navController() =
        (activity.supportFragmentManager.findFragmentById(R.id.medical_records_nav_host) as NavHostFragment).navController

    private fun renewalRequests(): JsonArray =
        BackendStandIn.state.getAsJsonObject("renewalRequests").getAsJsonArray("u-1001")

    private fun frame() {
        // Advances the main looper by 20 ms of virtual time to run the tasks due by then, then
        // sleeps 5 ms of real time so work off the main thread can progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }

    /**
     * Runs one frame before each check, so every poll moves the UI forward.
     */
    private fun settleUntil(condition: () -> Boolean) = AppDriver.settleUntil { frame(); condition() }

    /**
     * Returns the value from the check that ended the wait, so callers get it without polling
     * twice.
     */
    private fun <T : Any> settleFor(value: () -> T?): T {
        var found: T? = null
        settleUntil { found = value(); found != null }
        return found!!
    }

    /**
     * The first DialogFragment among the nav host's children; null when none is open or its view
     * is not yet created.
     */
    private fun dialogView(): View? =
        (activity.supportFragmentManager.findFragmentById(R.id.medical_records_nav_host) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.view

    /**
     * Depth-first walk in pre-order that prunes every subtree whose root is not shown.
     */
    private fun shownViews(root: View = activity.window.decorView): List<View> =
        if (!root.isShown) listOf()
        else listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownViews(group.getChildAt(it)) } } ?: listOf())

    private fun texts(): List<String> = LoggedInStart.texts(activity.window.decorView)

    /** The shown view with [text], or the clickable row or button that holds it. */
    private fun clickableWith(text: String): View {
        // Takes the first shown TextView whose text matches exactly, in pre-order; the error lists
        // every visible text.
        var view: View = shownViews().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in ${texts()}")
        // Climbs parents until one is clickable, so a label inside a row clicks the whole row.
        while (!view.isClickable) view = view.parent as View
        return view
    }

    private fun tap(text: String) {
        clickableWith(text).performClick()
        // Five frames give the click 100 ms of looper time to take effect.
        repeat(5) { frame() }
    }

    /**
     * The single CompoundButton inside the clickable row; single() throws if there is none or more
     * than one.
     */
    private fun checkBoxOf(text: String): CompoundButton =
        shownViews(clickableWith(text)).filterIsInstance<CompoundButton>().single()

    /**
     * Radio rows are found with the same lookup as checkbox rows.
     */
    private fun radioOf(text: String): CompoundButton = checkBoxOf(text)
}
