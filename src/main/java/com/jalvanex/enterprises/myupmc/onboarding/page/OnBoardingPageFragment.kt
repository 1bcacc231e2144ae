/*
 * Shows one onboarding page. newInstance stores the page's model in the arguments bundle, and
 * onCreateView reads it back and passes it to the factory that builds the page view. Because the
 * model is kept in the arguments, a fragment rebuilt from saved state shows the same page.
 */
package com.jalvanex.enterprises.myupmc.onboarding.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.onboarding.OnBoardingModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * One onboarding page; its [OnBoardingModel] travels in the fragment's arguments.
 */
@AndroidEntryPoint(Fragment::class)
class OnBoardingPageFragment : Hilt_OnBoardingPageFragment() {

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This is null when the fragment has no arguments or no model under the key, and the null
        // is passed to the factory as it is.
        val model = arguments?.let { BundleCompat.getParcelable(it, ARGUMENT_MODEL, OnBoardingModel::class.java) }

        return viewMvcFactory.getOnBoardingPageViewMvc(model, container).rootView
    }

    companion object {
        private const val ARGUMENT_MODEL = "model"

        fun newInstance(model: OnBoardingModel): OnBoardingPageFragment = OnBoardingPageFragment().apply {
            arguments = Bundle().apply { putParcelable(ARGUMENT_MODEL, model) }
        }
    }
}
