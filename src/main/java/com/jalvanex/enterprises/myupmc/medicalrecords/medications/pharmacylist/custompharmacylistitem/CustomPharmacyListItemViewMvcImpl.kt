/*
 * Inflates one row for a user-entered pharmacy, shows its text and whether it is selected, and
 * reports taps to listeners. bindCustomPharmacy stores the pharmacy that onClick later passes on.
 * A tap on the radio button or the row reports that pharmacy, and a tap on the edit button reports
 * an edit request. Until a non-null pharmacy is bound, selection taps reach no listener.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.custompharmacylistitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

class CustomPharmacyListItemViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : CustomPharmacyListItemViewMvc,
    View.OnClickListener,
    BaseObservableViewMvc<CustomPharmacyListItemViewMvc.Listener>() {

    val editButton: TextView
    val radioButton: RadioButton
    val userText: TextView
    /**
     * Stays null until bound, and it can be rebound when the row is reused for another item.
     */
    var customPharmacy: Medication.PharmacyType.CustomPharmacy? = null

    init {
        setRootView(inflater.inflate(R.layout.custom_pharmacy_list_item, parent, false))

        editButton = findViewById(R.id.custom_pharmacy_list_item_edit_button)
        radioButton = findViewById(R.id.custom_pharmacy_list_item_radio_button)
        userText = findViewById(R.id.custom_pharmacy_list_item_user_text)

        editButton.setOnClickListener(this)
        radioButton.setOnClickListener(this)
        rootView.setOnClickListener(this)
    }

    /**
     * The checked state always comes from the caller's isSelected, so a row keeps no selection of
     * its own across binds.
     */
    override fun bindCustomPharmacy(customPharmacy: Medication.PharmacyType.CustomPharmacy?, isSelected: Boolean) {
        this.customPharmacy = customPharmacy
        radioButton.isChecked = isSelected
        userText.text = customPharmacy?.text
    }

    override fun onClick(view: View?) {
        when (view) {
            editButton -> {
                for (listener in listeners)
                    listener.onEditPharmacyTap()
            }

            // The radio button and the whole row share one path, so tapping anywhere on the row
            // selects this pharmacy.
            radioButton, rootView -> {
                customPharmacy?.let {
                    for (listener in listeners)
                        listener.onCustomPharmacyTap(it)
                }
            }
        }
    }
}
