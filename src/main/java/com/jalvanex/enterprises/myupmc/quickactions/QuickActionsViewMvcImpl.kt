/*
 * Inflates the quick actions card's layout once, at construction, and makes it the root view.
 */
package com.jalvanex.enterprises.myupmc.quickactions

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates quick_actions_card, a layout with only its root.
 */
class QuickActionsViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<QuickActionsViewMvc.Listener>(), QuickActionsViewMvc {

    init {
        // False leaves attaching to the parent to the caller; the parent only supplies layout
        // parameters here.
        setRootView(inflater.inflate(R.layout.quick_actions_card, parent, false))
    }
}
