package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.services.SessionCountService
import com.jalvanex.enterprises.myupmc.services.UpdateContactInfoService
import com.jalvanex.enterprises.myupmc.services.WhatsNewService
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.CheckIfQuickLoginIsEnabledUseCase
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseRemoteConfigService
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData.DialogType
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData.LinkType
import javax.inject.Inject

/**
 * Picks the one dialog the dashboard shows ([SharedData.dialogType]), the first whose rule holds:
 * 1. web redirect error: the app was opened by a redirect-intercept link (except More's, which
 *    the More tab shows itself);
 * 2. otherwise none when a link leads elsewhere, so no prompt covers its destination;
 * 3. what's new: the first dashboard since the app's version name changed ([WhatsNewService]);
 * 4. quick login: the user just logged in and quick login is off;
 * 5. update contact info: the primary account has no email or phone number, and the user has not
 *    yet chosen to update;
 * 6. customizable alert: remote config turns it on;
 * 7. ratings prompt: this is the [RATINGS_PROMPT_SESSION_COUNT]th session on this device.
 */
class DetermineDialogPrompt @Inject constructor(
    private val authService: AuthService,
    private val checkIfQuickLoginIsEnabledUseCase: CheckIfQuickLoginIsEnabledUseCase,
    private val firebaseRemoteConfigService: FirebaseRemoteConfigService,
    private val sessionCountService: SessionCountService,
    private val updateContactInfoService: UpdateContactInfoService,
    private val whatsNewService: WhatsNewService
) : Step() {

    override fun runStep(data: SharedData) = conditionalWorkflowStep(data) { emitter ->
        val link = data.appLinkOrDeepLink
        if (link is LinkType.Authenticated.AppLinks.RedirectInterceptDialog) {
            // The More link leaves dialogType as it was, since the More tab shows the dialog
            // itself.
            if (link != LinkType.Authenticated.AppLinks.RedirectInterceptDialog.More) {
                data.dialogType = DialogType.WebRedirectError
            }
            emitter.onSuccess(data)
            return@conditionalWorkflowStep
        }
        // Any other link skips every prompt, and the remote read below, altogether.
        if (data.hasAppLinkOrDeepLink()) {
            emitter.onSuccess(data)
            return@conditionalWorkflowStep
        }
        // A failure here errors the step, and with it the workflow.
        checkIfQuickLoginIsEnabledUseCase().subscribe({ quickLoginEnabled ->
            val primary = authService.getPrimaryAccount()
            // The order of branches is the priority: when several dialogs are due, only the first
            // shows, and moving a branch changes which one.
            data.dialogType = when {
                whatsNewService.shouldShowWhatsNew() -> DialogType.WhatsNew
                data.loginOutcomeType == SharedData.LoginOutcomeType.Success && !quickLoginEnabled -> DialogType.QuickLogin
                // With no primary account the contact-info prompt is skipped.
                primary != null && (primary.email.isBlank() || primary.phoneNumber.isBlank()) &&
                    updateContactInfoService.isUpdateContactInfoPromptEnabled() -> DialogType.UpdateContactInfo
                firebaseRemoteConfigService.getBoolean(CUSTOMIZABLE_ALERT_ENABLED_KEY) -> DialogType.CustomizableAlert
                // Equality, not >=, so the prompt comes on exactly the fifth session and not after
                // it.
                sessionCountService.getSessionCount() == RATINGS_PROMPT_SESSION_COUNT -> DialogType.RatingsPrompt
                else -> DialogType.None
            }
            emitter.onSuccess(data)
        }, emitter::onError)
    }

    companion object {
        const val CUSTOMIZABLE_ALERT_ENABLED_KEY = "customizable_alert_enabled"
        const val RATINGS_PROMPT_SESSION_COUNT = 5
    }
}
