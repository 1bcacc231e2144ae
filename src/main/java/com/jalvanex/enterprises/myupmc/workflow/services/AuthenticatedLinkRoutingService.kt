/*
 * Maps each authenticated link type to one navigation on the injected NavController. The targets
 * come in three kinds. openBrowser builds a browser action from a site path, a title string, the
 * nav bar tab to highlight and a modal flag. MainGraphDirections actions go to the medical records
 * activity, often with a flag naming the section to open. Forwarder actions go to the More
 * fragment, with one flag per destination. handleRouting returns nothing and does not report
 * whether a link was routed.
 */
package com.jalvanex.enterprises.myupmc.workflow.services

import androidx.navigation.NavController

import com.jalvanex.enterprises.myupmc.MainGraphDirections
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dagger.forwarders.MainGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData.LinkType
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData.LinkType.Authenticated.AppLinks
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData.LinkType.Authenticated.DeepLinks

import javax.inject.Inject

import timber.log.Timber

/**
 * Opens the destination of a link that needs a signed-in user, from the dashboard (main graph):
 * web pages in the in-app browser, the medical records sections in their activity, the More
 * tab's destinations through its arguments. Other links are not routed here.
 */
class AuthenticatedLinkRoutingService @Inject constructor(
    private val mainGraphDirectionsForwarder: MainGraphDirectionsForwarder,
    private val navController: NavController
) {

    /**
     * type appears only in the log line; the when matches linkType alone, so app links and deep
     * links share one switch. Some targets repeat: the Appointments redirect,
     * DeepLinks.Appointments and DeepLinks.FastPass all open /appointments/ under the appointments
     * title.
     */
    fun handleRouting(linkType: LinkType, type: String) {
        Timber.v("Routing the authenticated link ${linkType::class.java.simpleName} (type $type)")
        when (linkType) {
            // The dialog itself is shown by the dashboard workflow; these open the tab behind it.
            AppLinks.RedirectInterceptDialog.Home -> {}
            AppLinks.RedirectInterceptDialog.Appointments -> openBrowser("/appointments/", R.string.appointments, SelectedNavBarTab.APPOINTMENTS)
            AppLinks.RedirectInterceptDialog.Messages -> openBrowser("/messages/", R.string.messages, SelectedNavBarTab.MESSAGES)
            // Opens the records activity at its default section with no flag set, the same as
            // DeepLinks.MedicalRecord.
            AppLinks.RedirectInterceptDialog.MedicalRecords -> navController.navigate(MainGraphDirections.actionGlobalMedicalRecordsActivity())
            // The More tab shows the dialog itself, as its argument asks.
            AppLinks.RedirectInterceptDialog.More -> navController.navigate(MainGraphDirections.actionGlobalMoreFragment().setRedirectInterceptDialog(true))
            // RequestAppointment, ScheduleAppointment and DeepLinks.Scheduling pass presentAsModal
            // true; every other browser route keeps the default, false.
            AppLinks.RequestAppointment -> openBrowser("/appointments/find-care/care-team/", R.string.schedule_appointment_title, SelectedNavBarTab.APPOINTMENTS, true)
            AppLinks.ScheduleAppointment -> openBrowser("/appointments/scheduling/care-team/", R.string.schedule_appointment_title, SelectedNavBarTab.APPOINTMENTS, true)

            DeepLinks.AccountSettings -> navController.navigate(MainGraphDirections.actionGlobalSettingsFragment())
            DeepLinks.AdditionalDocuments -> navController.navigate(MainGraphDirections.actionGlobalMedicalRecordsActivity().setNavigateToAdditionalDocuments(true))
            DeepLinks.Appointments, DeepLinks.FastPass -> openBrowser("/appointments/", R.string.appointments, SelectedNavBarTab.APPOINTMENTS)
            // More-tab destinations use the forwarder's prebuilt actions, whereas the medical
            // records section flags are set here on MainGraphDirections actions.
            DeepLinks.BillingCenter -> navController.navigate(mainGraphDirectionsForwarder.getActionGlobalMoreFragmentSetNavigateToBillingCenterTrue())
            DeepLinks.CovidRecords -> navController.navigate(MainGraphDirections.actionGlobalMedicalRecordsActivity().setNavigateToCovidRecords(true))
            DeepLinks.ECheckIn -> openBrowser("/echeckin/", R.string.appointments, SelectedNavBarTab.APPOINTMENTS)
            DeepLinks.Estimates -> navController.navigate(mainGraphDirectionsForwarder.getActionGlobalMoreFragmentSetNavigateToEstimatesTrue())
            // Navigates by destination id with no arguments, unlike the generated actions used by
            // the other branches.
            DeepLinks.FindCareScheduling -> navController.navigate(R.id.find_care)
            DeepLinks.FindLocations -> navController.navigate(mainGraphDirectionsForwarder.getActionGlobalMoreFragmentSetNavigateToFindLocationsTrue())
            DeepLinks.HealthPlan -> navController.navigate(mainGraphDirectionsForwarder.getActionGlobalMoreFragmentSetNavigateToHealthPlanTrue())
            DeepLinks.MedicalRecord -> navController.navigate(MainGraphDirections.actionGlobalMedicalRecordsActivity())
            DeepLinks.Medications -> navController.navigate(MainGraphDirections.actionGlobalMedicalRecordsActivity().setNavigateToMedicationsList(true))
            // For example, this calls openBrowser("/messages/", R.string.messages,
            // SelectedNavBarTab.MESSAGES), with presentAsModal left false.
            DeepLinks.Messages -> openBrowser("/messages/", R.string.messages, SelectedNavBarTab.MESSAGES)
            DeepLinks.Questionnaires -> navController.navigate(MainGraphDirections.actionGlobalMedicalRecordsActivity().setNavigateToQuestionnaires(true))
            DeepLinks.Scheduling -> openBrowser("/appointments/scheduling/care-team/", R.string.schedule_appointment_title, SelectedNavBarTab.APPOINTMENTS, true)
            DeepLinks.TestResults -> navController.navigate(MainGraphDirections.actionGlobalMedicalRecordsActivity().setNavigateToTestResults(true))
            DeepLinks.Xealth -> navController.navigate(mainGraphDirectionsForwarder.getActionGlobalMoreFragmentSetNavigateToXealthTrue())
            // No link of the app's own maps to these (StoreLink), and unauthenticated links are the
            // startup workflow's.
            else -> Timber.w("Not routing ${linkType::class.java.simpleName} from the dashboard")
        }
    }

    /**
     * Every browser route funnels through here. title is a string resource id, tab is the nav bar
     * tab passed on to the browser action, and presentAsModal defaults to false.
     */
    private fun openBrowser(path: String, title: Int, tab: SelectedNavBarTab, presentAsModal: Boolean = false) {
        navController.navigate(mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(path, title, tab, presentAsModal))
    }
}
