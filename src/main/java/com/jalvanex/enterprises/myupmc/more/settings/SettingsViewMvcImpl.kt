package com.jalvanex.enterprises.myupmc.more.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates settings_fragment, a layout with only its root.
 */
class SettingsViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<SettingsViewMvc.Listener>(), SettingsViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.settings_fragment, parent, false))
    }
}
