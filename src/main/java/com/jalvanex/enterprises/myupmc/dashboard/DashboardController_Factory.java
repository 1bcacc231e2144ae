package com.jalvanex.enterprises.myupmc.dashboard;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.jalvanex.enterprises.myupmc.appointments.services.AppointmentsApiService;
import com.jalvanex.enterprises.myupmc.dagger.forwarders.MainGraphDirectionsForwarder;
import com.jalvanex.enterprises.myupmc.insurance.services.InsuranceService;
import com.jalvanex.enterprises.myupmc.navigation.services.DialogRotationService;
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.CustomDimensionUseCase;
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.EventTrackerUseCase;
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.CheckIfUriIsFirstPartyHostUseCase;
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GenerateMyUpmcWebSsoUriUseCase;
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetActiveUserProfileUseCase;
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetProxyUserProfilesUseCase;
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.ContentCardFactory;
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCardFactory;
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider;
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.DashboardContentCardListAdapterFactory;
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.IntentFactory;
import com.jalvanex.enterprises.myupmc.shared.dagger.forwarders.UriForwarder;
import com.jalvanex.enterprises.myupmc.shared.services.BrowserService;
import com.jalvanex.enterprises.myupmc.shared.services.ContentfulService;
import com.jalvanex.enterprises.myupmc.shared.services.PatientNotificationsService;
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService;
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseRemoteConfigService;
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper;
import com.jalvanex.enterprises.myupmc.shared.wrappers.BetterLinkMovementMethodWrapper;
import com.jalvanex.enterprises.myupmc.shared.wrappers.BundleWrapper;
import com.jalvanex.enterprises.myupmc.shared.wrappers.ToastWrapper;
import com.jalvanex.enterprises.myupmc.workflow.services.AuthenticatedLinkRoutingService;
import com.jalvanex.enterprises.myupmc.workflow.steps.DetermineDialogPrompt;
import com.jalvanex.enterprises.myupmc.workflow.steps.DetermineFirebaseDynamicLink;
import com.jalvanex.enterprises.myupmc.workflow.steps.DetermineProxyForUniversalLink;
import com.jalvanex.enterprises.myupmc.workflow.steps.FetchXealthContent;
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToAuthenticatedLink;
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToCustomizableAlertDialog;
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToQuickLoginDialog;
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToRatingsPrompt;
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToRedirectInterceptDialog;
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToUpdateContactInfoDialog;
import com.jalvanex.enterprises.myupmc.workflow.steps.GoToWhatsNewDialog;
import com.jalvanex.enterprises.myupmc.workflow.steps.IncrementSessionCount;
import com.jalvanex.enterprises.myupmc.workflow.steps.LogThisWorkflowAsRun;
import com.jalvanex.enterprises.myupmc.workflow.steps.ObtainNotificationPermission;
import com.jalvanex.enterprises.myupmc.workflow.steps.RegisterDeviceForPushNotifications;
import com.jalvanex.enterprises.myupmc.workflow.steps.ResetIntentForAuthenticatedLink;
import com.jalvanex.enterprises.myupmc.workflow.steps.StopThisWorkflowIfRanPreviously;
import com.jalvanex.enterprises.myupmc.workflow.steps.StoreLink;
import com.jalvanex.enterprises.myupmc.workflow.utils.StepLogFormatter;

