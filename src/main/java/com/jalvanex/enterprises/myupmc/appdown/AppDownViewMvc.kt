package com.jalvanex.enterprises.myupmc.appdown

import android.net.Uri
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The App Down screen's view: the system status's message with its link, or a fixed sentence.
 */
interface AppDownViewMvc : ObservableViewMvc<AppDownViewMvc.Listener> {
    /**
     * Receives the link already parsed, once per registered listener for each tap.
     */
    interface Listener {
        fun onLinkTextTap(link: Uri)
    }

    /** Shows the message, followed by the link text when a link is given; a null message keeps the fixed sentence. */
    fun setMessage(message: String?, linkText: String?, linkUrl: String?)
}
