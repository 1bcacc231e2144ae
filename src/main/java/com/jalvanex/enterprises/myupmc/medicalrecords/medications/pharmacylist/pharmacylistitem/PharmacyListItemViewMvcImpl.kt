package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.pharmacylistitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * List row for a preferred pharmacy, showing its name and formatted address.
 */
class PharmacyListItemViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : PharmacyListItemViewMvc
    , View.OnClickListener
    , BaseObservableViewMvc<PharmacyListItemViewMvc.Listener>() {

    val address: TextView
    val name: TextView
    val radioButton: RadioButton
    var pharmacy: Medication.PharmacyType.PreferredPharmacy? = null

    init {
        setRootView(inflater.inflate(R.layout.pharmacy_list_item, parent, false))

        address = findViewById(R.id.pharmacy_list_item_address)
        name = findViewById(R.id.pharmacy_list_item_name)
        radioButton = findViewById(R.id.pharmacy_list_item_radio_button)

        radioButton.setOnClickListener(this)
        rootView.setOnClickListener(this)
    }

    override fun bindPharmacy(pharmacy: Medication.PharmacyType.PreferredPharmacy?, isSelected: Boolean) {
        this.pharmacy = pharmacy
        radioButton.isChecked = isSelected
        name.text = pharmacy?.name
        address.text = pharmacy?.formatAddress()
    }

    // Every click lands here, whether from the radio button or the row.
    override fun onClick(view: View?) {
        // The checked state flips locally before listeners run, and it flips even with no pharmacy
        // bound; a later bindPharmacy call overwrites it with the isSelected value. The radio
        // button has already checked itself on its own click.
        if (view != radioButton) radioButton.setChecked(!radioButton.isChecked)
        pharmacy?.let {
            for (listener in listeners)
                listener.onPharmacyTap(it)
        }
    }
}
