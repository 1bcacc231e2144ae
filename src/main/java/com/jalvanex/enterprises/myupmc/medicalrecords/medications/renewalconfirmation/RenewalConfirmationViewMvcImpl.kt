/*
 * Inflates the renewal confirmation layout and listens for clicks on its return button. Each click
 * is passed to every registered listener as onReturnToMedicationsTap.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewalconfirmation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.VisibleForTesting
import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 *
 *
 * Implementation of RenewalConfirmationViewMvc
 *
 *
 *
 */
class RenewalConfirmationViewMvcImpl(inflater: LayoutInflater, parent: ViewGroup?) :
    BaseObservableViewMvc<RenewalConfirmationViewMvc.Listener>(),
    RenewalConfirmationViewMvc,
    View.OnClickListener {

    @VisibleForTesting
    val returnToMedicationsButton: Button

    init {
        // With attachToRoot false, the parent only supplies layout parameters and is not given the
        // inflated view.
        setRootView(inflater.inflate(R.layout.renewal_confirmation_fragment, parent, false))

        returnToMedicationsButton = findViewById(R.id.renewal_confirmation_return_to_medications_button)
        returnToMedicationsButton.setOnClickListener(this)
    }

    /**
     * Only the return button has this click listener, so the clicked view is not checked.
     */
    override fun onClick(v: View) {
        for (listener in listeners) {
            listener.onReturnToMedicationsTap()
        }
    }
}
