/*
 * Builds the NavDirections the health plan menu can navigate with: three actions that belong to
 * this screen and three global actions that are passed through to InsuranceGraphDirections. The
 * private constructor leaves the companion object as the only way to obtain them.
 */
package com.jalvanex.enterprises.myupmc.insurance.healthplanmenu

import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jalvanex.enterprises.myupmc.insurance.InsuranceGraphDirections
import com.jalvanex.enterprises.myupmc.insurance.R

class HealthPlanMenuFragmentDirections private constructor() {
  /**
   * The cards action is the only local action that carries arguments, so it needs its own
   * NavDirections type; memberId is non-null here while title may be null.
   */
  private data class ActionHealthPlanMenuFragmentToCards(
    val memberId: String,
    val title: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_health_plan_menu_fragment_to_cards

    /**
     * arguments is a getter, so every read builds a new Bundle from the current field values.
     */
    override val arguments: Bundle
        get() {
        val result = Bundle()
        result.putString("memberId", this.memberId)
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, with an empty argument bundle.
     */
    fun actionHealthPlanMenuFragmentToAnywhereCare(): NavDirections =
        ActionOnlyNavDirections(R.id.action_health_plan_menu_fragment_to_anywhere_care)

    fun actionHealthPlanMenuFragmentToCards(memberId: String, title: String?): NavDirections =
        ActionHealthPlanMenuFragmentToCards(memberId, title)

    fun actionHealthPlanMenuFragmentToRxwell(): NavDirections =
        ActionOnlyNavDirections(R.id.action_health_plan_menu_fragment_to_rxwell)

    fun actionGlobalChromeCustomTabs(uri: Uri): NavDirections =
        InsuranceGraphDirections.actionGlobalChromeCustomTabs(uri)

    fun actionGlobalExternalBrowser(uri: Uri): NavDirections =
        InsuranceGraphDirections.actionGlobalExternalBrowser(uri)

    /**
     * The defaults supply the standard error title, message and OK button strings, so a caller
     * passes nothing unless it overrides one of them.
     */
    fun actionGlobalWebSsoTokenErrorDialog(
      @StringRes title: Int = R.string.myupmc_browser_web_sso_error_title,
      @StringRes message: Int = R.string.myupmc_browser_web_sso_error_message,
      @StringRes positiveButtonText: Int = R.string.shared_ok
    ): NavDirections = InsuranceGraphDirections.actionGlobalWebSsoTokenErrorDialog(title, message,
        positiveButtonText)
  }
}
