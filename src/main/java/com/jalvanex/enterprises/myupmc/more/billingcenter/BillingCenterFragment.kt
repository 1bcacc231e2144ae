package com.jalvanex.enterprises.myupmc.more.billingcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The Billing Center, opened from the More tab. */
@AndroidEntryPoint(Fragment::class)
class BillingCenterFragment : Hilt_BillingCenterFragment() {

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        viewMvcFactory.getBillingCenterViewMvc(container).rootView
}
