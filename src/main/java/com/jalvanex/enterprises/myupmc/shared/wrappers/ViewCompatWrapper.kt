package com.jalvanex.enterprises.myupmc.shared.wrappers

import javax.inject.Inject

/**
 * Handed to the dashboard view impls by ViewMvcFactory; no member is called in the tree yet.
 */
class ViewCompatWrapper @Inject constructor()
