/*
 * Builds the Quick Login settings view from its layout alone, inflated without attaching to the
 * parent. No widget is wired and Listener is empty, so registering one has no effect.
 */
package com.jalvanex.enterprises.myupmc.more.settings.quicklogin

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates quick_login_settings_fragment, a layout with only its root.
 */
class QuickLoginSettingsViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<QuickLoginSettingsViewMvc.Listener>(), QuickLoginSettingsViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.quick_login_settings_fragment, parent, false))
    }
}
