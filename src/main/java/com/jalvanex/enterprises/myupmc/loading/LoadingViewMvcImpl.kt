/*
 * Inflates the loading layout unattached at construction and keeps its logo view for the startup
 * workflow.
 */
package com.jalvanex.enterprises.myupmc.loading

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates loading_fragment: a centred logo.
 */
class LoadingViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<LoadingViewMvc.Listener>(), LoadingViewMvc {

    /**
     * Assigned once, in init, from the layout's loading_logo view.
     */
    override val logo: ImageView

    init {
        setRootView(inflater.inflate(R.layout.loading_fragment, parent, false))
        logo = findViewById(R.id.loading_logo)
    }
}
