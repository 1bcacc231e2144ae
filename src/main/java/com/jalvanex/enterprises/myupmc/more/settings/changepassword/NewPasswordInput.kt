/*
 * Pairs password text with a flag for whether it came from the new-password field.
 */
package com.jalvanex.enterprises.myupmc.more.settings.changepassword

data class NewPasswordInput(val passwordText: String, val isFromNewPasswordField: Boolean)
