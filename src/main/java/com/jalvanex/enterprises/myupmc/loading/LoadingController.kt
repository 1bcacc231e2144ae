/*
 * Runs the startup steps as one RxJava chain, at most once per controller. Each step takes the
 * shared workflow data and returns it updated, and the next step starts from that result. The
 * routing steps share one rule: once any of them has run, as recorded in the execution log, every
 * later one is skipped. The other steps run whichever route was taken. The fragment sets viewMvc
 * so the login route can use its logo, and onDestroy cancels the chain.
 */
package com.jalvanex.enterprises.myupmc.loading

import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToAuthTokenExpiredDialog
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToDashboard
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToGuestScreen
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToLoginOnLaunch
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToOnboarding
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToQuickLogin
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToUnauthenticatedLink
import com.jalvanex.enterprises.myupmc.workflow.steps.RegisterLogoutHandlers
import com.jalvanex.enterprises.myupmc.workflow.steps.ResetAuthTokenExpired
import com.jalvanex.enterprises.myupmc.workflow.steps.ResetDialogRotationServiceCache
import com.jalvanex.enterprises.myupmc.workflow.steps.ResetFreshLaunch
import com.jalvanex.enterprises.myupmc.workflow.steps.ResetIntentForUnauthenticatedLink
import com.jalvanex.enterprises.myupmc.workflow.steps.ResetPushNotificationIntentExtra
import com.jalvanex.enterprises.myupmc.workflow.steps.ResetWorkflowRunTracker
import com.jalvanex.enterprises.myupmc.workflow.steps.StoreLink
import com.jalvanex.enterprises.myupmc.workflow.steps.SystemStatusCheck
import com.jalvanex.enterprises.myupmc.workflow.steps.WorkflowAlreadyExecutedException
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

/**
 * Runs the startup workflow once per loading screen: housekeeping, the stored link, the system
 * status, then the first routing step whose conditions hold navigates away from the loading screen
 * (the later routing steps are skipped), then the remaining resets.
 */
class LoadingController @Inject constructor(
    private val compositeDisposable: CompositeDisposable,
    private val goToAuthTokenExpiredDialog: GoToAuthTokenExpiredDialog,
    private val goToDashboard: GoToDashboard,
    private val goToGuestScreen: GoToGuestScreen,
    private val goToLoginOnLaunch: GoToLoginOnLaunch,
    private val goToOnboarding: GoToOnboarding,
    private val goToQuickLogin: GoToQuickLogin,
    private val goToUnauthenticatedLink: GoToUnauthenticatedLink,
    private val registerLogoutHandlers: RegisterLogoutHandlers,
    private val resetAuthTokenExpired: ResetAuthTokenExpired,
    private val resetDialogRotationServiceCache: ResetDialogRotationServiceCache,
    private val resetFreshLaunch: ResetFreshLaunch,
    private val resetIntentForUnauthenticatedLink: ResetIntentForUnauthenticatedLink,
    private val resetPushNotificationIntentExtra: ResetPushNotificationIntentExtra,
    private val resetWorkflowRunTracker: ResetWorkflowRunTracker,
    private val schedulerProvider: SchedulerProvider,
    private val storeLink: StoreLink,
    private val systemStatusCheck: SystemStatusCheck
) {

    /**
     * Set by the fragment in onCreateView. It is read only when the login routing step actually
     * runs, so if it is null then, that step gets a null logo.
     */
    var viewMvc: LoadingViewMvc? = null

    /**
     * onStart fires each time the fragment returns to the foreground; this flag keeps the workflow
     * to a single run per controller instance.
     */
    private var started = false

    fun onStart() {
        if (started) return
        started = true

        // A log entry counts as routing only if its stepName equals one of these runtime simple
        // class names.
        val routingStepNames = listOf(goToDashboard, goToUnauthenticatedLink, goToQuickLogin, goToLoginOnLaunch, goToGuestScreen, goToOnboarding)
            .map { it.javaClass.simpleName }
        // A routing step runs only while no earlier one has navigated away from the loading screen.
        fun route(data: SharedData, step: (SharedData) -> Single<SharedData>): Single<SharedData> =
            if (data.executionLog.any { it.didRun && it.stepName in routingStepNames }) Single.just(data) else step(data)
        // Adapts a Step to the function shape flatMap takes; goToLoginOnLaunch is called directly
        // in the chain because its runStep also takes the logo.
        fun run(step: Step): (SharedData) -> Single<SharedData> = { step.runStep(it) }

        // Example: if goToDashboard runs and logs didRun, the five routing steps after it return
        // the data unchanged. resetIntentForUnauthenticatedLink, the token-expired dialog step and
        // the three resets after it still run. An error ends the chain: a
        // WorkflowAlreadyExecutedException is ignored, and any other error is logged. subscribeOn
        // starts the chain on the io scheduler, and the disposable is kept so onDestroy can cancel
        // it.
        compositeDisposable.add(
            Single.just(SharedData(workflowName = WORKFLOW_NAME))
                .flatMap(run(resetWorkflowRunTracker))
                .flatMap(run(registerLogoutHandlers))
                .flatMap(run(resetDialogRotationServiceCache))
                .flatMap(run(storeLink))
                .flatMap(run(systemStatusCheck))
                .flatMap { route(it, run(goToDashboard)) }
                .flatMap { route(it, run(goToUnauthenticatedLink)) }
                .flatMap(run(resetIntentForUnauthenticatedLink))
                .flatMap { route(it, run(goToQuickLogin)) }
                .flatMap { route(it) { data -> goToLoginOnLaunch.runStep(data, viewMvc?.logo) } }
                .flatMap { route(it, run(goToGuestScreen)) }
                .flatMap { route(it, run(goToOnboarding)) }
                .flatMap(run(goToAuthTokenExpiredDialog))
                .flatMap(run(resetAuthTokenExpired))
                .flatMap(run(resetPushNotificationIntentExtra))
                .flatMap(run(resetFreshLaunch))
                .subscribeOn(schedulerProvider.io)
                .subscribe({ data ->
                    Timber.d("Startup workflow done: ${data.executionLog}")
                }, { error ->
                    if (error !is WorkflowAlreadyExecutedException) Timber.e(error, "Startup workflow failed")
                })
        )
    }

    fun onDestroy() {
        // clear cancels the chain but leaves the composite usable; started stays true, so this
        // instance never runs the workflow again.
        compositeDisposable.clear()
    }

    private companion object {
        const val WORKFLOW_NAME = "startup"
    }
}
