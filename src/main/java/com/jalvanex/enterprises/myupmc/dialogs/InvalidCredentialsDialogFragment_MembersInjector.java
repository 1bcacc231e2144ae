/*
 * Fills the two injected fields of InvalidCredentialsDialogFragment: its alert dialog builder
 * factory and its startup graph arguments forwarder. The providers are kept from construction
 * onward. Each injectMembers call asks both providers for a value and passes it to a static setter
 * that writes the field directly.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphArgsForwarder;
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvalidCredentialsDialogFragment_MembersInjector implements MembersInjector<InvalidCredentialsDialogFragment> {
  // Asked once per injectMembers call. Whether it hands back a new or a shared instance depends on
  // the binding's scope, not on this class.
  private final Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider;

  private final Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider;

  public InvalidCredentialsDialogFragment_MembersInjector(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider) {
    this.alertDialogBuilderFactoryProvider = alertDialogBuilderFactoryProvider;
    this.startupGraphArgsForwarderProvider = startupGraphArgsForwarderProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<InvalidCredentialsDialogFragment> create(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider) {
    return new InvalidCredentialsDialogFragment_MembersInjector(alertDialogBuilderFactoryProvider, startupGraphArgsForwarderProvider);
  }

  @Override
  public void injectMembers(InvalidCredentialsDialogFragment instance) {
    // The two assignments do not depend on each other; each setter writes one field and reads
    // nothing else.
    injectAlertDialogBuilderFactory(instance, alertDialogBuilderFactoryProvider.get());
    injectStartupGraphArgsForwarder(instance, startupGraphArgsForwarderProvider.get());
  }

  @InjectedFieldSignature("com.jalvanex.enterprises.myupmc.dialogs.InvalidCredentialsDialogFragment.alertDialogBuilderFactory")
  public static void injectAlertDialogBuilderFactory(InvalidCredentialsDialogFragment instance,
      AlertDialogBuilderFactory alertDialogBuilderFactory) {
    // Direct field write, so the fragment's field must be visible from this package and must not
    // be final.
    instance.alertDialogBuilderFactory = alertDialogBuilderFactory;
  }

  @InjectedFieldSignature("com.jalvanex.enterprises.myupmc.dialogs.InvalidCredentialsDialogFragment.startupGraphArgsForwarder")
  public static void injectStartupGraphArgsForwarder(InvalidCredentialsDialogFragment instance,
      StartupGraphArgsForwarder startupGraphArgsForwarder) {
    // Same direct-write rule as the factory field.
    instance.startupGraphArgsForwarder = startupGraphArgsForwarder;
  }
}
