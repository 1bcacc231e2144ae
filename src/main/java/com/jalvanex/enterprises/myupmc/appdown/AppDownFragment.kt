package com.jalvanex.enterprises.myupmc.appdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.LinkMovementMethodFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.StylerForwarder
import com.jalvanex.enterprises.myupmc.shared.wrappers.UriWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Where the startup workflow ends when the platform is down. */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AppDownFragment : Hilt_AppDownFragment() {

    @Inject lateinit var contextCompatWrapper: ContextCompatWrapper
    @Inject lateinit var linkMovementMethodFactory: LinkMovementMethodFactory
    @Inject lateinit var spannableFactory: SpannableFactory
    @Inject lateinit var stylerForwarder: StylerForwarder
    @Inject lateinit var uriWrapper: UriWrapper
    @Inject lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        viewMvcFactory.getAppDownViewMvc(container, contextCompatWrapper, linkMovementMethodFactory, spannableFactory, stylerForwarder, uriWrapper).rootView
}
