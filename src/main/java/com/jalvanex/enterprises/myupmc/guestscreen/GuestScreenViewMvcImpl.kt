package com.jalvanex.enterprises.myupmc.guestscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates guest_screen_fragment, a layout with only its root.
 */
class GuestScreenViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseObservableViewMvc<GuestScreenViewMvc.Listener>(), GuestScreenViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.guest_screen_fragment, parent, false))
    }
}
