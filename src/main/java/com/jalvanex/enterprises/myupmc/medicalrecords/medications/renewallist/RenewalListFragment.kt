/*
 * A Hilt-injected fragment that only connects things. onCreateView gets the list view from the
 * factory, hands it to the controller and returns its root view. The start and stop callbacks are
 * passed on to the controller. Because onCreateView runs before onStart, the controller already
 * holds its view when it starts.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewallist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.medicalrecords.mvc.views.MedicationsViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ValueAnimatorWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class RenewalListFragment: Hilt_RenewalListFragment() {

    @Inject lateinit var contextCompatWrapper: ContextCompatWrapper
    @Inject lateinit var renewalListController: RenewalListController
    @Inject lateinit var valueAnimatorWrapper: ValueAnimatorWrapper
    @Inject lateinit var viewMvcFactory: MedicationsViewMvcFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is passed as the parent, and the view implementation inflates with
        // attachToParent false, so the fragment manager still attaches the returned root itself.
        val viewMvc = viewMvcFactory.getRenewalListViewMvc(container, contextCompatWrapper, valueAnimatorWrapper)
        renewalListController.viewMvc = viewMvc
        return viewMvc.rootView
    }

    override fun onStart() {
        super.onStart()
        // Called after super.onStart, so the view exists and the controller can register with it
        // and set up the adapter.
        renewalListController.onStart()
    }

    override fun onStop() {
        super.onStop()
        renewalListController.onStop()
    }
}
