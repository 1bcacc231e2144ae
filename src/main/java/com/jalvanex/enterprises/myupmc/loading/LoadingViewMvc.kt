package com.jalvanex.enterprises.myupmc.loading

import android.widget.ImageView
import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The loading screen's view. Its logo is the shared element that moves into the login screen.
 */
interface LoadingViewMvc : ObservableViewMvc<LoadingViewMvc.Listener> {
    /**
     * This is empty because the loading screen reports no events.
     */
    interface Listener

    /** The logo; its transition name is R.string.transition_logo. */
    val logo: ImageView
}
