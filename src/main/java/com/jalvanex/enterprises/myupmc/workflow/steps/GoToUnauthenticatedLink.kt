package com.jalvanex.enterprises.myupmc.workflow.steps

import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.CheckIfQuickLoginIsEnabledUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.IsUserLoggedInUseCase
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.sessioncounter.domain.usecase.HasAnyUserLoggedInPreviouslyOnThisDeviceUseCase
import com.jalvanex.enterprises.myupmc.shared.termsandconditions.domain.usecase.CheckIfCurrentUserAcceptedTermsAndConditionsVersionIsUpToDateUseCase
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.services.UnauthenticatedLinkRoutingService
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import javax.inject.Inject

/**
 * Startup step that hands a stored link to the [UnauthenticatedLinkRoutingService] when nobody is
 * logged in (a logged-in user goes to the dashboard, which routes the link itself).
 */
class GoToUnauthenticatedLink @Inject constructor(
    private val checkIfQuickLoginIsEnabledUseCase: CheckIfQuickLoginIsEnabledUseCase,
    private val checkIfTermsAndConditionsUpToDateUseCase: CheckIfCurrentUserAcceptedTermsAndConditionsVersionIsUpToDateUseCase,
    private val hasAnyUserLoggedInPreviouslyOnThisDeviceUseCase: HasAnyUserLoggedInPreviouslyOnThisDeviceUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val unauthenticatedLinkRoutingService: UnauthenticatedLinkRoutingService
) : Step() {

    /** Quick-login device, terms up to date, any user before: set by shouldRunStepAsync for runStep. */
    private var checks = Triple(false, false, false)

    /**
     * The link is routed on the UI thread after the step has already succeeded, so later steps may
     * run first.
     */
    override fun runStep(data: SharedData): Single<SharedData> {
        return conditionalWorkflowStep(data) { emitter ->
            // Taken now: a later step of the chain resets the link before the UI runs the routing.
            val link = data.appLinkOrDeepLink
            // These are the values shouldRunStepAsync last stored. Before it has stored any, all
            // three are false.
            val (quickLoginEnabled, termsUpToDate, anyUserBefore) = checks
            // Routing navigates, so it goes to the UI scheduler. The step does not wait for it to
            // finish.
            schedulerProvider.ui.scheduleDirect {
                unauthenticatedLinkRoutingService.handleRouting(link, quickLoginEnabled, termsUpToDate, anyUserBefore)
            }
            emitter.onSuccess(data)
        }
    }

    override fun shouldRunStep(data: SharedData): Boolean =
        data.hasAppLinkOrDeepLink() && !isUserLoggedInUseCase()

    /**
     * The router leaves the link of a quick-login device whose terms are up to date where it is, so
     * the step does not run and GoToQuickLogin goes on; the link is handled after quick login. A
     * link redirected from the web gets no quick login there, so it is routed as on a device without.
     */
    override fun shouldRunStepAsync(data: SharedData): Single<Boolean> =
        Single.zip(
            checkIfQuickLoginIsEnabledUseCase().subscribeOn(schedulerProvider.io),
            checkIfTermsAndConditionsUpToDateUseCase().subscribeOn(schedulerProvider.io),
            hasAnyUserLoggedInPreviouslyOnThisDeviceUseCase().subscribeOn(schedulerProvider.io),
            Function3 { quickLoginEnabled: Boolean, termsUpToDate: Boolean, anyUserBefore: Boolean ->
                val quickLoginDevice = quickLoginEnabled && !data.wasRedirectedFromWeb()
                // Stored for runStep. Quick login counts as off for a link redirected from the
                // web.
                checks = Triple(quickLoginDevice, termsUpToDate, anyUserBefore)
                // Example: quick login on, not redirected, terms up to date gives false, and the
                // link waits for quick login. Any other mix gives true.
                !(quickLoginDevice && termsUpToDate)
            }
        )
}
