/*
 * Hands out a new framework AlertDialog.Builder for the given context on each call, through an
 * injectable instance.
 */
package com.jalvanex.enterprises.myupmc.shared.wrappers

import android.app.AlertDialog
import android.content.Context
import javax.inject.Inject

/**
 * Builds framework (not AppCompat) alert dialogs.
 */
class AlertDialogWrapper @Inject constructor() {
    fun builder(context: Context?): AlertDialog.Builder = AlertDialog.Builder(context)
}
