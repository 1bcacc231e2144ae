/*
 * Builds the app's dependency-injection graph as a tree of Dagger components that follows Android
 * lifetimes. SingletonC is the root, with ActivityRetainedC and ServiceC beneath it. ActivityC and
 * ViewModelC sit beneath the retained component, FragmentC and ViewC beneath the activity, and
 * ViewWithFragmentC beneath the fragment. A parent learns about a child only through one of the
 * small builder modules at the end, which declare the child as a subcomponent and bind its Builder
 * to Hilt's generic builder type. Hilt's component managers reach those builders through the
 * entry-point interfaces each parent implements, so a parent must exist before its children can be
 * built.
 */
package com.jalvanex.enterprises.myupmc;

import com.jalvanex.enterprises.myupmc.appdown.AppDownFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.appointments.dagger.modules.AppointmentApiServiceModule;
import com.jalvanex.enterprises.myupmc.appointments.echeckinstatus.ECheckInStatusComponent_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.appointments.nextappointment.NextAppointmentCard_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.appupdate.AppUpdateModalFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.customizablealert.CustomizableAlertDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dagger.modules.DeactivateAccountModule;
import com.jalvanex.enterprises.myupmc.dagger.modules.PatientNotificationsModule;
import com.jalvanex.enterprises.myupmc.dagger.modules.SystemStatusModule;
import com.jalvanex.enterprises.myupmc.dagger.modules.UserServiceModule;
import com.jalvanex.enterprises.myupmc.dagger.modules.XealthModule;
import com.jalvanex.enterprises.myupmc.dashboard.DashboardFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dashboard.notifications.DashboardNotificationsFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.AccountLockedDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.AppOutOfDateDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.AuthServiceOfflineDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.AuthTokenExpiredDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.BiometricAttemptsExhaustedDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.DeviceOfflineDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.EnableQuickLoginDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.ForgotPasswordDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.ForgotUsernameDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.InvalidCredentialsDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.RedirectInterceptDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.RegisteredFromLoginDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.SessionExpiredDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.TermsAndConditionsOfflineDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.UnknownErrorDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.dialogs.UpdateContactInfoDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui.FindAProviderFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.findcare.findaprovider.ui.FindAProviderViewModel_HiltModules;
import com.jalvanex.enterprises.myupmc.findcare.landing.ui.FindCareFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.findcare.landing.ui.FindCareViewModel_HiltModules;
import com.jalvanex.enterprises.myupmc.findcare.othercareoptions.ui.OtherCareOptionsFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.findcare.othercareoptions.ui.OtherCareOptionsViewModel_HiltModules;
import com.jalvanex.enterprises.myupmc.guest.GuestActivity_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.guest.contentmarketing.ContentMarketingFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.guest.home.HomeFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.guest.info.InfoFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.guestscreen.GuestScreenFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.guestscreen.page.GuestScreenTestimonialPageFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.insurance.InsuranceActivity_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.insurance.activecoverages.ActiveCoveragesFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.insurance.cards.CardsFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.insurance.dagger.modules.InsuranceServiceModule;
import com.jalvanex.enterprises.myupmc.insurance.healthplanmenu.HealthPlanMenuFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.insurance.plans.PlansFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.loading.LoadingFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.login.LoginFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.medicalrecords.MedicalRecordsActivity_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.medicalrecords.medicalrecordsmenu.MedicalRecordsMenuFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.more.MoreFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.more.billingcenter.BillingCenterFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.more.findlocations.ui.FindLocationsFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.more.findlocations.ui.FindLocationsViewModel_HiltModules;
import com.jalvanex.enterprises.myupmc.more.settings.SettingsFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.more.settings.changepassword.ChangePasswordFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.more.settings.connecteddevices.ConnectedDevicesFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.more.settings.deactivateaccount.DeactivateAccountFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.more.settings.familyaccess.FamilyAccessFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.more.settings.notifications.NotificationPreferencesFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.more.settings.notifications.email.EmailNotificationsFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.more.settings.notifications.push.PushNotificationsFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.more.settings.notifications.text.TextNotificationsFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.more.settings.quicklogin.QuickLoginSettingsFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.onboarding.OnBoardingFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.onboarding.dialogs.RegisteredFromOnBoardingDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.onboarding.page.OnBoardingPageFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.proxy.ProxiesListFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.quickactions.QuickActionsCard_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.quicklogin.QuickLoginFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.shared.contentful.cards.MyUpmcContentCard_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.shared.contentful.termsandconditions.TermsAndConditionsFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.AndroidModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.AndroidViewModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.AuthModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.BrowserModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.ContentfulModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.CoreNetworkModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.DataStoreModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.FirebaseModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.HealthBeatModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.JavaModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.NavigationModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.PermissionsModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.PushNotificationModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.RxJavaModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.TermsAndConditionsModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.ThirdPartyModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.TrackerModule;
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.UserDeviceModule;
import com.jalvanex.enterprises.myupmc.shared.healthbeat.healthbeatcard.HealthBeatCardFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.shared.healthbeat.healthbeatcard.error.HealthBeatCardErrorFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.shared.healthbeat.healthbeatcard.page.HealthBeatCardPageFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.shared.healthbeat.healthbeatcard.viewall.HealthBeatCardViewAllFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.ui.MyUpmcBrowserActivity_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.shared.navigation.dialog.ui.GenericAlertDialogFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.shared.navigation.hosts.MyUpmcNavHostFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.shared.services.push.MyUpmcPushNotificationService_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.termsandconditionsmodal.TermsAndConditionsModalFragment_GeneratedInjector;
import com.jalvanex.enterprises.myupmc.whatsnew.WhatsNewDialogFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the nested component and module types. Which parent installs a child's builder module
 * decides both what that child can inject and how long its objects live, so moving a module or
 * type changes both.
 */
