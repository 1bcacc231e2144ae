/*
 * Sets two dependencies on an AccountLockedDialogFragment: a factory for alert dialog builders and
 * a forwarder of startup graph arguments. An instance is made through create or the constructor,
 * with one Provider per dependency. injectMembers then asks each provider for a value and passes
 * it to the matching static setter, which writes the fragment's field directly. The static setters
 * can also be called on their own to fill one field without a Provider.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphArgsForwarder;
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two injected fields of an AccountLockedDialogFragment from their providers; the
 * fragment's fields must stay non-private for the direct assignments below to compile.
 */
public final class AccountLockedDialogFragment_MembersInjector implements MembersInjector<AccountLockedDialogFragment> {
  /**
   * Queried again on every injectMembers call, so whether fragments share one factory depends on
   * how the provider scopes its values.
   */
  private final Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider;

  private final Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider;

  public AccountLockedDialogFragment_MembersInjector(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider) {
    this.alertDialogBuilderFactoryProvider = alertDialogBuilderFactoryProvider;
    this.startupGraphArgsForwarderProvider = startupGraphArgsForwarderProvider;
  }

  public static MembersInjector<AccountLockedDialogFragment> create(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider) {
    return new AccountLockedDialogFragment_MembersInjector(alertDialogBuilderFactoryProvider, startupGraphArgsForwarderProvider);
  }

  @Override
  public void injectMembers(AccountLockedDialogFragment instance) {
    // The factory is assigned before the forwarder, and the fragment has both fields set only once
    // this method returns.
    injectAlertDialogBuilderFactory(instance, alertDialogBuilderFactoryProvider.get());
    injectStartupGraphArgsForwarder(instance, startupGraphArgsForwarderProvider.get());
  }

  public static void injectAlertDialogBuilderFactory(AccountLockedDialogFragment instance,
      AlertDialogBuilderFactory alertDialogBuilderFactory) {
    instance.alertDialogBuilderFactory = alertDialogBuilderFactory;
  }

  public static void injectStartupGraphArgsForwarder(AccountLockedDialogFragment instance,
      StartupGraphArgsForwarder startupGraphArgsForwarder) {
    instance.startupGraphArgsForwarder = startupGraphArgsForwarder;
  }
}
