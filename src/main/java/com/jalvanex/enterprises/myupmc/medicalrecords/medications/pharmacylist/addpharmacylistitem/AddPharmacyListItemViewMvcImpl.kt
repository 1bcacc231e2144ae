/*
 * Inflates the pharmacy list's add-a-pharmacy row and turns a tap on it into onAddPharmacyTap for
 * every registered listener.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.addpharmacylistitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/** A tap anywhere on the row reports onAddPharmacyTap. */
class AddPharmacyListItemViewMvcImpl(inflater: LayoutInflater, parent: ViewGroup?) :
    BaseObservableViewMvc<AddPharmacyListItemViewMvc.Listener>(), AddPharmacyListItemViewMvc,
    View.OnClickListener {

    init {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself; the
        // parent is still passed so the layout params resolve.
        setRootView(inflater.inflate(R.layout.add_pharmacy_list_item, parent, false))
        rootView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        for (listener in listeners) listener.onAddPharmacyTap()
    }
}
