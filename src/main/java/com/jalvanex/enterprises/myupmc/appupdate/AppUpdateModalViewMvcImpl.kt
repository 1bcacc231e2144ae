/*
 * Builds the app update modal's view by inflating its layout once, at construction; listener
 * registration comes from the base class.
 */
package com.jalvanex.enterprises.myupmc.appupdate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates app_update_modal_fragment, a layout with only its root.
 */
class AppUpdateModalViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<AppUpdateModalViewMvc.Listener>(), AppUpdateModalViewMvc {

    init {
        // False: the parent only supplies layout params, and the caller attaches the root.
        setRootView(inflater.inflate(R.layout.app_update_modal_fragment, parent, false))
    }
}
