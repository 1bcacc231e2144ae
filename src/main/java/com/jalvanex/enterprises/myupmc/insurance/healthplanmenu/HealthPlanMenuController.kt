/*
 * Drives the health plan menu: the host calls onStart, onResume and onStop, and while registered
 * the view reports taps through the listener methods. onStart decides which plan to show, falling
 * back to the insurance service's primary plan. The member id and title used for links and
 * navigation prefer that primary plan over the values passed in. Taps set a plan-type analytics
 * dimension, track an event, then open a native screen, an external browser, the ID card screen or
 * a single-sign-on link in a custom tab. Chat availability is fetched on every resume with a
 * timeout that depends on the build type. Every subscription goes into a shared container that is
 * cleared on stop.
 */
package com.jalvanex.enterprises.myupmc.insurance.healthplanmenu

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.jalvanex.enterprises.myupmc.insurance.R
import com.jalvanex.enterprises.myupmc.insurance.dagger.forwarders.InsuranceGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.insurance.models.CoverageType
import com.jalvanex.enterprises.myupmc.insurance.services.InsuranceApiService
import com.jalvanex.enterprises.myupmc.insurance.services.InsuranceService
import com.jalvanex.enterprises.myupmc.shared.analytics.AnalyticsThirdPartyConstants
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.CustomDimensionUseCase
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.EventTrackerUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GenerateMyUpmcWebSsoUriUseCase
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule
import com.jalvanex.enterprises.myupmc.shared.extensions.isDebug
import com.jalvanex.enterprises.myupmc.shared.wrappers.ColorStateListWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * Controller for the health plan menu: tracks and routes menu taps and loads the chat availability.
 */
