/*
 * Hosts the pharmacy picker screen: it builds the view from the factory, then gives the controller
 * that view and any custom pharmacy text from the fragment arguments. It also forwards start and
 * stop to the controller. Both values must be set before the controller's onStart, which reads
 * them to pick the first selection and attach the adapter.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvanex.enterprises.myupmc.medicalrecords.dagger.forwarders.MedicalRecordsGraphArgsForwarder
import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ValueAnimatorWrapper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class PharmacyListFragment : Hilt_PharmacyListFragment() {

    @Inject
    lateinit var pharmacyListController: PharmacyListController

    @Inject
    lateinit var contextCompatWrapper: ContextCompatWrapper

    @Inject
    lateinit var medicalRecordsGraphArgsForwarder: MedicalRecordsGraphArgsForwarder

    @Inject
    lateinit var valueAnimatorWrapper: ValueAnimatorWrapper

    @Inject
    lateinit var viewMvcFactory: MedicationsViewMvcFactory

    /**
     * With no arguments, args is null, so customEntryText is null and the controller starts from
     * the stored selection.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // get vc
        val vc = viewMvcFactory.getPharmacyListViewMvc(
                parent = container,
                contextCompatWrapper = contextCompatWrapper,
                valueAnimatorWrapper = valueAnimatorWrapper
        )

        // extract args
        val args = arguments?.let { medicalRecordsGraphArgsForwarder.getPharmacyListFragmentArgs(args = it) }

        // set custom entry text
        pharmacyListController.customEntryText = args?.customPharmacyEntry

        // set vc on controller
        pharmacyListController.viewMvc = vc

        return vc.rootView
    }

    override fun onStart() {
        super.onStart()

        // Each start reloads pharmacies, reusing the stored list when it is not empty.
        pharmacyListController.onStart()
    }

    override fun onStop() {
        super.onStop()

        // Clearing pending loads here keeps stopped screens from receiving results.
        pharmacyListController.onStop()
    }
}
