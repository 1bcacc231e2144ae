package com.jalvanex.enterprises.myupmc.shared.dagger.factories

import android.content.Context
import androidx.appcompat.app.AlertDialog
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject

/**
 * Builds AppCompat alert dialogs themed by the current activity.
 */
class AlertDialogBuilderFactory @Inject constructor(@ActivityContext private val context: Context) {
    /**
     * A new builder for each dialog, so settings never carry over from one dialog to the next.
     */
    fun newInstance(): AlertDialog.Builder = AlertDialog.Builder(context)
}
