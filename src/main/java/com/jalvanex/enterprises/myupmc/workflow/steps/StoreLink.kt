/*
 * Classifies the link that launched the activity into a `SharedData.LinkType` and stores it, with
 * the link's query parameters, on the shared workflow data. `runStep` runs inside
 * `conditionalWorkflowStep`. It reports the full link string to `trackDeepLinkUseCase`, normalises
 * the path and the `type` query parameter, and picks a link type from an ordered list of checks.
 * It then emits the same `data` object for the following steps.
 */
package com.jalvanex.enterprises.myupmc.workflow.steps

import androidx.fragment.app.FragmentActivity
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.TrackDeepLinkUseCase
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * Reads only `activity.intent`, so which link is classified depends on the intent the activity
 * holds when the step runs.
 */
class StoreLink @Inject constructor(
    private val activity: FragmentActivity,
    private val trackDeepLinkUseCase: TrackDeepLinkUseCase
): Step() {
    override fun runStep(data: SharedData): Single<SharedData> {
        return conditionalWorkflowStep(data) { emitter ->
            activity.intent.data?.toString()?.takeIf { it.isNotEmpty() }?.let { trackDeepLinkUseCase(it) }
            // The path is lowercased with `Locale.ROOT` so matching is case-insensitive without
            // locale-specific case rules. Matching stays exact, so "/Messages" matches but
            // "/messages/" does not.
            val deepLink = activity.intent.data?.path?.toLowerCase(Locale.ROOT)
            // Trimming and lowercasing let " ScheduleAppt" match "scheduleappt". The value is null
            // when the link or the parameter is absent.
            val type = activity.intent.data?.getQueryParameter("type")?.toLowerCase(Locale.ROOT)?.trim()

            // Every parameter name maps to its value. When the intent has no data, the safe call
            // leaves `queryParameters` null rather than empty.
            data.queryParameters = activity.intent.data?.queryParameterNames?.associateWith {
                activity.intent.data?.getQueryParameter(it).toString()
            }

            // The first matching branch wins, so order matters: redirect-dialog checks need both
            // path and type, plain path checks come next, and type-only checks come last.
            data.appLinkOrDeepLink = when {

                // Redirect intercept dialogs
                deepLink == "/home" &&  (type == "invalidbearertoken" || type == "webviewlogout") -> {
                    SharedData.LinkType.Authenticated.AppLinks.RedirectInterceptDialog.Home
                }
                // "/appointments?type=WebViewLogout" lowercases to path "/appointments" with type
                // "webviewlogout", so it lands here before reaching the plain Appointments branch
                // further down.
                deepLink == "/appointments" &&  (type == "invalidbearertoken" || type == "webviewlogout") -> {
                    SharedData.LinkType.Authenticated.AppLinks.RedirectInterceptDialog.Appointments
                }
                deepLink == "/messages" && (type == "invalidbearertoken" || type == "webviewlogout") -> {
                    SharedData.LinkType.Authenticated.AppLinks.RedirectInterceptDialog.Messages
                }
                deepLink == "/health-summary/medical-record" && (type == "invalidbearertoken" || type == "webviewlogout") -> {
                    SharedData.LinkType.Authenticated.AppLinks.RedirectInterceptDialog.MedicalRecords
                }
                deepLink == "/more" && (type == "invalidbearertoken" || type == "webviewlogout") -> {
                    SharedData.LinkType.Authenticated.AppLinks.RedirectInterceptDialog.More
                }

                // Deep Links
                deepLink == "/health-summary/documents-center/documents/additional-documents" -> {
                    SharedData.LinkType.Authenticated.DeepLinks.AdditionalDocuments
                }
                // Reached for "/appointments" only when the type is neither "invalidbearertoken"
                // nor "webviewlogout", for example when no type is given.
                deepLink == "/appointments" -> {
                    SharedData.LinkType.Authenticated.DeepLinks.Appointments
                }
                deepLink == "/billing-and-insurance/billing" -> {
                    SharedData.LinkType.Authenticated.DeepLinks.BillingCenter
                }
                deepLink == "/health-summary/medical-record/covid-records" -> {
                    SharedData.LinkType.Authenticated.DeepLinks.CovidRecords
                }
                deepLink == "/echeckin" -> {
                    SharedData.LinkType.Authenticated.DeepLinks.ECheckIn
                }
                deepLink == "/billing-and-insurance/estimates" -> {
                    SharedData.LinkType.Authenticated.DeepLinks.Estimates
                }
                deepLink == "/fastpass" -> {
                    SharedData.LinkType.Authenticated.DeepLinks.FastPass
                }
                deepLink == "/appointments/find-care/care-team" -> {
                    SharedData.LinkType.Authenticated.DeepLinks.FindCareScheduling
                }
                deepLink == "/billing-and-insurance/health-plan" -> {
                    SharedData.LinkType.Authenticated.DeepLinks.HealthPlan
                }
                // This is the only path-based branch that yields an unauthenticated link type.
                deepLink == "/login" -> {
                    SharedData.LinkType.Unauthenticated.DeepLinks.Login
                }
                deepLink == "/health-summary/medical-record" -> {
                    SharedData.LinkType.Authenticated.DeepLinks.MedicalRecord
                }
                deepLink == "/messages" ->  {
                    SharedData.LinkType.Authenticated.DeepLinks.Messages
                }
                deepLink == "/health-summary/medical-record/questionnaires" -> {
                    SharedData.LinkType.Authenticated.DeepLinks.Questionnaires
                }
                deepLink == "/appointments/scheduling/care-team" -> {
                    SharedData.LinkType.Authenticated.DeepLinks.Scheduling
                }
                deepLink == "/health-summary/medical-record/test-results" -> {
                    SharedData.LinkType.Authenticated.DeepLinks.TestResults
                }
                deepLink == "/xealth" -> {
                    SharedData.LinkType.Authenticated.DeepLinks.Xealth
                }

                // App Links
                type == "continueasguest" -> {
                    // Type-only branches are reached only when no path branch matched. For
                    // example, "/appointments?type=registered" resolves to
                    // `DeepLinks.Appointments`, not `Registered`.
                    SharedData.LinkType.Unauthenticated.AppLinks.ContinueAsGuest
                }
                type == "forgotpassword" -> {
                    SharedData.LinkType.Unauthenticated.AppLinks.ForgotPassword
                }
                type == "forgotusername" -> {
                    SharedData.LinkType.Unauthenticated.AppLinks.ForgotUsername
                }
                type == "registered" -> {
                    SharedData.LinkType.Unauthenticated.AppLinks.Registered
                }
                type == "requestappt" -> {
                    SharedData.LinkType.Authenticated.AppLinks.RequestAppointment
                }
                type == "scheduleappt" -> {
                    SharedData.LinkType.Authenticated.AppLinks.ScheduleAppointment
                }
                else -> {
                    // Covers a missing intent link, an unknown path, and an unknown or absent
                    // type.
                    SharedData.LinkType.None
                }
            }
            // Logs only the simple class name of the chosen type, not the link itself.
            Timber.v("Determined app/deep link type is: ${data.appLinkOrDeepLink::class.java.simpleName}")
            // Emits the same `data` instance that was passed in, now carrying `queryParameters`
            // and `appLinkOrDeepLink`.
            emitter.onSuccess(data)
        }
    }
}
