package com.jalvanex.enterprises.myupmc.appdown

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.LinkMovementMethodFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.StylerForwarder
import com.jalvanex.enterprises.myupmc.shared.wrappers.UriWrapper

/**
 * Inflates app_down_fragment, a layout with only its root.
 */
class AppDownViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val contextCompatWrapper: ContextCompatWrapper,
    private val linkMovementMethodFactory: LinkMovementMethodFactory,
    private val spannableFactory: SpannableFactory,
    private val stylerForwarder: StylerForwarder,
    private val uriWrapper: UriWrapper
) : BaseObservableViewMvc<AppDownViewMvc.Listener>(), AppDownViewMvc {

    init {
        setRootView(inflater.inflate(R.layout.app_down_fragment, parent, false))
    }
}
