/*
 * Builds one onboarding page view. It inflates the page layout and, when a model is given, fills
 * the image, title and description from the model's resource ids and shows or removes the swipe
 * hint. With a null model the layout stays as inflated.
 */
package com.jalvanex.enterprises.myupmc.onboarding.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.onboarding.OnBoardingModel
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * One onboarding page: the model's image, title and description, and the swipe hint when the
 * model asks for it.
 */
class OnBoardingPageViewMvcImpl(
    inflater: LayoutInflater,
    private val model: OnBoardingModel?,
    parent: ViewGroup?
) : BaseObservableViewMvc<OnBoardingPageViewMvc.Listener>(), OnBoardingPageViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.onboarding_page_fragment, parent, false))
        model?.let {
            findViewById<ImageView>(R.id.onboarding_page_image).setImageResource(it.image)
            findViewById<TextView>(R.id.onboarding_page_title).setText(it.title)
            findViewById<TextView>(R.id.onboarding_page_description).setText(it.description)
            // GONE rather than INVISIBLE, so a hidden hint takes no space. Of the controller's
            // pages, only the first asks for the hint.
            findViewById<View>(R.id.onboarding_page_swipe_to_learn).visibility = if (it.displaySwipeToLearn) View.VISIBLE else View.GONE
        }
    }
}