class HealthPlanMenuController @Inject constructor(
        @param:Named(BuildConstantsModule.BUILD_TYPE) private val buildType: String,
        private val colorStateListWrapper: ColorStateListWrapper,
        private val context: Context,
        private val contextCompatWrapper: ContextCompatWrapper,
        private val compositeDisposable: CompositeDisposable,
        private val customDimensionUseCase: CustomDimensionUseCase,
        private val eventTrackerUseCase: EventTrackerUseCase,
        private val generateMyUpmcWebSsoUriUseCase: GenerateMyUpmcWebSsoUriUseCase,
        private val insuranceGraphDirectionsForwarder: InsuranceGraphDirectionsForwarder,
        private val insuranceService: InsuranceService,
        private val navController: NavController,
        private val schedulerProvider: SchedulerProvider,
        @param:Named(BuildConstantsModule.WEB_BASE_URL) private val webBaseUri: Uri
) : HealthPlanMenuViewMvc.Listener {

    /**
     * The member id for which the plans will be displayed.
     */
    var memberId: String? = null

    /**
     * The title of the associated plans.
     */
    var title: String? = null

    /**
     * The coverage type of the plans; falls back to [InsuranceService.coverageType] when not provided.
     */
    var coverageType: CoverageType? = null

    /**
     * onStart sets this only when memberId, title or coverageType is missing; once it is set, its
     * id and name take precedence over memberId and title.
     */
    var primaryPolicy: InsuranceApiService.InsurancePlanModel? = null

    /**
     * Must be assigned before onStart; every view call is null-safe, so a missing view means
     * updates are skipped.
     */
    var viewMvc: HealthPlanMenuViewMvc? = null

    /**
     * Falls back to the primary plan of [InsuranceService] when the member id, title or coverage type
     * is missing, then sets up the view sections and registers as its listener.
     */
    fun onStart() {
        // Empty strings count as missing, and the fallback replaces coverageType even if it was
        // set. For example, memberId "123", an empty title and a set coverageType still switch to
        // the primary plan's id, name and the service's coverage type.
        if (memberId.isNullOrEmpty() || title.isNullOrEmpty() || coverageType == null) {
            primaryPolicy = insuranceService.getPrimaryPlan()
            coverageType = insuranceService.coverageType
        }

        // If coverageType is still null after the fallback, neither section is built, but the
        // listener is still registered.
        coverageType?.let {
            viewMvc?.setPrimarySection(it)
            viewMvc?.setOtherResourcesSection(it)
        }

        viewMvc?.registerListener(this)
    }

    fun onResume() {
        // The button is tinted with the divider colour and disabled before each fetch.
        val buttonTintColorStateList =
            colorStateListWrapper.valueOf(contextCompatWrapper.getColor(context, R.color.divider))

        viewMvc?.toggleChatButton(buttonTintColorStateList, false)
        loadChatAvailability()
    }

    fun onStop() {
        viewMvc?.unregisterListener(this)
        // clear() disposes pending SSO and chat subscriptions but leaves the container usable, so
        // later resumes can add new ones.
        compositeDisposable.clear()
    }

    override fun onBearerTokenRedirectMenuItemTap(
        isChatRedirect: Boolean,
        relayState: String,
        title: String?
    ) {
        // With a null coverageType the dimension is skipped, but the event below is still tracked.
        coverageType?.let {
            customDimensionUseCase.invoke(AnalyticsThirdPartyConstants.CustomDimension.PLAN_TYPE, it.name)
        }

        // Chat redirects are always tracked as a chat contact event; other redirects are tracked
        // only when a title is given.
        if (isChatRedirect) {
            eventTrackerUseCase.invoke(
                "Health Plan",
                "health_plan_contact",
                "chat"
            )
        } else if (title != null) {
            eventTrackerUseCase.invoke(
                "Health Plan",
                "health_plan_menu_item_selected",
                title
            )
        }

        // The web base URI's path is replaced and two parameters are appended. For example,
        // relayState "x" and member id "123" give
        // …/myhealthonline/outbound?relayState=x&memberId=123. When no member id is known, an
        // empty one is sent.
        val outboundUrl = webBaseUri.buildUpon()
                .encodedPath("/myhealthonline/outbound")
                .appendQueryParameter("relayState", relayState)
                .appendQueryParameter("memberId", getMemberIdToUse())
                .build()
                .toString()

        // The use case turns the outbound URL into an authenticated URI. On success it is opened
        // in a custom tab; on failure the token error dialog is shown.
        val disposable = generateMyUpmcWebSsoUriUseCase.invoke(
                outboundUrl,
                onSuccess = { authenticatedUri ->
                    val direction = insuranceGraphDirectionsForwarder
                        .getActionGlobalChromeCustomTabs(authenticatedUri)
                    navController.navigate(direction)
                },
                onError = { navController.navigate(R.id.action_global_web_sso_token_error_dialog) }
        )

        // Added so that onStop cancels an SSO request that is still pending.
        compositeDisposable.add(disposable)
    }

    override fun onPhoneNumberTap() {
        // Unlike the other taps, no event is tracked at all when coverageType is null.
        coverageType?.let {
            customDimensionUseCase.invoke(AnalyticsThirdPartyConstants.CustomDimension.PLAN_TYPE, it.name)
            eventTrackerUseCase.invoke(
                "Health Plan",
                "health_plan_contact",
                "phone"
            )
        }
    }

    override fun onNativeMenuItemTap(navigationAction: NavDirections?, title: String) {
        // A null action has nothing to open, so no analytics are sent either.
        navigationAction ?: return

        coverageType?.let {
            customDimensionUseCase.invoke(AnalyticsThirdPartyConstants.CustomDimension.PLAN_TYPE, it.name)
            eventTrackerUseCase.invoke(
                "Health Plan",
                "health_plan_resources",
                title
            )
        }

        navController.navigate(navigationAction)
    }

    override fun onViewIdCardTap() {
        // Both values are resolved from the primary plan first, then from the stored values, then
        // default to empty strings.
        val memberId = getMemberIdToUse()
        val title = getTitleToUse()

        coverageType?.let {
            customDimensionUseCase.invoke(AnalyticsThirdPartyConstants.CustomDimension.PLAN_TYPE, it.name)
        }
        // This event is tracked whether or not coverageType is known.
        eventTrackerUseCase.invoke(
            "Health Plan",
            "health_plan_menu_item_selected",
            "View ID Card"
        )

        val direction = insuranceGraphDirectionsForwarder
                .getActionHealthPlanMenuFragmentToCards(memberId, title)
        navController.navigate(direction)
    }

    override fun onWebRedirectMenuItemTap(navigationLink: String, title: String) {
        coverageType?.let {
            customDimensionUseCase.invoke(AnalyticsThirdPartyConstants.CustomDimension.PLAN_TYPE, it.name)
            eventTrackerUseCase.invoke(
                "Health Plan",
                "health_plan_resources",
                title
            )
        }

        val direction = insuranceGraphDirectionsForwarder
                .getActionGlobalExternalBrowser(navigationLink)
        navController.navigate(direction)
    }

    fun loadChatAvailability() {
        val memberId = getMemberIdToUse()
        // Debug builds give up after 10 seconds and other builds after 120; a timeout goes down
        // the error path below.
        val timeoutInSec = if (buildType.isDebug()) debugTimeoutInSec else nonDebugTimeoutInSec

        val disposable = insuranceService.fetchChatAvailability(memberId)
            .doOnSubscribe {
                // Because of the subscribeOn below, this callback runs on the io scheduler, so the
                // loading state is posted to the ui scheduler explicitly.
                schedulerProvider.ui.scheduleDirect {
                    // Sets the chat button and chat phone number to a loading state
                    viewMvc?.showChatAvailabilityLoading()
                    viewMvc?.showPhoneNumberLoading()
                }
            }
            .timeout(timeoutInSec, TimeUnit.SECONDS)
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.ui)
            .subscribe(
                { chatModel ->
                    viewMvc?.showChatAvailability(chatModel)
                    // coverageType is passed as it stands and may be null.
                    viewMvc?.setChatPhoneNumber(chatModel, coverageType)
                },
                {
                    // Any failure, including a timeout, is shown as a model with chat unavailable
                    // and an empty list, so the loading state is replaced either way.
                    val noChatModel = InsuranceApiService.InsuranceChatModel(
                        false,
                        listOf()
                    )

                    viewMvc?.showChatAvailability(noChatModel)
                    viewMvc?.setChatPhoneNumber(noChatModel, coverageType)
                }
            )

        compositeDisposable.add(disposable)
    }

    private fun getMemberIdToUse(): String {
        // Order of precedence is the primary plan id, then memberId, then an empty string. For
        // example, a null primaryPolicy and memberId "42" give "42".
        return primaryPolicy?.id ?: memberId ?: ""
    }

    private fun getTitleToUse(): String {
        return primaryPolicy?.name ?: title ?: ""
    }

    companion object {
        /**
         * Both values are in seconds and are chosen in loadChatAvailability from the build type.
         */
        const val debugTimeoutInSec = 10L

        const val nonDebugTimeoutInSec = 120L
    }
}
