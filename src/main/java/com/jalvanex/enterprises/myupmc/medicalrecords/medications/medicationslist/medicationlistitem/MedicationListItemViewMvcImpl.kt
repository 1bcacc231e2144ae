/*
 * Inflates one medication row, fills its text views from a Medication and forwards taps on the
 * whole row to listeners, along with that medication. bindMedication stores the medication and
 * then runs the three setup methods. Each setup method sets both text and visibility, so a rebound
 * row shows only the new data. A null medication hides the brand name, dosage, instructions and
 * divider, and makes row taps do nothing.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist.medicationlistitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

class MedicationListItemViewMvcImpl(inflater: LayoutInflater, parent: ViewGroup?) :
    BaseObservableViewMvc<MedicationListItemViewMvc.Listener>(), MedicationListItemViewMvc,
    View.OnClickListener {
    val commonName: TextView
    val dosage: TextView
    val instructions: TextView
    val footerDivider: View
    val productName: TextView

    /**
     * Last bound medication, read by onClick; it is null until bindMedication runs, or after null
     * is bound.
     */
    var medication: Medication? = null

    init {
        this.rootView = inflater.inflate(R.layout.medication_list_item, parent, false)
        commonName = findViewById(R.id.medication_list_item_common_name)
        dosage = findViewById(R.id.medication_list_item_dosage)
        footerDivider = findViewById(R.id.medication_list_item_footer_divider)
        instructions = findViewById(R.id.medication_list_item_instructions)
        productName = findViewById(R.id.medication_list_item_product_name)
        // The whole row is the click target, not any single text view.
        this.rootView.setOnClickListener(this)
    }

    override fun bindMedication(medication: Medication?) {
        this.medication = medication
        setupProductName(medication?.productName, medication?.description)
        setupCommonBrandName(medication?.commonBrandName)
        setupDosageAndInstructions(medication?.dosageInfo, medication?.instructions)
    }

    /**
     * The property is copied to a local val because a mutable property can't be smart-cast to
     * non-null.
     */
    override fun onClick(v: View?) {
        val medication = this.medication
        if (medication != null) {
            for (listener in listeners) {
                listener.onMedicationTap(medication)
            }
        }
    }

    /**
     * Both branches set visibility, so a row rebound to a medication without a brand name hides
     * text left from an earlier binding.
     */
    fun setupCommonBrandName(brandName: String?) {

        if (brandName.isNullOrEmpty()) {
            commonName.gone()
        } else {
            // The brand name fills the format argument of the string resource.
            commonName.text = getString(R.string.medication_list_item_commonly_known_as_format, brandName)
            commonName.visible()
        }
    }

    /**
     * Example: with dosage "10 mg" and null instructions, the early return is skipped, the divider
     * and dosage are shown, and instructions are hidden.
     */
    fun setupDosageAndInstructions(dosageInfo: String?, instructionsString: String?) {
        // The divider is hidden only when dosage and instructions are both missing; if either is
        // shown, so is the divider (a recycled row may have hidden it).
        if (dosageInfo.isNullOrEmpty() && instructionsString.isNullOrEmpty()) {
            dosage.gone()
            footerDivider.gone()
            instructions.gone()
            return
        }
        footerDivider.visible()

        if (dosageInfo.isNullOrEmpty()) {
            dosage.gone()
        } else {
            dosage.text = dosageInfo
            dosage.visible()
        }

        if (instructionsString.isNullOrEmpty()) {
            instructions.gone()
        } else {
            instructions.text = instructionsString
            instructions.visible()
        }
    }

    /**
     * Example: with an empty product name and description "Tablet", the text is "Tablet" and the
     * content description is "Tablet, heading". The ", heading" suffix goes only into the content
     * description, which accessibility services read, and not into the visible text.
     */
    fun setupProductName(productNameString: String?, descriptionString: String?) {
        if (productNameString.isNullOrEmpty()) {
            // Falls back to the description when the product name is null or empty; if both are
            // missing, the text is empty and so is the name in the content description.
            productName.text = descriptionString
            productName.contentDescription = "${descriptionString.orEmpty()}, heading"
        } else {
            productName.text = productNameString
            productName.contentDescription = "$productNameString, heading"
        }
    }
}
