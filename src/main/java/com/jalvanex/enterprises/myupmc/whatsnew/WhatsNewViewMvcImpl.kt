/*
 * Inflates the layout once, at construction, and sets itself as the click listener of both
 * buttons; onClick picks the callback by the clicked view's id.
 */
package com.jalvanex.enterprises.myupmc.whatsnew

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates whats_new_dialog_fragment. Each button tells the listeners, then closes the dialog.
 */
class WhatsNewViewMvcImpl(
    private val dialog: Dialog?,
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<WhatsNewViewMvc.Listener>(), WhatsNewViewMvc, View.OnClickListener {

    init {
        setRootView(inflater.inflate(R.layout.whats_new_dialog_fragment, parent, false))
        findViewById<View>(R.id.whats_new_button).setOnClickListener(this)
        findViewById<View>(R.id.whats_new_close_button).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        for (listener in listeners) {
            // Any id other than whats_new_button counts as the close button.
            if (v.id == R.id.whats_new_button) listener.onWhatsNewButtonTap() else listener.onCloseButtonTap()
        }
        // The dialog is dismissed after the listeners run; with a null dialog, nothing is closed.
        dialog?.dismiss()
    }
}
