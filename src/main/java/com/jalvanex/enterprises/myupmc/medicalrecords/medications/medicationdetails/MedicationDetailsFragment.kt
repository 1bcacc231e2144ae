/*
 * Builds the medication details screen: onCreateView gets a view from the injected factory, reads
 * the medication from the fragment's argument bundle through the forwarder, and gives the
 * controller first the medication and then the view before returning the view's root. The
 * controller's start and stop calls follow the fragment's own lifecycle.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.medicalrecords.dagger.forwarders.MedicalRecordsGraphArgsForwarder
import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory as ViewMvcFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class MedicationDetailsFragment : Hilt_MedicationDetailsFragment() {

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    @Inject
    lateinit var medicationDetailsController: MedicationDetailsController

    @Inject
    lateinit var medicalRecordsGraphArgsForwarder: MedicalRecordsGraphArgsForwarder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val medicationDetailsViewMvc = viewMvcFactory.getMedicationDetailsViewMvc(container)

        // When the fragment has no arguments bundle, fragmentArgs is null and the controller is
        // given a null medication.
        val fragmentArgs = arguments?.run {
            medicalRecordsGraphArgsForwarder.getMedicationDetailsFragmentArgs(this)
        }

        medicationDetailsController.setMedication(medication = fragmentArgs?.medication)
        medicationDetailsController.setViewMvc(viewMvc = medicationDetailsViewMvc)
        return medicationDetailsViewMvc.rootView
    }

    override fun onStart() {
        super.onStart()
        // The controller starts only after the fragment's own start; onStop below follows the same
        // pattern.
        medicationDetailsController.onStart()
    }

    override fun onStop() {
        super.onStop()
        medicationDetailsController.onStop()
    }
}
