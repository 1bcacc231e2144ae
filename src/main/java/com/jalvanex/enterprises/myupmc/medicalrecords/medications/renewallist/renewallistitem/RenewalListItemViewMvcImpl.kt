/*
 * Inflates one renewal-list row, fills it from a Medication, and tells every registered listener
 * when the row or its check box is tapped. bindMedication stores the medication and fills the
 * views through the setup methods. onClick reads that stored value, so a row that was never bound,
 * or was bound with null, notifies no one.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewallist.renewallistitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

class RenewalListItemViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<RenewalListItemViewMvc.Listener>(), RenewalListItemViewMvc,
    View.OnClickListener {

    @VisibleForTesting
    val checkBox: CheckBox
    @VisibleForTesting
    val commonName: TextView
    @VisibleForTesting
    val dosage: TextView
    @VisibleForTesting
    val productName: TextView
    /**
     * Set only by bindMedication, and read by onClick to decide what to report.
     */
    @VisibleForTesting
    var medication: Medication? = null

    init {
        // attachToRoot is false, so the row is returned unattached; the findViewById lookups below
        // need rootView to be set first.
        rootView = inflater.inflate(R.layout.renewal_list_item, parent, false)

        checkBox = findViewById(R.id.renewal_list_item_check_box)
        commonName = findViewById(R.id.renewal_list_item_common_name)
        dosage = findViewById(R.id.renewal_list_item_dosage)
        productName = findViewById(R.id.renewal_list_item_product_name)
        checkBox.setOnClickListener(this)
        // Both views share this listener, and onClick tells them apart by comparing the tapped
        // view against rootView.
        rootView.setOnClickListener(this)

    }

    override fun bindMedication(medication: Medication?, isSelected: Boolean) {
        this.medication = medication
        // The checked state comes from the caller's isSelected argument, not from the medication.
        checkBox.isChecked = isSelected
        setupProductName(medication?.productName, medication?.description)
        setupCommonBrandName(medication?.commonBrandName)
        setupDosage(medication?.dosageInfo)
    }

    override fun onClick(view: View?) {
        // A tap on the check box already toggles it, so only a tap on the row body flips it here;
        // both kinds of tap then notify listeners.
        if (view == rootView) {
            checkBox.isChecked = !checkBox.isChecked
        }
        this.medication?.let { medication ->
            for (listener in listeners) {
                listener.onMedicationTap(medication)
            }
        }
    }

    fun setupProductName(productNameString: String?, descriptionString: String?) {
        // A null or empty product name falls back to the description, which may itself be null.
        if (productNameString.isNullOrEmpty()) {
            productName.text = descriptionString
        } else {
            productName.text = productNameString
        }
    }

    fun setupCommonBrandName(brandName: String?) {
        if (brandName.isNullOrEmpty()) {
            commonName.gone()
        } else {
            commonName.text = getString(R.string.medication_list_item_commonly_known_as_format, brandName)
            commonName.visible()
        }
    }

    fun setupDosage(dosageInfo: String?) {
        if (dosageInfo.isNullOrEmpty()) {
            dosage.gone()
        } else {
            dosage.text = dosageInfo
            dosage.visible()
        }
    }
}
