/*
 * Gets the NavController of the nav host that contains the given fragment, through
 * NavHostFragment's static lookup.
 */
package com.jalvanex.enterprises.myupmc.shared.dagger.forwarders

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject

class NavHostFragmentForwarder @Inject constructor() {
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
