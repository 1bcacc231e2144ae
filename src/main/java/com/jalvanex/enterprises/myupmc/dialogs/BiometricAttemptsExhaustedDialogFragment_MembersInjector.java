/*
 * Injects five fields of a BiometricAttemptsExhaustedDialogFragment: a dialog builder factory, an
 * analytics service, a hard-logout use case, a NavController and a startup graph directions
 * forwarder. Providers are stored once at construction. injectMembers asks each provider for a
 * value and passes it to a static setter that writes the field directly. The fields are assigned
 * in a fixed order, but no setter reads another field, so the order carries no dependency between
 * them.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import androidx.navigation.NavController;

import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphDirectionsForwarder;
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.HardLogoutUseCase;
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory;
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BiometricAttemptsExhaustedDialogFragment_MembersInjector implements MembersInjector<BiometricAttemptsExhaustedDialogFragment> {
  // There is one provider per injected field. They are final and are read only in injectMembers.
  private final Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider;

  private final Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;

  private final Provider<HardLogoutUseCase> hardLogoutUseCaseProvider;

  private final Provider<NavController> navControllerProvider;

  private final Provider<StartupGraphDirectionsForwarder> startupGraphDirectionsForwarderProvider;

  public BiometricAttemptsExhaustedDialogFragment_MembersInjector(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<HardLogoutUseCase> hardLogoutUseCaseProvider,
      Provider<NavController> navControllerProvider,
      Provider<StartupGraphDirectionsForwarder> startupGraphDirectionsForwarderProvider) {
    this.alertDialogBuilderFactoryProvider = alertDialogBuilderFactoryProvider;
    this.firebaseAnalyticsServiceProvider = firebaseAnalyticsServiceProvider;
    this.hardLogoutUseCaseProvider = hardLogoutUseCaseProvider;
    this.navControllerProvider = navControllerProvider;
    this.startupGraphDirectionsForwarderProvider = startupGraphDirectionsForwarderProvider;
  }

  // This static factory is equivalent to the constructor. Parameters are passed positionally, so
  // their order must match the constructor's.
  public static MembersInjector<BiometricAttemptsExhaustedDialogFragment> create(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<HardLogoutUseCase> hardLogoutUseCaseProvider,
      Provider<NavController> navControllerProvider,
      Provider<StartupGraphDirectionsForwarder> startupGraphDirectionsForwarderProvider) {
    return new BiometricAttemptsExhaustedDialogFragment_MembersInjector(alertDialogBuilderFactoryProvider, firebaseAnalyticsServiceProvider, hardLogoutUseCaseProvider, navControllerProvider, startupGraphDirectionsForwarderProvider);
  }

  @Override
  public void injectMembers(BiometricAttemptsExhaustedDialogFragment instance) {
    // Each get() resolves its dependency at the moment of injection. If a provider throws, the
    // exception propagates and the fields set after that point stay unassigned.
    injectAlertDialogBuilderFactory(instance, alertDialogBuilderFactoryProvider.get());
    injectFirebaseAnalyticsService(instance, firebaseAnalyticsServiceProvider.get());
    injectHardLogoutUseCase(instance, hardLogoutUseCaseProvider.get());
    // The NavController comes from the provider, not from the fragment itself, so which controller
    // the fragment gets depends on the component's binding.
    injectNavController(instance, navControllerProvider.get());
    injectStartupGraphDirectionsForwarder(instance, startupGraphDirectionsForwarderProvider.get());
  }

  // The static setters write package-visible fields with no null check, so a null dependency is
  // stored as is. Callers can also use them to set a field without a provider.
  public static void injectAlertDialogBuilderFactory(
      BiometricAttemptsExhaustedDialogFragment instance,
      AlertDialogBuilderFactory alertDialogBuilderFactory) {
    instance.alertDialogBuilderFactory = alertDialogBuilderFactory;
  }

  public static void injectFirebaseAnalyticsService(
      BiometricAttemptsExhaustedDialogFragment instance,
      FirebaseAnalyticsService firebaseAnalyticsService) {
    instance.firebaseAnalyticsService = firebaseAnalyticsService;
  }

  public static void injectHardLogoutUseCase(BiometricAttemptsExhaustedDialogFragment instance,
      HardLogoutUseCase hardLogoutUseCase) {
    instance.hardLogoutUseCase = hardLogoutUseCase;
  }

  public static void injectNavController(BiometricAttemptsExhaustedDialogFragment instance,
      NavController navController) {
    instance.navController = navController;
  }

  // This is the last setter; injectMembers calls it after the NavController is set.
  public static void injectStartupGraphDirectionsForwarder(
      BiometricAttemptsExhaustedDialogFragment instance,
      StartupGraphDirectionsForwarder startupGraphDirectionsForwarder) {
    instance.startupGraphDirectionsForwarder = startupGraphDirectionsForwarder;
  }
}
