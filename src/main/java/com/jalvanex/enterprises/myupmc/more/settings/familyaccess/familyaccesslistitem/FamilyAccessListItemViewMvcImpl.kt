/*
 * Builds one Family Access row by inflating family_access_list_item as its root. No click handlers
 * are wired, so listeners get no calls.
 */
package com.jalvanex.enterprises.myupmc.more.settings.familyaccess.familyaccesslistitem

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

/**
 * Inflates family_access_list_item, a layout with only its root.
 */
class FamilyAccessListItemViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup
) : BaseObservableViewMvc<FamilyAccessListItemViewMvc.Listener>(), FamilyAccessListItemViewMvc {

    init {
        // The parent is required here, so the inflated root gets layout parameters from it even
        // though it is not attached.
        setRootView(inflater.inflate(R.layout.family_access_list_item, parent, false))
    }
}
