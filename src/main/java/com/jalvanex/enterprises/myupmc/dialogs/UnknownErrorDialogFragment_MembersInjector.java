/*
 * Fills the two injected fields of the unknown error dialog fragment from Dagger providers.
 * injectMembers asks each provider for a value and assigns it, the alert dialog builder factory
 * first and then the args forwarder. Each static setter assigns one field directly, so those
 * fields must be visible within this package.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphArgsForwarder;
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnknownErrorDialogFragment_MembersInjector implements MembersInjector<UnknownErrorDialogFragment> {
  private final Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider;

  private final Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider;

  public UnknownErrorDialogFragment_MembersInjector(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider) {
    this.alertDialogBuilderFactoryProvider = alertDialogBuilderFactoryProvider;
    this.startupGraphArgsForwarderProvider = startupGraphArgsForwarderProvider;
  }

  // Static factory that wraps the constructor, letting Dagger build the injector from the two
  // providers.
  public static MembersInjector<UnknownErrorDialogFragment> create(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider) {
    return new UnknownErrorDialogFragment_MembersInjector(alertDialogBuilderFactoryProvider, startupGraphArgsForwarderProvider);
  }

  @Override
  public void injectMembers(UnknownErrorDialogFragment instance) {
    // Each call asks the providers again, so whether the fragment gets a shared or a fresh object
    // depends on how they are scoped.
    injectAlertDialogBuilderFactory(instance, alertDialogBuilderFactoryProvider.get());
    injectStartupGraphArgsForwarder(instance, startupGraphArgsForwarderProvider.get());
  }

  public static void injectAlertDialogBuilderFactory(UnknownErrorDialogFragment instance,
      AlertDialogBuilderFactory alertDialogBuilderFactory) {
    instance.alertDialogBuilderFactory = alertDialogBuilderFactory;
  }

  public static void injectStartupGraphArgsForwarder(UnknownErrorDialogFragment instance,
      StartupGraphArgsForwarder startupGraphArgsForwarder) {
    instance.startupGraphArgsForwarder = startupGraphArgsForwarder;
  }
}
