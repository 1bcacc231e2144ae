/*
 * Creates MedicationsListAdapter instances from values that exist only at run time: the two
 * listeners, the loaded medications, the optional rxExpressCard and the card and view factories. A
 * caller that has this factory injected can therefore build a fresh adapter each time it has a new
 * list to show. Every argument is passed straight to the adapter's constructor, in the same order.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.dagger.factories

import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist.MedicationsListAdapter
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist.medicationlistitem.MedicationListItemViewMvc
import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.ContentCardFactory.ContentCard
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCardFactory
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCardViewMvc
import javax.inject.Inject

class MedicationsListAdapterFactory @Inject constructor() {
    fun newInstance(
        cardListener: MyUpmcContentCardViewMvc.Listener,
        interactionListener: MedicationListItemViewMvc.Listener,
        medications: List<Medication>,
        myUpmcContentCardFactory: MyUpmcContentCardFactory,
        rxExpressCard: ContentCard?,
        viewMvcFactory: MedicationsViewMvcFactory
    ) = MedicationsListAdapter(
        cardListener,
        interactionListener,
        medications,
        myUpmcContentCardFactory,
        rxExpressCard,
        viewMvcFactory
    )
}
