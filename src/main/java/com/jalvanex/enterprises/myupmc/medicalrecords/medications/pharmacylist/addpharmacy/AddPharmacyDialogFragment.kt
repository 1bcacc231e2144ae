/*
 * Hosts the add-pharmacy screen as a Hilt-injected dialog fragment. onCreateView gets the view
 * from the factory, hands it to the controller and returns its root. onStart and onStop forward to
 * the controller. Because onCreateView runs before onStart, the controller already holds its view
 * when it registers and reads the initial text.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.addpharmacy

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory
import com.jalvanex.enterprises.myupmc.medicalrecords.services.TextWatcherEmitter
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ValueAnimatorWrapper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class AddPharmacyDialogFragment : Hilt_AddPharmacyDialogFragment() {
    @Inject lateinit var addPharmacyController: AddPharmacyController
    @Inject lateinit var contextCompatWrapper: ContextCompatWrapper
    @Inject lateinit var textWatcherEmitter: TextWatcherEmitter
    @Inject lateinit var valueAnimatorWrapper: ValueAnimatorWrapper
    @Inject lateinit var viewMvcFactory: MedicationsViewMvcFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewMvc = viewMvcFactory.getAddPharmacyViewMvc(
            container,
            contextCompatWrapper,
            textWatcherEmitter,
            valueAnimatorWrapper
        )
        // Must be set before onStart, where the controller calls registerListener and
        // setInitialText on this view.
        addPharmacyController.viewMvc = viewMvc

        // The transparent background removes the dialog window's default frame, so only the
        // inflated layout is visible. requestFeature must run before the window's content is set,
        // which DialogFragment does after onCreateView returns.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return viewMvc.rootView
    }

    override fun onStart() {
        super.onStart()
        addPharmacyController.onStart()
    }

    /**
     * Forwarding the stop clears the text subscription, so edits are no longer observed while the
     * dialog is stopped, and onStart sets it up again.
     */
    override fun onStop() {
        super.onStop()
        addPharmacyController.onStop()
    }
}
