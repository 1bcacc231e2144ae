package com.jalvanex.enterprises.myupmc.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.ViewCompatWrapper
import java.util.Calendar

/**
 * Inflates dashboard_fragment, a layout with only its root.
 */
class DashboardViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val viewCompatWrapper: ViewCompatWrapper,
    private val calendar: Calendar
) : BaseObservableViewMvc<DashboardViewMvc.Listener>(), DashboardViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.dashboard_fragment, parent, false))
    }
}
