package com.jalvanex.enterprises.myupmc.navigation.services

import androidx.annotation.IdRes
import androidx.navigation.NavController
import javax.inject.Inject

/**
 * Dismisses a listed dialog destination when its screen pauses and shows it again through its
 * [Info.show] when the screen resumes, so the dialog's listeners point at the new controller. The
 * cache is process-wide, so it outlives the controller recreated on rotation.
 */
class DialogRotationService @Inject constructor() {

    class Info(@IdRes val destinationId: Int, val show: () -> Unit)

    fun dismissDialogIfShowing(navController: NavController, destinationIds: List<Int>) {
        /**
         * With no current destination there is nothing to dismiss.
         */
        val currentId = navController.currentDestination?.id ?: return
        if (currentId in destinationIds) {
            // Recorded before the pop, so the id is still held after the dialog leaves the back
            // stack.
            dialogsToRecreate.add(currentId)
            navController.popBackStack()
        }
    }

    fun recreateDialogIfWasShowing(infos: List<Info>) {
        // remove is true only for recorded ids, and it clears them, so each dismissed dialog is
        // shown once; unrecorded ones are skipped.
        infos.filter { dialogsToRecreate.remove(it.destinationId) }.forEach { it.show() }
    }

    companion object {
        /**
         * Kept in the companion so that every instance shares one set.
         */
        private val dialogsToRecreate = mutableSetOf<Int>()

        @JvmStatic
        fun clearCache() {
            dialogsToRecreate.clear()
        }
    }
}
