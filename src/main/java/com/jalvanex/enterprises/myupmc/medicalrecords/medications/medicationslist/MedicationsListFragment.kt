/*
 * Hosts the medications list screen and passes its lifecycle to the injected controller. onCreate
 * starts the controller's loads before any view exists. onCreateView builds the view and hands it
 * to the controller, and onStart and onStop attach and detach it.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class MedicationsListFragment : Hilt_MedicationsListFragment() {

    @Inject
    lateinit var medicationsListController: MedicationsListController

    @Inject
    lateinit var medicationsViewMvcFactory: MedicationsViewMvcFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        medicationsListController.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each call creates a new view and replaces the controller's reference to the view. The
        // controller sets the adapter on it again in onStart.
        val viewMvc = medicationsViewMvcFactory.getMedicationsListViewMvc(parent = container)
        medicationsListController.viewMvc = viewMvc

        return viewMvc.rootView
    }

    override fun onStart() {
        super.onStart()
        medicationsListController.onStart()
    }

    override fun onStop() {
        super.onStop()
        medicationsListController.onStop()
    }

}
