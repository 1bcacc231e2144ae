package com.jalvanex.enterprises.myupmc.workflow.stores

/**
 * Temporary storage for workflow session data, such as the login outcome
 * and the link associated with the workflow.
 */
data class SharedData(

    /** An object that will be launched by the workflow that's currently
     * executing */
    var appLinkOrDeepLink: LinkType = LinkType.None,

    /** Which dialog to display when the workflow was called */
    var dialogType: DialogType = DialogType.None,

    /** Keeps a copy of the workflow's step execution progress */
    var executionLog: MutableList<Execution> = mutableListOf(),

    /** Whether or not a login, or logout, was successful or not. */
    var loginOutcomeType: LoginOutcomeType = LoginOutcomeType.NotEvaluated,

    /** Additional data that are pre-filled and/or entered by the user and
     * previously captured fields are passed to the next step */
    var queryParameters: Map<String, String>? = mutableMapOf(),

    /** Name of workflow configuration being executed */
    val workflowName: String,
) {

    /**
     * None is the default, meaning no dialog was requested for this workflow.
     */
    sealed class DialogType {
        object None : DialogType()
        object QuickLogin: DialogType()
        object WhatsNew: DialogType()
        object UpdateContactInfo : DialogType()
        object CustomizableAlert : DialogType()
        object RatingsPrompt : DialogType()
        object WebRedirectError : DialogType()
    }

    /**
     * Links split first by whether they need an authenticated session, then by app link versus
     * deep link; code that branches on these parent types picks up any new object added under
     * them.
     */
    sealed class LinkType {

        object None : LinkType()

        sealed class Unauthenticated : LinkType() {

            sealed class DeepLinks : Unauthenticated() {
                object Login : DeepLinks()
            }

            sealed class AppLinks : Unauthenticated() {
                object Registered : AppLinks()
                object ContinueAsGuest : AppLinks()
                object ForgotPassword : AppLinks()
                object ForgotUsername : AppLinks()
            }
        }

        sealed class Authenticated : LinkType() {

            sealed class DeepLinks : Authenticated() {
                object AdditionalDocuments : DeepLinks()
                object EDermatology : DeepLinks()
                object Xealth : DeepLinks()
                object GetVirtualCare : DeepLinks()
                object FastPass : DeepLinks()
                object ECheckIn : DeepLinks()
                object Questionnaires : DeepLinks()
                object Appointments : DeepLinks()
                object HealthPlan : DeepLinks()
                object BillingCenter : DeepLinks()
                object FindLocations : DeepLinks()
                object MedicalRecord : DeepLinks()
                object Messages : DeepLinks()
                object Medications : DeepLinks()
                object FindCareScheduling : DeepLinks()
                object TestResults : DeepLinks()
                object Scheduling : DeepLinks()
                object Estimates : DeepLinks()
                object AccountSettings : DeepLinks()
                object CovidRecords : DeepLinks()
            }

            sealed class AppLinks : Authenticated() {

                /**
                 * These app links share the RedirectInterceptDialog parent, so a check on that
                 * type matches all five destinations at once.
                 */
                sealed class RedirectInterceptDialog : AppLinks() {
                    object Home : RedirectInterceptDialog()
                    object Appointments : RedirectInterceptDialog()
                    object MedicalRecords : RedirectInterceptDialog()
                    object Messages : RedirectInterceptDialog()
                    object More : RedirectInterceptDialog()
                }

                object RequestAppointment : AppLinks()
                object ScheduleAppointment : AppLinks()
            }
        }
    }

    /**
     * One entry per step, recording whether that step ran; entries keep the order they are
     * appended to executionLog.
     */
    data class Execution(
        val didRun: Boolean,
        val stepName: String,
    )

    /**
     * NotEvaluated is the default, so a session that never reached a login or logout step can be
     * told apart from one that failed.
     */
    sealed class LoginOutcomeType {
        object NotEvaluated : LoginOutcomeType()
        object Success : LoginOutcomeType()
        object Failed : LoginOutcomeType()
    }

    fun hasAppLinkOrDeepLink(): Boolean {
        // The objects are singletons, so comparing by equality against None is the same as an
        // identity check; any other link, authenticated or not, counts as present.
        return appLinkOrDeepLink != LinkType.None
    }

    /**
     * Helper function to determine if the workflow was launched from the web.
     */
    fun wasRedirectedFromWeb(): Boolean {
        // Only app links count as a web redirect; deep links of either branch and None return
        // false. A new AppLinks subclass is covered automatically because the check is by sealed
        // parent type.
        return appLinkOrDeepLink is LinkType.Authenticated.AppLinks ||
                appLinkOrDeepLink is LinkType.Unauthenticated.AppLinks
    }
}
