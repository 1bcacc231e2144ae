/*
 * Hosts the renewal details screen. After Hilt injects the wrappers, controller and view factory,
 * onCreateView builds the view with those wrappers, hands it to the controller and returns its
 * root view. The start and stop callbacks are passed on to the controller. The fragment lifecycle
 * runs onCreateView before onStart, so the controller already holds its view when its own onStart
 * runs.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewaldetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory
import com.jalvanex.enterprises.myupmc.medicalrecords.services.TextWatcherEmitter
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ValueAnimatorWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class RenewalDetailsFragment : Hilt_RenewalDetailsFragment() {

    @Inject
    lateinit var alertDialogWrapper: AlertDialogWrapper

    @Inject
    lateinit var contextCompatWrapper: ContextCompatWrapper

    @Inject
    lateinit var renewalDetailsController: RenewalDetailsController

    @Inject
    lateinit var textWatcherEmitter: TextWatcherEmitter

    @Inject
    lateinit var valueAnimatorWrapper: ValueAnimatorWrapper

    @Inject
    lateinit var viewMvcFactory: MedicationsViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val renewalDetailsViewMvc = viewMvcFactory.getRenewalDetailsViewMvc(
            container,
            alertDialogWrapper,
            contextCompatWrapper,
            textWatcherEmitter,
            valueAnimatorWrapper
        )
        // This replaces the controller's view on every view creation, so after the view is
        // recreated the controller works with the new layout rather than the old one.
        renewalDetailsController.viewMvc = renewalDetailsViewMvc

        return renewalDetailsViewMvc.getRootView()
    }

    override fun onStart() {
        super.onStart()
        renewalDetailsController.onStart()
    }

    override fun onStop() {
        super.onStop()
        renewalDetailsController.onStop()
    }
}
