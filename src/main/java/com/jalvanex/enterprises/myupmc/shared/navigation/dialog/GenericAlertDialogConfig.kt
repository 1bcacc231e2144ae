/*
 * Holds the saved-state key used to pass alert dialog outcomes back.
 */
package com.jalvanex.enterprises.myupmc.shared.navigation.dialog

object GenericAlertDialogConfig {
    const val RESULT_KEY = "com.jalvanex.enterprises.myupmc.shared.navigation.dialog.GenericAlertDialogConfig.RESULT_KEY"
}
