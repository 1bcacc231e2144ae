/*
 * Builds an AlertDialog from integer resource arguments and reports how it was left. Each button
 * uses the fragment as its click listener, so onClick maps the button to an outcome, while a back
 * press or outside tap arrives through onCancel. Both call setResult, which writes the outcome
 * into the saved state of the back stack entry below the dialog, the screen that opened it, where
 * that screen reads it under the shared result key.
 */
package com.jalvanex.enterprises.myupmc.shared.navigation.dialog.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory
import com.jalvanex.enterprises.myupmc.shared.navigation.dialog.GenericAlertDialogConfig
import com.jalvanex.enterprises.myupmc.shared.navigation.dialog.domain.model.AlertDialogOutcomeDomainModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * An alert built from its arguments (string resources for the title, message and buttons; 0 for
 * no button). How it was left goes to the screen that opened it, under
 * [GenericAlertDialogConfig.RESULT_KEY] in that screen's saved state (see DialogResultListener).
 */
@AndroidEntryPoint(androidx.fragment.app.DialogFragment::class)
class GenericAlertDialogFragment : Hilt_GenericAlertDialogFragment(), DialogInterface.OnClickListener {

    @Inject
    lateinit var alertDialogBuilderFactory: AlertDialogBuilderFactory

    @Inject
    lateinit var navController: NavController

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val args = requireArguments()
        // Defaults to true; when false, back and outside taps do not cancel, so Cancelled is never
        // reported.
        isCancelable = args.getBoolean("cancelable", true)
        val builder = alertDialogBuilderFactory.newInstance()
            .setTitle(args.getInt("title"))
            .setMessage(args.getInt("message"))
            .setPositiveButton(args.getInt("positiveButtonText"), this)
        // Zero means no button; the positive button is always added.
        args.getInt("negativeButtonText").takeIf { it != 0 }?.let { builder.setNegativeButton(it, this) }
        args.getInt("neutralButtonText").takeIf { it != 0 }?.let { builder.setNeutralButton(it, this) }
        return builder.create()
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        setResult(
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> AlertDialogOutcomeDomainModel.Positive
                DialogInterface.BUTTON_NEGATIVE -> AlertDialogOutcomeDomainModel.Negative
                else -> AlertDialogOutcomeDomainModel.Neutral
            }
        )
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setResult(AlertDialogOutcomeDomainModel.Cancelled)
    }

    private fun setResult(outcome: AlertDialogOutcomeDomainModel) {
        // With no previous back stack entry nothing is stored and the outcome is lost.
        navController.previousBackStackEntry?.savedStateHandle?.set(GenericAlertDialogConfig.RESULT_KEY, outcome)
    }
}