import dagger.internal.Factory;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * DashboardController_Factory class.
 */

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DashboardController_Factory implements Factory<DashboardController> {
    /**
     * The activity provider.
     */
    private final Provider<FragmentActivity> activityProvider;

    /**
     * The alert dialog wrapper provider.
     */
    private final Provider<AlertDialogWrapper> alertDialogWrapperProvider;

    /**
     * The appointments api service provider.
     */
    private final Provider<AppointmentsApiService> appointmentsApiServiceProvider;

    /**
     * The authenticated link routing service provider.
     */
    private final Provider<AuthenticatedLinkRoutingService> authenticatedLinkRoutingServiceProvider;

    /**
     * The link movement method wrapper provider.
     */
    private final Provider<BetterLinkMovementMethodWrapper> betterLinkMovementMethodWrapperProvider;

    /**
     * The browser service provider.
     */
    private final Provider<BrowserService> browserServiceProvider;

    /**
     * The bundle wrapper provider.
     */
    private final Provider<BundleWrapper> bundleWrapperProvider;

    /**
     * The check if uri is first party host use case provider.
     */
    private final Provider<CheckIfUriIsFirstPartyHostUseCase> checkIfUriIsFirstPartyHostUseCaseProvider;

    /**
     * The ContentCardFactory provider.
     */
    private final Provider<ContentCardFactory> contentCardFactoryProvider;

    /**
     * The contentful service provider.
     */
    private final Provider<ContentfulService> contentfulServiceProvider;

    /**
     * The context provider.
     */
    private final Provider<Context> contextProvider;

    /**
     * The Composite disposable provider.
     */
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * The custom dimension use case provider.
     */
    private final Provider<CustomDimensionUseCase> customDimensionUseCaseProvider;

    /**
     * The dashboard content card list adapter factory provider.
     */
    private final Provider<DashboardContentCardListAdapterFactory> dashboardContentCardListAdapterFactoryProvider;

    /**
     * The determine dialog prompt provider.
     */
    private final Provider<DetermineDialogPrompt> determineDialogPromptProvider;

    /**
     * The determine firebase dynamic link provider.
     */
    private final Provider<DetermineFirebaseDynamicLink> determineFirebaseDynamicLinkProvider;

    /**
     * The determine proxy for universal link provider.
     */
    private final Provider<DetermineProxyForUniversalLink> determineProxyForUniversalLinkProvider;

    /**
     * The dialog rotation service provider.
     */
    private final Provider<DialogRotationService> dialogRotationServiceProvider;

    /**
     * The event tracker use case provider.
     */
    private final Provider<EventTrackerUseCase> eventTrackerUseCaseProvider;

    /**
     * The fetch xealth content provider.
     */
    private final Provider<FetchXealthContent> fetchXealthContentProvider;

    /**
     * The firebase analytics service provider.
     */
    private final Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;

    /**
     * The firebase remote config service provider.
     */
    private final Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider;

    /**
     * The generate my upmc web sso uri use case provider.
     */
    private final Provider<GenerateMyUpmcWebSsoUriUseCase> generateMyUpmcWebSsoUriUseCaseProvider;

    /**
     * The get active user profile use case provider.
     */
    private final Provider<GetActiveUserProfileUseCase> getActiveUserProfileUseCaseProvider;

    /**
     * The get proxy user profiles use case provider.
     */
    private final Provider<GetProxyUserProfilesUseCase> getProxyUserProfilesUseCaseProvider;

    /**
     * The go to authenticated link provider.
     */
    private final Provider<GoToAuthenticatedLink> goToAuthenticatedLinkProvider;

    /**
     * The go to customizable alert dialog provider.
     */
    private final Provider<GoToCustomizableAlertDialog> goToCustomizableAlertDialogProvider;

    /**
     * The go to ratings prompt provider.
     */
    private final Provider<GoToRatingsPrompt> goToRatingsPromptProvider;

    /**
     * The go to redirect intercept dialog provider.
     */
    private final Provider<GoToRedirectInterceptDialog> goToRedirectInterceptDialogProvider;

    /**
     * The go to quick login dialog provider.
     */
    private final Provider<GoToQuickLoginDialog> goToQuickLoginDialogProvider;

    /**
     * The go to update contact info dialog provider.
     */
    private final Provider<GoToUpdateContactInfoDialog> goToUpdateContactInfoDialogProvider;

    /**
     * The go to what's new dialog provider.
     */
    private final Provider<GoToWhatsNewDialog> goToWhatsNewDialogProvider;

    /**
     * The increment session count provider.
     */
    private final Provider<IncrementSessionCount> incrementSessionCountProvider;

    /**
     * The insurance service provider.
     */
    private final Provider<InsuranceService> insuranceServiceProvider;

    /**
     * The intent factory provider.
     */
    private final Provider<IntentFactory> intentFactoryProvider;

    /**
     * The log this workflow as run provider.
     */
    private final Provider<LogThisWorkflowAsRun> logThisWorkflowAsRunProvider;

    /**
     * The main graph directions forwarder provider.
     */
    private final Provider<MainGraphDirectionsForwarder> mainGraphDirectionsForwarderProvider;

    /**
     * The MyUpmcContentCardFactory provider.
     */
    private final Provider<MyUpmcContentCardFactory> myUpmcContentCardFactoryProvider;

    /**
     * The nav controller provider.
     */
    private final Provider<NavController> navControllerProvider;

    /**
     * The obtain notification permission provider.
     */
    private final Provider<ObtainNotificationPermission> obtainNotificationPermissionProvider;

    /**
     * The patient notifications service provider.
     */
    private final Provider<PatientNotificationsService> patientNotificationsServiceProvider;

    /**
     * The register device for push notifications provider.
     */
    private final Provider<RegisterDeviceForPushNotifications> registerDeviceForPushNotificationsProvider;

    /**
     * The reset intent for authenticated link provider.
     */
    private final Provider<ResetIntentForAuthenticatedLink> resetIntentForAuthenticatedLinkProvider;

    /**
     * The scheduler provider.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * The step log formatter provider.
     */
    private final Provider<StepLogFormatter> stepLogFormatterProvider;

    /**
     * The stop this workflow if ran previously provider.
     */
    private final Provider<StopThisWorkflowIfRanPreviously> stopThisWorkflowIfRanPreviouslyProvider;

    /**
     * The store link provider.
     */
    private final Provider<StoreLink> storeLinkProvider;

    /**
     * The toast wrapper provider.
     */
    private final Provider<ToastWrapper> toastWrapperProvider;

    /**
     * The uri forwarder provider.
     */
    private final Provider<UriForwarder> uriForwarderProvider;

    /**
     * The web base uri provider.
     */
    private final Provider<Uri> webBaseUriProvider;

    /**
     * Constructs a new instance of the DashboardController_Factory class.
     *
     * @param activityProvider                          The activity provider.
     * @param alertDialogWrapperProvider                The alert dialog wrapper provider.
     * @param appointmentsApiServiceProvider            The appointments api service provider.
     * @param authenticatedLinkRoutingServiceProvider   The authenticated link routing service provider.
     * @param betterLinkMovementMethodWrapperProvider   The link movement method wrapper provider.
     * @param browserServiceProvider                    The browser service provider.
     * @param bundleWrapperProvider                     The bundle wrapper provider.
     * @param checkIfUriIsFirstPartyHostUseCaseProvider The check if uri is first party host use case provider.
     * @param contentCardFactoryProvider                The ContentCardFactory provider.
     * @param contentfulServiceProvider                 The contentful service provider.
     * @param contextProvider                           The context provider.
     * @param compositeDisposableProvider               The Composite disposable provider.
     * @param customDimensionUseCaseProvider            The custom dimension use case provider.
     * @param dashboardContentCardListAdapterFactoryProvider The
     *                                                  dashboard content card list adapter factory provider.
     * @param determineDialogPromptProvider             The determine dialog prompt provider.
     * @param determineFirebaseDynamicLinkProvider      The determine firebase dynamic link provider.
     * @param determineProxyForUniversalLinkProvider    The determine proxy for universal link provider.
     * @param dialogRotationServiceProvider             The dialog rotation service provider.
     * @param eventTrackerUseCaseProvider               The event tracker use case provider.
     * @param fetchXealthContentProvider                The fetch xealth content provider.
     * @param firebaseAnalyticsServiceProvider          The firebase analytics service provider.
     * @param firebaseRemoteConfigServiceProvider       The firebase remote config service provider.
     * @param generateMyUpmcWebSsoUriUseCaseProvider    the generate myupmc web sso uri use case provider.
     * @param getActiveUserProfileUseCaseProvider       The get active user profile use case provider.
     * @param getProxyUserProfilesUseCaseProvider       The get proxy user profiles use case provider.
     * @param goToAuthenticatedLinkProvider             The go to authenticated link provider.
     * @param goToCustomizableAlertDialogProvider       The go to customizable alert dialog provider.
     * @param goToRatingsPromptProvider                 The go to ratings prompt provider.
     * @param goToRedirectInterceptDialogProvider       The go to redirect intercept dialog provider.
     * @param goToQuickLoginDialogProvider              The go to quick login dialog provider.
     * @param goToUpdateContactInfoDialogProvider       The go to update contact info dialog provider.
     * @param goToWhatsNewDialogProvider                The go to what's new dialog provider.
     * @param incrementSessionCountProvider             The increment session count provider.
     * @param insuranceServiceProvider                  The insurance service provider.
     * @param intentFactoryProvider                     The intent factory provider.
     * @param logThisWorkflowAsRunProvider              The log this workflow as run provider.
     * @param mainGraphDirectionsForwarderProvider      The main graph directions forwarder provider.
     * @param myUpmcContentCardFactoryProvider          The MyUpmcContentCardFactory provider.
     * @param navControllerProvider                     The nav controller provider.
     * @param obtainNotificationPermissionProvider      The obtain notification permission provider.
     * @param patientNotificationsServiceProvider       The patient notifications service provider.
     * @param registerDeviceForPushNotificationsProvider The register device for push notifications provider.
     * @param resetIntentForAuthenticatedLinkProvider   The reset intent for authenticated link provider.
     * @param schedulerProvider                         The scheduler provider.
     * @param stepLogFormatterProvider                  The step log formatter provider.
     * @param stopThisWorkflowIfRanPreviouslyProvider   The stop this workflow if ran previously provider.
     * @param storeLinkProvider                         The store link provider.
     * @param toastWrapperProvider                      The toast wrapper provider.
     * @param uriForwarderProvider                      The uri forwarder provider.
     * @param webBaseUriProvider                        The web base uri provider.
     */
    public DashboardController_Factory(
            Provider<FragmentActivity> activityProvider,
            Provider<AlertDialogWrapper> alertDialogWrapperProvider,
            Provider<AppointmentsApiService> appointmentsApiServiceProvider,
            Provider<AuthenticatedLinkRoutingService> authenticatedLinkRoutingServiceProvider,
            Provider<BetterLinkMovementMethodWrapper> betterLinkMovementMethodWrapperProvider,
            Provider<BrowserService> browserServiceProvider,
            Provider<BundleWrapper> bundleWrapperProvider,
            Provider<CheckIfUriIsFirstPartyHostUseCase> checkIfUriIsFirstPartyHostUseCaseProvider,
            Provider<ContentCardFactory> contentCardFactoryProvider,
            Provider<ContentfulService> contentfulServiceProvider,
            Provider<Context> contextProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<CustomDimensionUseCase> customDimensionUseCaseProvider,
            Provider<DashboardContentCardListAdapterFactory> dashboardContentCardListAdapterFactoryProvider,
            Provider<DetermineDialogPrompt> determineDialogPromptProvider,
            Provider<DetermineFirebaseDynamicLink> determineFirebaseDynamicLinkProvider,
            Provider<DetermineProxyForUniversalLink> determineProxyForUniversalLinkProvider,
            Provider<DialogRotationService> dialogRotationServiceProvider,
            Provider<EventTrackerUseCase> eventTrackerUseCaseProvider,
            Provider<FetchXealthContent> fetchXealthContentProvider,
            Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
            Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider,
            Provider<GenerateMyUpmcWebSsoUriUseCase> generateMyUpmcWebSsoUriUseCaseProvider,
            Provider<GetActiveUserProfileUseCase> getActiveUserProfileUseCaseProvider,
            Provider<GetProxyUserProfilesUseCase> getProxyUserProfilesUseCaseProvider,
            Provider<GoToAuthenticatedLink> goToAuthenticatedLinkProvider,
            Provider<GoToCustomizableAlertDialog> goToCustomizableAlertDialogProvider,
            Provider<GoToRatingsPrompt> goToRatingsPromptProvider,
            Provider<GoToRedirectInterceptDialog> goToRedirectInterceptDialogProvider,
            Provider<GoToQuickLoginDialog> goToQuickLoginDialogProvider,
            Provider<GoToUpdateContactInfoDialog> goToUpdateContactInfoDialogProvider,
            Provider<GoToWhatsNewDialog> goToWhatsNewDialogProvider,
            Provider<IncrementSessionCount> incrementSessionCountProvider,
            Provider<InsuranceService> insuranceServiceProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<LogThisWorkflowAsRun> logThisWorkflowAsRunProvider,
            Provider<MainGraphDirectionsForwarder> mainGraphDirectionsForwarderProvider,
            Provider<MyUpmcContentCardFactory> myUpmcContentCardFactoryProvider,
            Provider<NavController> navControllerProvider,
            Provider<ObtainNotificationPermission> obtainNotificationPermissionProvider,
            Provider<PatientNotificationsService> patientNotificationsServiceProvider,
            Provider<RegisterDeviceForPushNotifications> registerDeviceForPushNotificationsProvider,
            Provider<ResetIntentForAuthenticatedLink> resetIntentForAuthenticatedLinkProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<StepLogFormatter> stepLogFormatterProvider,
            Provider<StopThisWorkflowIfRanPreviously> stopThisWorkflowIfRanPreviouslyProvider,
            Provider<StoreLink> storeLinkProvider,
            Provider<ToastWrapper> toastWrapperProvider,
            Provider<UriForwarder> uriForwarderProvider,
            Provider<Uri> webBaseUriProvider
    ) {
        // The constructor only stores the providers. It calls none of them and checks none of them
        // for null, so a missing provider shows up later as a failure in get(), not here.
        // Deferring every lookup until get() also lets a factory exist before activity-bound
        // objects such as the FragmentActivity, the NavController or the Context can be supplied.
        this.activityProvider = activityProvider;
        this.alertDialogWrapperProvider = alertDialogWrapperProvider;
        this.appointmentsApiServiceProvider = appointmentsApiServiceProvider;
        this.authenticatedLinkRoutingServiceProvider = authenticatedLinkRoutingServiceProvider;
        this.betterLinkMovementMethodWrapperProvider = betterLinkMovementMethodWrapperProvider;
        this.browserServiceProvider = browserServiceProvider;
        this.bundleWrapperProvider = bundleWrapperProvider;
        this.checkIfUriIsFirstPartyHostUseCaseProvider = checkIfUriIsFirstPartyHostUseCaseProvider;
        this.contentCardFactoryProvider = contentCardFactoryProvider;
        this.contentfulServiceProvider = contentfulServiceProvider;
        // The context provider comes before the composite disposable provider, which breaks the
        // alphabetical order used elsewhere. The order follows the DashboardController
        // constructor, not the alphabet, so a reordering here must be matched in get(), create()
        // and newInstance.
        this.contextProvider = contextProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.customDimensionUseCaseProvider = customDimensionUseCaseProvider;
        this.dashboardContentCardListAdapterFactoryProvider = dashboardContentCardListAdapterFactoryProvider;
        this.determineDialogPromptProvider = determineDialogPromptProvider;
        this.determineFirebaseDynamicLinkProvider = determineFirebaseDynamicLinkProvider;
        this.determineProxyForUniversalLinkProvider = determineProxyForUniversalLinkProvider;
        this.dialogRotationServiceProvider = dialogRotationServiceProvider;
        this.eventTrackerUseCaseProvider = eventTrackerUseCaseProvider;
        this.fetchXealthContentProvider = fetchXealthContentProvider;
        this.firebaseAnalyticsServiceProvider = firebaseAnalyticsServiceProvider;
        this.firebaseRemoteConfigServiceProvider = firebaseRemoteConfigServiceProvider;
        // The stored name generateMyUpmcWebSsoUriUseCaseProvider differs from the parameter name
        // used in create() and newInstance. The stored field is the one that get() reads.
        this.generateMyUpmcWebSsoUriUseCaseProvider = generateMyUpmcWebSsoUriUseCaseProvider;
        this.getActiveUserProfileUseCaseProvider = getActiveUserProfileUseCaseProvider;
        this.getProxyUserProfilesUseCaseProvider = getProxyUserProfilesUseCaseProvider;
        this.goToAuthenticatedLinkProvider = goToAuthenticatedLinkProvider;
        this.goToCustomizableAlertDialogProvider = goToCustomizableAlertDialogProvider;
        this.goToRatingsPromptProvider = goToRatingsPromptProvider;
        // The redirect intercept dialog provider comes before the quick login dialog provider for
        // the same reason. The sequence must stay aligned with every argument list in this class,
        // because get() hands each value on purely by position.
        this.goToRedirectInterceptDialogProvider = goToRedirectInterceptDialogProvider;
        this.goToQuickLoginDialogProvider = goToQuickLoginDialogProvider;
        this.goToUpdateContactInfoDialogProvider = goToUpdateContactInfoDialogProvider;
        this.goToWhatsNewDialogProvider = goToWhatsNewDialogProvider;
        this.incrementSessionCountProvider = incrementSessionCountProvider;
        this.insuranceServiceProvider = insuranceServiceProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.logThisWorkflowAsRunProvider = logThisWorkflowAsRunProvider;
        this.mainGraphDirectionsForwarderProvider = mainGraphDirectionsForwarderProvider;
        this.myUpmcContentCardFactoryProvider = myUpmcContentCardFactoryProvider;
        this.navControllerProvider = navControllerProvider;
        this.obtainNotificationPermissionProvider = obtainNotificationPermissionProvider;
        this.patientNotificationsServiceProvider = patientNotificationsServiceProvider;
        this.registerDeviceForPushNotificationsProvider = registerDeviceForPushNotificationsProvider;
        this.resetIntentForAuthenticatedLinkProvider = resetIntentForAuthenticatedLinkProvider;
        this.schedulerProvider = schedulerProvider;
        this.stepLogFormatterProvider = stepLogFormatterProvider;
        this.stopThisWorkflowIfRanPreviouslyProvider = stopThisWorkflowIfRanPreviouslyProvider;
        this.storeLinkProvider = storeLinkProvider;
        this.toastWrapperProvider = toastWrapperProvider;
        this.uriForwarderProvider = uriForwarderProvider;
        // webBaseUriProvider supplies a plain Uri, and newInstance receives that Uri under the
        // name webUri. Any other Uri binding of the same type would have to be told apart by the
        // injection graph. This class itself does not choose which Uri it receives.
        this.webBaseUriProvider = webBaseUriProvider;
    }

    /**
     * Get method for DashboardController.
     *
     * @return The DashboardController created
     */
    @Override
    public DashboardController get() {
        // Every call to get() asks all fifty providers again, so whether two controllers share a
        // collaborator depends only on how each binding is scoped. An unscoped CompositeDisposable
        // binding, for example, gives each controller its own container. The arguments are passed
        // by position, so their order must match newInstance exactly. Two neighbouring providers
        // of different types cannot be swapped without a compile error. Moving an argument to a
        // slot of the same type would compile and silently wire the wrong object. A provider that
        // throws, or that cannot yet supply its value (the activity or the nav controller, for
        // instance), makes this call fail with no controller built.
        return newInstance(
                activityProvider.get(),
                alertDialogWrapperProvider.get(),
                appointmentsApiServiceProvider.get(),
                authenticatedLinkRoutingServiceProvider.get(),
                betterLinkMovementMethodWrapperProvider.get(),
                browserServiceProvider.get(),
                bundleWrapperProvider.get(),
                checkIfUriIsFirstPartyHostUseCaseProvider.get(),
                contentCardFactoryProvider.get(),
                contentfulServiceProvider.get(),
                contextProvider.get(),
                compositeDisposableProvider.get(),
                customDimensionUseCaseProvider.get(),
                dashboardContentCardListAdapterFactoryProvider.get(),
                determineDialogPromptProvider.get(),
                determineFirebaseDynamicLinkProvider.get(),
                determineProxyForUniversalLinkProvider.get(),
                dialogRotationServiceProvider.get(),
                eventTrackerUseCaseProvider.get(),
                fetchXealthContentProvider.get(),
                firebaseAnalyticsServiceProvider.get(),
                firebaseRemoteConfigServiceProvider.get(),
                generateMyUpmcWebSsoUriUseCaseProvider.get(),
                getActiveUserProfileUseCaseProvider.get(),
                getProxyUserProfilesUseCaseProvider.get(),
                goToAuthenticatedLinkProvider.get(),
                goToCustomizableAlertDialogProvider.get(),
                goToRatingsPromptProvider.get(),
                goToRedirectInterceptDialogProvider.get(),
                goToQuickLoginDialogProvider.get(),
                goToUpdateContactInfoDialogProvider.get(),
                goToWhatsNewDialogProvider.get(),
                incrementSessionCountProvider.get(),
                insuranceServiceProvider.get(),
                intentFactoryProvider.get(),
                logThisWorkflowAsRunProvider.get(),
                mainGraphDirectionsForwarderProvider.get(),
                myUpmcContentCardFactoryProvider.get(),
                navControllerProvider.get(),
                obtainNotificationPermissionProvider.get(),
                patientNotificationsServiceProvider.get(),
                registerDeviceForPushNotificationsProvider.get(),
                resetIntentForAuthenticatedLinkProvider.get(),
                schedulerProvider.get(),
                stepLogFormatterProvider.get(),
                stopThisWorkflowIfRanPreviouslyProvider.get(),
                storeLinkProvider.get(),
                toastWrapperProvider.get(),
                uriForwarderProvider.get(),
                webBaseUriProvider.get()
        );
    }

    /**
     * Create method for DashboardController.
     *
     * @param activityProvider                              The activity provider.
     * @param alertDialogWrapperProvider                    The alert dialog wrapper provider.
     * @param appointmentsApiServiceProvider                The appointments api service provider.
     * @param authenticatedLinkRoutingServiceProvider       The authenticated link routing service provider.
     * @param betterLinkMovementMethodWrapperProvider       The link movement method wrapper provider.
     * @param browserServiceProvider                        The browser service provider.
     * @param bundleWrapperProvider                         The bundle wrapper provider.
     * @param checkIfUriIsFirstPartyHostUseCaseProvider     The check if uri is first party host use case provider.
     * @param contentCardFactoryProvider                    The ContentCardFactory provider.
     * @param contentfulServiceProvider                     The contentful service provider.
     * @param contextProvider                               The context provider.
     * @param compositeDisposableProvider                   The Composite disposable provider.
     * @param customDimensionUseCaseProvider                The custom dimension use case provider.
     * @param dashboardContentCardListAdapterFactoryProvider The dashboard content card list
     *                                                       adapter factory provider.
     * @param determineDialogPromptProvider                 The determine dialog prompt provider.
     * @param determineFirebaseDynamicLinkProvider          The determine firebase dynamic link provider.
     * @param determineProxyForUniversalLinkProvider        The determine proxy for universal link provider.
     * @param dialogRotationServiceProvider                 The dialog rotation service provider.
     * @param eventTrackerUseCaseProvider                   The event tracker use case provider.
     * @param fetchXealthContentProvider                    The fetch xealth content provider.
     * @param firebaseAnalyticsServiceProvider              The firebase analytics service provider.
     * @param firebaseRemoteConfigServiceProvider           The firebase remote config service provider.
     * @param generateMyUpmcWebSsoUseCaseProvider           The generate myupmc web sso uri use case provider.
     * @param getActiveUserProfileUseCaseProvider           The get active user profile use case provider.
     * @param getProxyUserProfilesUseCaseProvider           The get proxy user profiles use case provider.
     * @param goToAuthenticatedLinkProvider                 The go to authenticated link provider.
     * @param goToCustomizableAlertDialogProvider           The go to customizable alert dialog provider.
     * @param goToRatingsPromptProvider                     The go to ratings prompt provider.
     * @param goToRedirectInterceptDialogProvider           The go to redirect intercept dialog provider.
     * @param goToQuickLoginDialogProvider                  The go to quick login dialog provider.
     * @param goToUpdateContactInfoDialogProvider           The go to update contact info dialog provider.
     * @param goToWhatsNewDialogProvider                    The go to what's new dialog provider.
     * @param incrementSessionCountProvider                 The increment session count provider.
     * @param insuranceServiceProvider                      The insurance service provider.
     * @param intentFactoryProvider                         The intent factory provider.
     * @param logThisWorkflowAsRunProvider                  The log this workflow as run provider.
     * @param mainGraphDirectionsForwarderProvider          The main graph directions forwarder provider.
     * @param myUpmcContentCardFactoryProvider              The MyUpmcContentCardFactory provider.
     * @param navControllerProvider                         The nav controller provider.
     * @param obtainNotificationPermissionProvider          The obtain notification permission provider.
     * @param patientNotificationsServiceProvider           The patient notifications service provider.
     * @param registerDeviceForPushNotificationsProvider    The register device for push notifications provider.
     * @param resetIntentForAuthenticatedLinkProvider       The reset intent for authenticated link provider.
     * @param schedulerProvider                             The scheduler provider.
     * @param stepLogFormatterProvider                      The step log formatter provider.
     * @param stopThisWorkflowIfRanPreviouslyProvider       The stop this workflow if ran previously provider.
     * @param storeLinkProvider                             The store link provider.
     * @param toastWrapperProvider                          The toast wrapper provider.
     * @param uriForwarderProvider                          The uri forwarder provider.
     * @param webBaseUriProvider                            The web base uri provider.
     * @return A new factory for the dashboard controller.
     */
    public static DashboardController_Factory create(
            Provider<FragmentActivity> activityProvider,
            Provider<AlertDialogWrapper> alertDialogWrapperProvider,
            Provider<AppointmentsApiService> appointmentsApiServiceProvider,
            Provider<AuthenticatedLinkRoutingService> authenticatedLinkRoutingServiceProvider,
            Provider<BetterLinkMovementMethodWrapper> betterLinkMovementMethodWrapperProvider,
            Provider<BrowserService> browserServiceProvider,
            Provider<BundleWrapper> bundleWrapperProvider,
            Provider<CheckIfUriIsFirstPartyHostUseCase> checkIfUriIsFirstPartyHostUseCaseProvider,
            Provider<ContentCardFactory> contentCardFactoryProvider,
            Provider<ContentfulService> contentfulServiceProvider,
            Provider<Context> contextProvider,
            Provider<CompositeDisposable> compositeDisposableProvider,
            Provider<CustomDimensionUseCase> customDimensionUseCaseProvider,
            Provider<DashboardContentCardListAdapterFactory> dashboardContentCardListAdapterFactoryProvider,
            Provider<DetermineDialogPrompt> determineDialogPromptProvider,
            Provider<DetermineFirebaseDynamicLink> determineFirebaseDynamicLinkProvider,
            Provider<DetermineProxyForUniversalLink> determineProxyForUniversalLinkProvider,
            Provider<DialogRotationService> dialogRotationServiceProvider,
            Provider<EventTrackerUseCase> eventTrackerUseCaseProvider,
            Provider<FetchXealthContent> fetchXealthContentProvider,
            Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
            Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider,
            Provider<GenerateMyUpmcWebSsoUriUseCase> generateMyUpmcWebSsoUseCaseProvider,
            Provider<GetActiveUserProfileUseCase> getActiveUserProfileUseCaseProvider,
            Provider<GetProxyUserProfilesUseCase> getProxyUserProfilesUseCaseProvider,
            Provider<GoToAuthenticatedLink> goToAuthenticatedLinkProvider,
            Provider<GoToCustomizableAlertDialog> goToCustomizableAlertDialogProvider,
            Provider<GoToRatingsPrompt> goToRatingsPromptProvider,
            Provider<GoToRedirectInterceptDialog> goToRedirectInterceptDialogProvider,
            Provider<GoToQuickLoginDialog> goToQuickLoginDialogProvider,
            Provider<GoToUpdateContactInfoDialog> goToUpdateContactInfoDialogProvider,
            Provider<GoToWhatsNewDialog> goToWhatsNewDialogProvider,
            Provider<IncrementSessionCount> incrementSessionCountProvider,
            Provider<InsuranceService> insuranceServiceProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<LogThisWorkflowAsRun> logThisWorkflowAsRunProvider,
            Provider<MainGraphDirectionsForwarder> mainGraphDirectionsForwarderProvider,
            Provider<MyUpmcContentCardFactory> myUpmcContentCardFactoryProvider,
            Provider<NavController> navControllerProvider,
            Provider<ObtainNotificationPermission> obtainNotificationPermissionProvider,
            Provider<PatientNotificationsService> patientNotificationsServiceProvider,
            Provider<RegisterDeviceForPushNotifications> registerDeviceForPushNotificationsProvider,
            Provider<ResetIntentForAuthenticatedLink> resetIntentForAuthenticatedLinkProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<StepLogFormatter> stepLogFormatterProvider,
            Provider<StopThisWorkflowIfRanPreviously> stopThisWorkflowIfRanPreviouslyProvider,
            Provider<StoreLink> storeLinkProvider,
            Provider<ToastWrapper> toastWrapperProvider,
            Provider<UriForwarder> uriForwarderProvider,
            Provider<Uri> webBaseUriProvider
    ) {
        // create() is a static entry point that forwards the providers unchanged and in the same
        // order as the constructor. It takes no value from any provider, so building the factory
        // never builds a DashboardController or any of its collaborators. Its parameter
        // generateMyUpmcWebSsoUseCaseProvider fills the slot that the constructor calls
        // generateMyUpmcWebSsoUriUseCaseProvider. That difference in names is harmless, because
        // only position decides the binding.
        return new DashboardController_Factory(
                activityProvider,
                alertDialogWrapperProvider,
                appointmentsApiServiceProvider,
                authenticatedLinkRoutingServiceProvider,
                betterLinkMovementMethodWrapperProvider,
                browserServiceProvider,
                bundleWrapperProvider,
                checkIfUriIsFirstPartyHostUseCaseProvider,
                contentCardFactoryProvider,
                contentfulServiceProvider,
                contextProvider,
                compositeDisposableProvider,
                customDimensionUseCaseProvider,
                dashboardContentCardListAdapterFactoryProvider,
                determineDialogPromptProvider,
                determineFirebaseDynamicLinkProvider,
                determineProxyForUniversalLinkProvider,
                dialogRotationServiceProvider,
                eventTrackerUseCaseProvider,
                fetchXealthContentProvider,
                firebaseAnalyticsServiceProvider,
                firebaseRemoteConfigServiceProvider,
                generateMyUpmcWebSsoUseCaseProvider,
                getActiveUserProfileUseCaseProvider,
                getProxyUserProfilesUseCaseProvider,
                goToAuthenticatedLinkProvider,
                goToCustomizableAlertDialogProvider,
                goToRatingsPromptProvider,
                goToRedirectInterceptDialogProvider,
                goToQuickLoginDialogProvider,
                goToUpdateContactInfoDialogProvider,
                goToWhatsNewDialogProvider,
                incrementSessionCountProvider,
                insuranceServiceProvider,
                intentFactoryProvider,
                logThisWorkflowAsRunProvider,
                mainGraphDirectionsForwarderProvider,
                myUpmcContentCardFactoryProvider,
                navControllerProvider,
                obtainNotificationPermissionProvider,
                patientNotificationsServiceProvider,
                registerDeviceForPushNotificationsProvider,
                resetIntentForAuthenticatedLinkProvider,
                schedulerProvider,
                stepLogFormatterProvider,
                stopThisWorkflowIfRanPreviouslyProvider,
                storeLinkProvider,
                toastWrapperProvider,
                uriForwarderProvider,
                webBaseUriProvider
        );
    }

    /**
     * Create and return an instance of DashboardController.
     *
     * @param activity                              The activity.
     * @param alertDialogWrapper                    The alert dialog wrapper.
     * @param appointmentsApiService                The appointments api service.
     * @param authenticatedLinkRoutingService       The authenticated link routing service.
     * @param betterLinkMovementMethodWrapper       The link movement method wrapper.
     * @param browserService                        The browser service.
     * @param bundleWrapper                         The bundle wrapper.
     * @param checkIfUriIsFirstPartyHostUseCase     The check if uri is first party host use case.
     * @param contentCardFactory                    The ContentCardFactory.
     * @param contentfulService                     The contentful service.
     * @param context                               The context.
     * @param compositeDisposable                   The Composite disposable.
     * @param customDimensionUseCase                The custom dimension use case.
     * @param dashboardContentCardListAdapterFactory The dashboard content card list adapter factory.
     * @param determineDialogPrompt                 The determine dialog prompt step.
     * @param determineFirebaseDynamicLink          The determine firebase dynamic link step.
     * @param determiningProxyForUniversalLink      The determine proxy for universal link step.
     * @param dialogRotationService                 The dialog rotation service.
     * @param eventTrackerUseCase                   The event tracker use case.
     * @param fetchXealthContent                    The fetch xealth content step.
     * @param firebaseAnalyticsService              The firebase analytics service.
     * @param firebaseRemoteConfigService           The firebase remote config service.
     * @param generateMyUpmcWebSsoUseCase           The generate myupmc web sso uri use case.
     * @param getActiveUserProfileUseCase           The get active user profile use case.
     * @param getProxyUserProfilesUseCase           The get proxy user profiles use case.
     * @param goToAuthenticatedLink                 The go to authenticated link step.
     * @param goToCustomizableAlertDialog           The go to customizable alert dialog step.
     * @param goToRatingsPrompt                     The go to ratings prompt step.
     * @param goToRedirectInterceptDialog           The go to redirect intercept dialog step.
     * @param goToQuickLoginDialog                  The go to quick login dialog step.
     * @param goToUpdateContactInfoDialog           The go to update contact info dialog step.
     * @param goToWhatsNewDialog                    The go to what's new dialog step.
     * @param incrementSessionCount                 The increment session count step.
     * @param insuranceService                      The insurance service.
     * @param intentFactory                         The intent factory.
     * @param logThisWorkflowAsRun                  The log this workflow as run step.
     * @param mainGraphDirectionsForwarder          The main graph directions forwarder.
     * @param myUpmcContentCardFactory              The MyUpmcContentCardFactory.
     * @param navController                         The nav controller.
     * @param obtainNotificationPermission          The obtain notification permission step.
     * @param patientNotificationsService           The patient notifications service.
     * @param registerDeviceForPushNotifications    The register device for push notifications step.
     * @param resetIntentForAuthenticatedLink       The reset intent for authenticated link step.
     * @param schedulerProvider                     The scheduler provider.
     * @param stepLogFormatter                      The step log formatter.
     * @param stopThisWorkflowIfRanPreviously       The stop this workflow if ran previously step.
     * @param storeLink                             The store link step.
     * @param toastWrapper                          The toast wrapper.
     * @param uriForwarder                          The uri forwarder.
     * @param webUri                                The web base uri.
     * @return An instance of DashboardController.
     */
    public static DashboardController newInstance(
            FragmentActivity activity,
            AlertDialogWrapper alertDialogWrapper,
            AppointmentsApiService appointmentsApiService,
            AuthenticatedLinkRoutingService authenticatedLinkRoutingService,
            BetterLinkMovementMethodWrapper betterLinkMovementMethodWrapper,
            BrowserService browserService,
            BundleWrapper bundleWrapper,
            CheckIfUriIsFirstPartyHostUseCase checkIfUriIsFirstPartyHostUseCase,
            ContentCardFactory contentCardFactory,
            ContentfulService contentfulService,
            Context context,
            CompositeDisposable compositeDisposable,
            CustomDimensionUseCase customDimensionUseCase,
            DashboardContentCardListAdapterFactory dashboardContentCardListAdapterFactory,
            DetermineDialogPrompt determineDialogPrompt,
            DetermineFirebaseDynamicLink determineFirebaseDynamicLink,
            DetermineProxyForUniversalLink determiningProxyForUniversalLink,
            DialogRotationService dialogRotationService,
            EventTrackerUseCase eventTrackerUseCase,
            FetchXealthContent fetchXealthContent,
            FirebaseAnalyticsService firebaseAnalyticsService,
            FirebaseRemoteConfigService firebaseRemoteConfigService,
            GenerateMyUpmcWebSsoUriUseCase generateMyUpmcWebSsoUseCase,
            GetActiveUserProfileUseCase getActiveUserProfileUseCase,
            GetProxyUserProfilesUseCase getProxyUserProfilesUseCase,
            GoToAuthenticatedLink goToAuthenticatedLink,
            GoToCustomizableAlertDialog goToCustomizableAlertDialog,
            GoToRatingsPrompt goToRatingsPrompt,
            GoToRedirectInterceptDialog goToRedirectInterceptDialog,
            GoToQuickLoginDialog goToQuickLoginDialog,
            GoToUpdateContactInfoDialog goToUpdateContactInfoDialog,
            GoToWhatsNewDialog goToWhatsNewDialog,
            IncrementSessionCount incrementSessionCount,
            InsuranceService insuranceService,
            IntentFactory intentFactory,
            LogThisWorkflowAsRun logThisWorkflowAsRun,
            MainGraphDirectionsForwarder mainGraphDirectionsForwarder,
            MyUpmcContentCardFactory myUpmcContentCardFactory,
            NavController navController,
            ObtainNotificationPermission obtainNotificationPermission,
            PatientNotificationsService patientNotificationsService,
            RegisterDeviceForPushNotifications registerDeviceForPushNotifications,
            ResetIntentForAuthenticatedLink resetIntentForAuthenticatedLink,
            SchedulerProvider schedulerProvider,
            StepLogFormatter stepLogFormatter,
            StopThisWorkflowIfRanPreviously stopThisWorkflowIfRanPreviously,
            StoreLink storeLink,
            ToastWrapper toastWrapper,
            UriForwarder uriForwarder,
            Uri webUri
    ) {
        // This is the single place that calls the DashboardController constructor, so a change to
        // that constructor's parameter list must be mirrored here, in get(), in create() and in
        // the field list. Some parameter names here differ from the field names, such as
        // determiningProxyForUniversalLink, generateMyUpmcWebSsoUseCase and webUri. Only the
        // position of each argument decides what it binds to. Nothing is checked for null before
        // the constructor runs, so a null argument reaches the controller unchanged.
        return new DashboardController(
                activity,
                alertDialogWrapper,
                appointmentsApiService,
                authenticatedLinkRoutingService,
                betterLinkMovementMethodWrapper,
                browserService,
                bundleWrapper,
                checkIfUriIsFirstPartyHostUseCase,
                contentCardFactory,
                contentfulService,
                context,
                compositeDisposable,
                customDimensionUseCase,
                dashboardContentCardListAdapterFactory,
                determineDialogPrompt,
                determineFirebaseDynamicLink,
                determiningProxyForUniversalLink,
                dialogRotationService,
                eventTrackerUseCase,
                fetchXealthContent,
                firebaseAnalyticsService,
                firebaseRemoteConfigService,
                generateMyUpmcWebSsoUseCase,
                getActiveUserProfileUseCase,
                getProxyUserProfilesUseCase,
                goToAuthenticatedLink,
                goToCustomizableAlertDialog,
                goToRatingsPrompt,
                goToRedirectInterceptDialog,
                goToQuickLoginDialog,
                goToUpdateContactInfoDialog,
                goToWhatsNewDialog,
                incrementSessionCount,
                insuranceService,
                intentFactory,
                logThisWorkflowAsRun,
                mainGraphDirectionsForwarder,
                myUpmcContentCardFactory,
                navController,
                obtainNotificationPermission,
                patientNotificationsService,
                registerDeviceForPushNotifications,
                resetIntentForAuthenticatedLink,
                schedulerProvider,
                stepLogFormatter,
                stopThisWorkflowIfRanPreviously,
                storeLink,
                toastWrapper,
                uriForwarder,
                webUri
        );
    }
}
