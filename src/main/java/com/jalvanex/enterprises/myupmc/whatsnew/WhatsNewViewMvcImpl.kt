package com.jalvanex.enterprises.myupmc.whatsnew

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates whats_new_dialog_fragment, a layout with only its root.
 */
class WhatsNewViewMvcImpl(
    private val dialog: Dialog?,
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<WhatsNewViewMvc.Listener>(), WhatsNewViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.whats_new_dialog_fragment, parent, false))
    }
}
