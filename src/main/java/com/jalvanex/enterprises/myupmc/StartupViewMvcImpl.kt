/*
 * Inflates the startup layout as its root view and adds no behaviour.
 */
package com.jalvanex.enterprises.myupmc

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates startup_activity, a layout with only its root.
 */
class StartupViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<StartupViewMvc.Listener>(), StartupViewMvc {

    init {
        // Not attached here; StartupActivity passes the root to setContentView.
        setRootView(inflater.inflate(R.layout.startup_activity, parent, false))
    }
}
