/*
 * Builds the Family Access view by inflating family_access_fragment unattached and setting it as
 * the root. The link, spannable and styler helpers from the constructor are kept as fields. No
 * click handlers are wired, so listeners get no calls.
 */
package com.jalvanex.enterprises.myupmc.more.settings.familyaccess

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.LinkMovementMethodFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.StylerForwarder

/**
 * Inflates family_access_fragment, a layout with only its root.
 */
class FamilyAccessViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val linkMovementMethodFactory: LinkMovementMethodFactory,
    private val spannableStringBuilder: SpannableStringBuilder,
    private val spannableFactory: SpannableFactory,
    private val stylerForwarder: StylerForwarder
) : BaseObservableViewMvc<FamilyAccessViewMvc.Listener>(), FamilyAccessViewMvc {

    init {
        // attachToRoot is false, so the fragment returns this root for the fragment manager to
        // add.
        setRootView(inflater.inflate(R.layout.family_access_fragment, parent, false))
    }
}
