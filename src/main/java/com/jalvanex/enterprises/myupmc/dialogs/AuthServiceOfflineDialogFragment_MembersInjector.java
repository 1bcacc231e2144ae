/*
 * Sets the alert dialog builder factory and the startup graph arguments forwarder on an
 * AuthServiceOfflineDialogFragment. It is created through create or the constructor, with one
 * Provider per field. injectMembers draws a value from each provider and writes it into the
 * fragment through a static setter. Because those setters assign the fields directly, the fields
 * cannot be private.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphArgsForwarder;
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthServiceOfflineDialogFragment_MembersInjector implements MembersInjector<AuthServiceOfflineDialogFragment> {
  /**
   * Both providers are kept for the injector's whole life and queried anew on each injectMembers
   * call.
   */
  private final Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider;

  private final Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider;

  public AuthServiceOfflineDialogFragment_MembersInjector(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider) {
    this.alertDialogBuilderFactoryProvider = alertDialogBuilderFactoryProvider;
    this.startupGraphArgsForwarderProvider = startupGraphArgsForwarderProvider;
  }

  public static MembersInjector<AuthServiceOfflineDialogFragment> create(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider) {
    return new AuthServiceOfflineDialogFragment_MembersInjector(alertDialogBuilderFactoryProvider, startupGraphArgsForwarderProvider);
  }

  @Override
  public void injectMembers(AuthServiceOfflineDialogFragment instance) {
    injectAlertDialogBuilderFactory(instance, alertDialogBuilderFactoryProvider.get());
    injectStartupGraphArgsForwarder(instance, startupGraphArgsForwarderProvider.get());
  }

  /**
   * Can be called on its own to set just this field on a fragment, without going through any
   * Provider.
   */
  public static void injectAlertDialogBuilderFactory(AuthServiceOfflineDialogFragment instance,
      AlertDialogBuilderFactory alertDialogBuilderFactory) {
    instance.alertDialogBuilderFactory = alertDialogBuilderFactory;
  }

  public static void injectStartupGraphArgsForwarder(AuthServiceOfflineDialogFragment instance,
      StartupGraphArgsForwarder startupGraphArgsForwarder) {
    instance.startupGraphArgsForwarder = startupGraphArgsForwarder;
  }
}
