package com.jalvanex.enterprises.myupmc.shared.navigation.extensions

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Each function returns the NavController, so navigations can be chained; each call has updated
 * the current destination before the next one runs.
 */
fun NavController.navigateSequential(@IdRes resId: Int): NavController {
    navigate(resId)
    return this
}

/**
 * The result of popBackStack is ignored, so an empty stack still returns this.
 */
fun NavController.popBackStackSequential(): NavController {
    popBackStack()
    return this
}

/**
 * Navigates with [directions] from the current destination and pops the whole back stack, so the
 * new destination is the only one left.
 */
fun NavController.clearBackStackThenNavigateSequential(directions: NavDirections): NavController {
    // Popping up to the graph's id, inclusive, removes every entry first, e.g. stack A, B, C
    // becomes just D.
    navigate(directions, NavOptions.Builder().setPopUpTo(graph.id, true).build())
    return this
}
