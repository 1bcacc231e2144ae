/*
 * Renders one medication row in the renewal details list. The init block inflates the row layout
 * without attaching it to the parent and caches three text views. bindMedication then passes the
 * medication's fields through three setters. A null medication turns every field into null, so the
 * product line gets the description, which is also null, and the brand and dosage lines are
 * hidden.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewaldetails.renewaldetailslistitem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseViewMvc

class RenewalDetailsListItemViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseViewMvc(), RenewalDetailsListItemViewMvc {
    val commonName: TextView
    val dosage: TextView
    val productName: TextView

    init {
        setRootView(inflater.inflate(R.layout.renewal_details_list_item, parent, false))
        commonName = findViewById(R.id.renewal_details_list_item_common_name)
        dosage = findViewById(R.id.renewal_details_list_item_dosage)
        productName = findViewById(R.id.renewal_details_list_item_product_name)
    }

    override fun bindMedication(medication: Medication?) {
        setupProductName(medication?.productName, medication?.description)
        setupCommonBrandName(medication?.commonBrandName)
        setupDosage(medication?.dosageInfo)
    }

    // Falls back to the description when no product name is available
    fun setupProductName(productNameString: String?, descriptionString: String?) {
        // An empty product name also counts as missing: a product name of "" with description
        // "Tablet" shows "Tablet".
        when (!productNameString.isNullOrEmpty()) {
            true -> {
                productName.text = productNameString
            }
            false -> {
                productName.text = descriptionString
            }
        }
    }

    fun setupCommonBrandName(brandName: String?) {
        // Both branches set the visibility, so binding this view again with a medication that has
        // no brand name hides a line that an earlier bind made visible.
        when (!brandName.isNullOrEmpty()) {
            true -> {
                commonName.text = brandName
                commonName.visible()
            }
            false -> {
                commonName.gone()
            }
        }
    }

    fun setupDosage(dosageInfo: String?) {
        // A dosage of "" or null hides the line instead of showing blank text.
        when (!dosageInfo.isNullOrEmpty()) {
            true -> {
                dosage.text = dosageInfo
                dosage.visible()
            }
            false -> {
                dosage.gone()
            }
        }
    }
}