public final class App_HiltComponents {
  /**
   * The constructor is private, so the holder is never instantiated; only its nested types are
   * used.
   */
  private App_HiltComponents() {
  }

  /**
   * Innermost component, made a child of FragmentC by ViewWithFragmentCBuilderModule. It lists no
   * modules and no injectors, so anything resolved here comes from FragmentC and the components
   * above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Dagger implements this builder. Binding it to ViewWithFragmentComponentBuilder lets Hilt's
     * view manager obtain it from a live FragmentC without naming this class.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component created under ActivityC. Each listed fragment injector is satisfied
   * from this component plus the activity, retained-activity and singleton components above it. A
   * fragment that needs injection must have its injector listed here so it has an inject method on
   * this component. Installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC a child, and
   * ViewWithFragmentComponentBuilderEntryPoint is how Hilt fetches that builder.
   * DefaultViewModelFactories.FragmentEntryPoint lets a fragment obtain its view model factory
   * from here.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements MyUpmcNavHostFragment_GeneratedInjector,
      AppDownFragment_GeneratedInjector, AppUpdateModalFragment_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector, ConnectedDevicesFragment_GeneratedInjector,
      CustomizableAlertDialogFragment_GeneratedInjector,
      DashboardNotificationsFragment_GeneratedInjector, DashboardFragment_GeneratedInjector,
      AccountLockedDialogFragment_GeneratedInjector,
      AppOutOfDateDialogFragment_GeneratedInjector,
      AuthServiceOfflineDialogFragment_GeneratedInjector,
      AuthTokenExpiredDialogFragment_GeneratedInjector,
      BiometricAttemptsExhaustedDialogFragment_GeneratedInjector,
      DeviceOfflineDialogFragment_GeneratedInjector,
      EnableQuickLoginDialogFragment_GeneratedInjector,
      ForgotPasswordDialogFragment_GeneratedInjector,
      ForgotUsernameDialogFragment_GeneratedInjector,
      InvalidCredentialsDialogFragment_GeneratedInjector,
      RedirectInterceptDialogFragment_GeneratedInjector,
      RegisteredFromLoginDialogFragment_GeneratedInjector,
      SessionExpiredDialogFragment_GeneratedInjector,
      TermsAndConditionsOfflineDialogFragment_GeneratedInjector,
      UnknownErrorDialogFragment_GeneratedInjector,
      UpdateContactInfoDialogFragment_GeneratedInjector,
      DeactivateAccountFragment_GeneratedInjector, FamilyAccessFragment_GeneratedInjector,
      FindAProviderFragment_GeneratedInjector, FindCareFragment_GeneratedInjector,
      OtherCareOptionsFragment_GeneratedInjector, ContentMarketingFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector, InfoFragment_GeneratedInjector,
      GuestScreenFragment_GeneratedInjector, GuestScreenTestimonialPageFragment_GeneratedInjector,
      ActiveCoveragesFragment_GeneratedInjector, CardsFragment_GeneratedInjector,
      HealthPlanMenuFragment_GeneratedInjector, PlansFragment_GeneratedInjector,
      LoadingFragment_GeneratedInjector, LoginFragment_GeneratedInjector,
      MedicalRecordsMenuFragment_GeneratedInjector, MoreFragment_GeneratedInjector,
      BillingCenterFragment_GeneratedInjector, FindLocationsFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector, EmailNotificationsFragment_GeneratedInjector,
      NotificationPreferencesFragment_GeneratedInjector, PushNotificationsFragment_GeneratedInjector,
      TextNotificationsFragment_GeneratedInjector, QuickLoginSettingsFragment_GeneratedInjector,
      RegisteredFromOnBoardingDialogFragment_GeneratedInjector,
      OnBoardingFragment_GeneratedInjector, OnBoardingPageFragment_GeneratedInjector,
      ProxiesListFragment_GeneratedInjector, QuickLoginFragment_GeneratedInjector,
      TermsAndConditionsFragment_GeneratedInjector, HealthBeatCardFragment_GeneratedInjector,
      HealthBeatCardErrorFragment_GeneratedInjector,
      HealthBeatCardPageFragment_GeneratedInjector,
      HealthBeatCardViewAllFragment_GeneratedInjector,
      GenericAlertDialogFragment_GeneratedInjector,
      TermsAndConditionsModalFragment_GeneratedInjector, WhatsNewDialogFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // FragmentCBuilderModule binds this builder to FragmentComponentBuilder. ActivityC hands it
    // out through FragmentComponentBuilderEntryPoint, so a fragment component can only be built
    // once its activity component exists.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Per-view component, made a child of ActivityC by ViewCBuilderModule. Its four injected views
   * therefore see activity-level bindings but nothing installed on FragmentC. It adds no modules
   * of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ECheckInStatusComponent_GeneratedInjector,
      NextAppointmentCard_GeneratedInjector, QuickActionsCard_GeneratedInjector,
      MyUpmcContentCard_GeneratedInjector,
      ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule binds this builder to ViewComponentBuilder, and ActivityC exposes that
     * through ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Component for Hilt view models, created under ActivityRetainedC. Each BindsModule contributes
   * one of the four view models: FindAProvider, FindCare, FindLocations and OtherCareOptions.
   * HiltViewModelFactory reaches the result through ViewModelFactoriesEntryPoint. The matching
   * KeyModule entries are installed on ActivityRetainedC, so a view model added or removed in one
   * list must be changed in the other as well.
   */
  @Subcomponent(
      modules = {
          FindAProviderViewModel_HiltModules.BindsModule.class,
          FindCareViewModel_HiltModules.BindsModule.class,
          FindLocationsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          OtherCareOptionsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelCBuilderModule binds this builder to ViewModelComponentBuilder, the type Hilt's
    // view model factory asks for when it needs a new ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component, child of ActivityRetainedC. Its modules supply activity-level services
   * such as networking, notifications, appointments, navigation, browser and tracking.
   * ContentfulModule, CoreNetworkModule, RxJavaModule, ThirdPartyModule and TrackerModule are also
   * listed on SingletonC. The first three injectors are not imported because they live in this
   * package. The builder-module and entry-point pairs for FragmentC and ViewC are what let Hilt
   * create fragment and view components from a running activity.
   */
  @Subcomponent(
      modules = {
          ContentfulModule.class,
          CoreNetworkModule.class,
          InsuranceServiceModule.class,
          PatientNotificationsModule.class,
          PushNotificationModule.class,
          RxJavaModule.class,
          TermsAndConditionsModule.class,
          UserServiceModule.class,
          UserDeviceModule.class,
          HealthBeatModule.class,
          SystemStatusModule.class,
          PermissionsModule.class,
          AndroidViewModule.class,
          AppointmentApiServiceModule.class,
          DeactivateAccountModule.class,
          BrowserModule.class,
          TrackerModule.class,
          XealthModule.class,
          ThirdPartyModule.class,
          NavigationModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HiltWrapper_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements LaunchActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, StartupActivity_GeneratedInjector,
      GuestActivity_GeneratedInjector, InsuranceActivity_GeneratedInjector,
      MedicalRecordsActivity_GeneratedInjector, MyUpmcBrowserActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityCBuilderModule binds this builder to ActivityComponentBuilder. ActivityRetainedC
    // exposes it through ActivityComponentBuilderEntryPoint, so each activity component is built
    // from an existing retained component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of SingletonC that Hilt keeps across an activity's configuration changes. It installs
   * the builder modules for both ActivityC and ViewModelC, so activities and view models built
   * from the same retained component share its bindings. The KeyModule list names the view models
   * HiltViewModelFactory may build through ViewModelC and must match the BindsModule list there.
   * The saved-state and lifecycle wrapper modules supply the state handle and retained lifecycle
   * that view models rely on.
   */
  @Subcomponent(
      modules = {
          FindAProviderViewModel_HiltModules.KeyModule.class,
          FindCareViewModel_HiltModules.KeyModule.class,
          OtherCareOptionsViewModel_HiltModules.KeyModule.class,
          FindLocationsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule binds this builder to ActivityRetainedComponentBuilder.
    // SingletonC exposes it through ActivityRetainedComponentBuilderEntryPoint, the route Hilt's
    // manager takes to create one.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component, child of SingletonC, injecting only MyUpmcPushNotificationService.
   * PatientNotificationsModule, PushNotificationModule and UserDeviceModule are also installed on
   * ActivityC. Because ServiceC and ActivityC sit on separate branches, each resolves those
   * modules' bindings in its own graph, and neither sees objects created for the other.
   */
  @Subcomponent(
      modules = {
          PatientNotificationsModule.class,
          PushNotificationModule.class,
          UserDeviceModule.class
      }
  )
  public abstract static class ServiceC implements MyUpmcPushNotificationService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    // ServiceCBuilderModule binds this builder to ServiceComponentBuilder. SingletonC exposes it
    // through ServiceComponentBuilderEntryPoint for Hilt's service manager.
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          AuthModule.class,
          BuildConstantsModule.class,
          ContentfulModule.class,
          CoreNetworkModule.class,
          DataStoreModule.class,
          FirebaseModule.class,
          JavaModule.class,
          RxJavaModule.class,
          ThirdPartyModule.class,
          TrackerModule.class,
          AndroidModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declares ServiceC as a subcomponent of the component installing this module, here SingletonC.
   * Without it, ServiceC.Builder would have no binding anywhere in the graph.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed on SingletonC, this makes ActivityRetainedC its child and gives
   * ActivityRetainedC.Builder a binding in the root graph.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps the generic ActivityRetainedComponentBuilder, the type Hilt's entry point returns, onto
     * this app's ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so ActivityC is created beneath the retained component rather
   * than beneath the root.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Aliases ActivityComponentBuilder to ActivityC.Builder, so a request for the generic type
     * yields the app's builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed on ActivityRetainedC, making ViewModelC a sibling of ActivityC. View models
   * therefore cannot see activity or fragment bindings.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelComponentBuilder to ViewModelC.Builder, the builder HiltViewModelFactory
     * uses for each view model it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityC, so ViewC receives activity bindings. Views built through this path see
   * no fragment-level bindings.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Aliases ViewComponentBuilder to ViewC.Builder for Hilt's view component manager.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityC, making FragmentC its child. Fragments therefore inherit every
   * activity, retained and singleton binding.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Aliases FragmentComponentBuilder to FragmentC.Builder, the builder returned through
     * ActivityC's fragment entry point.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on FragmentC, the deepest step of the tree, so ViewWithFragmentC sees fragment
   * bindings as well as everything above them.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases ViewWithFragmentComponentBuilder to ViewWithFragmentC.Builder, which FragmentC hands
     * out through its entry point.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
