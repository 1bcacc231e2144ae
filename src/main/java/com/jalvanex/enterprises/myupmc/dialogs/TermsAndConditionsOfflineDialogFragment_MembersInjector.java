/*
 * Fills the two injected fields of the terms-and-conditions offline dialog fragment: an
 * alert-dialog builder factory and a startup-graph arguments forwarder. The constructor, or
 * create, keeps one provider per field. injectMembers calls get() on each provider, the factory
 * first, and passes each result to the static inject method that assigns it directly to the
 * fragment's field. Those static methods set one field each.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphArgsForwarder;
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TermsAndConditionsOfflineDialogFragment_MembersInjector implements MembersInjector<TermsAndConditionsOfflineDialogFragment> {
  // Kept as providers rather than values, so each injectMembers call asks its provider again.
  private final Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider;

  private final Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider;

  public TermsAndConditionsOfflineDialogFragment_MembersInjector(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider) {
    this.alertDialogBuilderFactoryProvider = alertDialogBuilderFactoryProvider;
    this.startupGraphArgsForwarderProvider = startupGraphArgsForwarderProvider;
  }

  // A static factory that does exactly what the constructor does.
  public static MembersInjector<TermsAndConditionsOfflineDialogFragment> create(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider) {
    return new TermsAndConditionsOfflineDialogFragment_MembersInjector(alertDialogBuilderFactoryProvider, startupGraphArgsForwarderProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionsOfflineDialogFragment instance) {
    // The order matters only on failure: if the factory's provider throws, the forwarder field is
    // never set.
    injectAlertDialogBuilderFactory(instance, alertDialogBuilderFactoryProvider.get());
    injectStartupGraphArgsForwarder(instance, startupGraphArgsForwarderProvider.get());
  }

  public static void injectAlertDialogBuilderFactory(TermsAndConditionsOfflineDialogFragment instance,
      AlertDialogBuilderFactory alertDialogBuilderFactory) {
    // A direct field write, so the fragment's field must be visible from this package and cannot
    // be private.
    instance.alertDialogBuilderFactory = alertDialogBuilderFactory;
  }

  public static void injectStartupGraphArgsForwarder(
      TermsAndConditionsOfflineDialogFragment instance,
      StartupGraphArgsForwarder startupGraphArgsForwarder) {
    instance.startupGraphArgsForwarder = startupGraphArgsForwarder;
  }
}
