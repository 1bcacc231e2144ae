/*
 * Inflates the medical records menu and wires its buttons. The medications entry navigates
 * natively to the medications list, and each webPages entry opens its path in the in-app browser
 * under its title. MedicalRecordsActivity reads the same webPages list to turn intent flags into
 * pages. One WebPage therefore ties a button, a flag, a path and a title together for both entry
 * points.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medicalrecordsmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.medicalrecords.dagger.forwarders.MedicalRecordsGraphDirectionsForwarder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The medical records graph's start: medications (native) and the records kept on the MyUPMC web,
 * which open in the in-app browser.
 */
@AndroidEntryPoint(Fragment::class)
class MedicalRecordsMenuFragment : Hilt_MedicalRecordsMenuFragment() {

    /** A record kind shown on the web: its menu entry, the activity flag that opens it, its path and title. */
    class WebPage(@IdRes val buttonId: Int, val flag: String, val path: String, @StringRes val title: Int)

    @Inject
    lateinit var medicalRecordsGraphDirectionsForwarder: MedicalRecordsGraphDirectionsForwarder

    @Inject
    lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.medical_records_menu_fragment, container, false)
        view.findViewById<View>(R.id.medical_records_menu_medications).setOnClickListener {
            navController.navigate(R.id.action_medical_records_menu_to_medications_list)
        }
        // One click listener per WebPage; every buttonId must exist in this layout, since a
        // missing view makes setOnClickListener throw.
        for (page in webPages) {
            view.findViewById<View>(page.buttonId).setOnClickListener {
                navController.navigate(
                    medicalRecordsGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(page.path, getString(page.title))
                )
            }
        }
        return view
    }

    companion object {
        /**
         * Order matters: MedicalRecordsActivity opens only the first page whose flag is set, so
         * with navigateToLetters and navigateToCovidRecords both true, letters opens.
         */
        val webPages = listOf(
            WebPage(R.id.medical_records_menu_test_results, "navigateToTestResults", "/test-results/", R.string.medical_records_test_results),
            WebPage(R.id.medical_records_menu_letters, "navigateToLetters", "/letters/", R.string.medical_records_letters),
            WebPage(R.id.medical_records_menu_questionnaires, "navigateToQuestionnaires", "/questionnaires/", R.string.medical_records_questionnaires),
            WebPage(R.id.medical_records_menu_covid_records, "navigateToCovidRecords", "/covid-19/", R.string.medical_records_covid_records),
            WebPage(R.id.medical_records_menu_additional_documents, "navigateToAdditionalDocuments", "/documents/", R.string.medical_records_additional_documents)
        )
    }
}
