/*
 * Gives navigation directions for the insurance graph's three global actions. Each companion
 * function wraps its arguments in a private data class, whose action id and argument Bundle the
 * NavController reads when navigating. Every read of arguments builds a new Bundle, keyed by the
 * argument names.
 */
package com.jalvanex.enterprises.myupmc.insurance

import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavDirections

/**
 * The global actions of the insurance graph (res/navigation/insurance_graph.xml), in the form
 * Safe Args gives them.
 */
class InsuranceGraphDirections private constructor() {
  /**
   * As a data class, two directions with the same uri are equal.
   */
  private data class ActionGlobalChromeCustomTabs(
    val uri: Uri
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_chrome_custom_tabs

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("uri", this.uri)
        return result
      }
  }

  private data class ActionGlobalExternalBrowser(
    val uri: Uri
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_external_browser

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelable("uri", this.uri)
        return result
      }
  }

  /**
   * The three Ints are string resource ids, written into the Bundle unchanged.
   */
  private data class ActionGlobalWebSsoTokenErrorDialog(
    @StringRes val title: Int,
    @StringRes val message: Int,
    @StringRes val positiveButtonText: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_web_sso_token_error_dialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("title", this.title)
        result.putInt("message", this.message)
        result.putInt("positiveButtonText", this.positiveButtonText)
        return result
      }
  }

  companion object {
    fun actionGlobalChromeCustomTabs(uri: Uri): NavDirections = ActionGlobalChromeCustomTabs(uri)

    fun actionGlobalExternalBrowser(uri: Uri): NavDirections = ActionGlobalExternalBrowser(uri)

    /**
     * Called with no arguments, this uses the three default string resources below; a caller can
     * override any one of them by name.
     */
    fun actionGlobalWebSsoTokenErrorDialog(
      @StringRes title: Int = R.string.myupmc_browser_web_sso_error_title,
      @StringRes message: Int = R.string.myupmc_browser_web_sso_error_message,
      @StringRes positiveButtonText: Int = R.string.shared_ok
    ): NavDirections = ActionGlobalWebSsoTokenErrorDialog(title, message, positiveButtonText)
  }
}
