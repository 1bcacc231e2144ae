/*
 * Inflates the medication details layout and holds references to its cards, labels, values and
 * buttons. Its setters and hide methods let the caller fill in or collapse each section. The hide
 * methods mark views gone so they take up no space, and several of them remove a label together
 * with its value. Taps on the navigate, phone and renew controls go through one click handler,
 * which notifies every registered listener. All view lookups happen in init after the root view is
 * set, so every field is ready once construction finishes.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationdetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

class MedicationDetailsViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<MedicationDetailsViewMvc.Listener>(), MedicationDetailsViewMvc, View.OnClickListener {

    /**
     * The navigate and phone controls are LinearLayouts rather than Buttons; they receive taps
     * through the shared click listener set in init.
     */
    val pharmacyNavigateButton: LinearLayout
    val pharmacyAddress: TextView
    val pharmacyInformationCard: CardView
    val pharmacyName: TextView
    val pharmacyPhoneButton: LinearLayout
    val pharmacyPhone: TextView
    val productName: TextView
    val commonlyKnownAsLabel: TextView
    val commonlyKnownAsValue: TextView
    val dosageLabel: TextView
    val dosageValue: TextView
    val instructionsValue: TextView
    val instructionsCard: CardView
    val medicationDetailsCard: CardView
    val prescribedByLabel: TextView
    val prescribedByValue: TextView
    val renewButton: Button

    init {
        // Inflated with attachToRoot false, so the fragment's container adds the root view itself.
        // The root view must be set before any findViewById call, since those lookups search
        // inside it.
        setRootView(inflater.inflate(R.layout.medication_details_fragment, parent, false))

        // Each id below is looked up inside the inflated layout, so each must be declared there
        // for these non-null fields to be filled.
        commonlyKnownAsLabel =
            findViewById(R.id.medication_details_commonly_known_as_label)
        commonlyKnownAsValue =
            findViewById(R.id.medication_detail_commonly_known_as_value)
        dosageLabel = findViewById(R.id.medication_details_card_dosage_label)
        dosageValue = findViewById(R.id.medication_details_card_dosage_value)
        instructionsCard = findViewById(R.id.medication_details_instructions_card)
        instructionsValue =
            findViewById(R.id.medication_details_instructions_card_instructions)
        medicationDetailsCard = findViewById(R.id.medication_details_card)
        pharmacyAddress =
            findViewById(R.id.medication_details_pharmacy_information_card_pharmacy_address)
        pharmacyInformationCard =
            findViewById(R.id.medication_details_pharmacy_information_card)
        pharmacyName =
            findViewById(R.id.medication_details_pharmacy_information_card_pharmacy_name)
        pharmacyNavigateButton =
            findViewById(R.id.medication_details_pharmacy_information_card_navigate_button)
        pharmacyPhone = findViewById(R.id.medication_details_pharmacy_information_phone_number)
        pharmacyPhoneButton =
            findViewById(R.id.medication_details_pharmacy_information_card_call_button)
        prescribedByLabel =
            findViewById(R.id.medication_details_card_prescribed_by_label)
        prescribedByValue =
            findViewById(R.id.medication_details_card_prescribed_by_value)
        productName = findViewById(R.id.medication_details_product_name)
        renewButton = findViewById(R.id.medication_details_renew_button)

        // Only these three views get this class as their click listener, so onClick needs to tell
        // only these three apart.
        pharmacyNavigateButton.setOnClickListener(this)
        pharmacyPhoneButton.setOnClickListener(this)
        renewButton.setOnClickListener(this)
    }

    /**
     * Each setter assigns the text as given, and a null value leaves the TextView empty while its
     * label stays visible. The caller uses the matching hide method to drop the whole row.
     */
    override fun setCommonBrandName(brandName: String?) {
        commonlyKnownAsValue.text = brandName
    }

    override fun setDosage(dosage: String?) {
        dosageValue.text = dosage
    }

    override fun setInstructions(instructions: String?) {
        instructionsValue.text = instructions
    }

    override fun setPharmacyAddress(address: String?) {
        pharmacyAddress.text = address
    }

    override fun setPharmacyName(name: String?) {
        pharmacyName.text = name
    }

    /**
     * The number is written to the text view inside the phone button, not to the button container
     * itself.
     */
    override fun setPharmacyPhoneButtonText(phone: String?) {
        pharmacyPhone.text = phone
    }

    override fun setPrescribedBy(prescribedBy: String?) {
        prescribedByValue.text = prescribedBy
    }

    override fun setProductName(productName: String?) {
        this.productName.text = productName
    }

    /**
     * The label and value are hidden together so that no caption is left without its value.
     */
    override fun hideCommonBrandName() {
        commonlyKnownAsLabel.gone()
        commonlyKnownAsValue.gone()
    }

    override fun hideDosage() {
        dosageLabel.gone()
        dosageValue.gone()
    }

    /**
     * The card-level hides collapse a whole section at once, unlike the field-level hides that
     * remove a single row.
     */
    override fun hideInstructionsCard() {
        instructionsCard.gone()
    }

    override fun hideMedicationDetailsCard() {
        medicationDetailsCard.gone()
    }

    /**
     * Only the address text is hidden; the pharmacy name and both buttons on the same card stay
     * visible.
     */
    override fun hidePharmacyAddress() {
        pharmacyAddress.gone()
    }

    override fun hidePharmacyCard() {
        pharmacyInformationCard.gone()
    }

    override fun hidePharmacyNavigateButton() {
        pharmacyNavigateButton.gone()
    }

    override fun hidePharmacyPhoneButton() {
        pharmacyPhoneButton.gone()
    }

    override fun hidePrescribedBy() {
        prescribedByLabel.gone()
        prescribedByValue.gone()
    }

    override fun hideRenewButton() {
        renewButton.gone()
    }

    /**
     * Compares the clicked view with the stored fields and calls the matching callback on every
     * registered listener; a click from any other view does nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            pharmacyNavigateButton -> {
                listeners.forEach { it.onNavigateTap() }
            }
            pharmacyPhoneButton -> {
                listeners.forEach { it.onPhoneTap() }
            }
            renewButton -> {
                listeners.forEach { it.onRenewTap() }
            }
        }
    }
}
