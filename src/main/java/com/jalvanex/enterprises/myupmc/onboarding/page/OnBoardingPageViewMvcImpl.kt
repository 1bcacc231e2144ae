package com.jalvanex.enterprises.myupmc.onboarding.page

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.onboarding.OnBoardingModel
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates onboarding_page_fragment, a layout with only its root.
 */
class OnBoardingPageViewMvcImpl(
    inflater: LayoutInflater,
    private val model: OnBoardingModel?,
    parent: ViewGroup?
) : BaseObservableViewMvc<OnBoardingPageViewMvc.Listener>(), OnBoardingPageViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.onboarding_page_fragment, parent, false))
    }
}
