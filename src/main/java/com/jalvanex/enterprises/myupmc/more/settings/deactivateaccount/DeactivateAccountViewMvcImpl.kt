/*
 * Builds the Deactivate Account view. The init block inflates deactivate_account_fragment
 * unattached and sets it as the root. The spannable helpers it receives are kept as fields, and no
 * click handlers are wired, so listeners get no calls.
 */
package com.jalvanex.enterprises.myupmc.more.settings.deactivateaccount

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory

/**
 * Inflates deactivate_account_fragment, a layout with only its root.
 */
class DeactivateAccountViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val spannableStringBuilder: SpannableStringBuilder,
    private val spannableFactory: SpannableFactory
) : BaseObservableViewMvc<DeactivateAccountViewMvc.Listener>(), DeactivateAccountViewMvc {

    init {
        // attachToRoot is false; the caller adds the returned root.
        setRootView(inflater.inflate(R.layout.deactivate_account_fragment, parent, false))
    }
}
