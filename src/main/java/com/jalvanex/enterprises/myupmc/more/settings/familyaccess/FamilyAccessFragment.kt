/*
 * Shows the Family Access screen. onCreateView asks the factory for the view, passing the injected
 * link, spannable and styler helpers plus a new SpannableStringBuilder, and returns its root. The
 * fragment keeps no reference to the view and registers no listener on it.
 */
package com.jalvanex.enterprises.myupmc.more.settings.familyaccess

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.LinkMovementMethodFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.StylerForwarder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Family Access, opened from Settings. */
@AndroidEntryPoint(Fragment::class)
class FamilyAccessFragment : Hilt_FamilyAccessFragment() {

    @Inject lateinit var linkMovementMethodFactory: LinkMovementMethodFactory
    @Inject lateinit var spannableFactory: SpannableFactory
    @Inject lateinit var stylerForwarder: StylerForwarder
    @Inject lateinit var viewMvcFactory: ViewMvcFactory

    /**
     * A new SpannableStringBuilder is made on each view creation, so no two views built here share
     * one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        viewMvcFactory.getFamilyAccessViewMvc(
            container, linkMovementMethodFactory, SpannableStringBuilder(), spannableFactory, stylerForwarder
        ).rootView
}
