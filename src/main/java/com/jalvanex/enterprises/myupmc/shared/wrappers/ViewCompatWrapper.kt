package com.jalvanex.enterprises.myupmc.shared.wrappers

import javax.inject.Inject

/**
 * Handed by ViewMvcFactory to the dashboard view impls, which call none of its members.
 */
class ViewCompatWrapper @Inject constructor()
