package com.jalvanex.enterprises.myupmc

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper

/**
 * Inflates main_activity: the main graph's nav host and the bottom navigation
 * (main_bottom_navigation, menu bottom_navigation_menu).
 */
class MainViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val contextCompatWrapper: ContextCompatWrapper
) : BaseObservableViewMvc<MainViewMvc.Listener>(), MainViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.main_activity, parent, false))
    }
}
