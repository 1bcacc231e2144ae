/*
 * Sets the one injected field of RegisteredFromLoginDialogFragment, its alert dialog builder
 * factory. injectMembers takes a value from the provider stored at construction and hands it to
 * the static setter, which writes the field directly.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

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
public final class RegisteredFromLoginDialogFragment_MembersInjector implements MembersInjector<RegisteredFromLoginDialogFragment> {
  // Asked for a value on each injectMembers call, and the binding's scope decides whether that
  // value is shared.
  private final Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider;

  public RegisteredFromLoginDialogFragment_MembersInjector(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider) {
    this.alertDialogBuilderFactoryProvider = alertDialogBuilderFactoryProvider;
  }

  public static MembersInjector<RegisteredFromLoginDialogFragment> create(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider) {
    return new RegisteredFromLoginDialogFragment_MembersInjector(alertDialogBuilderFactoryProvider);
  }

  @Override
  public void injectMembers(RegisteredFromLoginDialogFragment instance) {
    injectAlertDialogBuilderFactory(instance, alertDialogBuilderFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalvanex.enterprises.myupmc.dialogs.RegisteredFromLoginDialogFragment.alertDialogBuilderFactory")
  public static void injectAlertDialogBuilderFactory(RegisteredFromLoginDialogFragment instance,
      AlertDialogBuilderFactory alertDialogBuilderFactory) {
    // Direct assignment, so the field must be visible from this package and not final.
    instance.alertDialogBuilderFactory = alertDialogBuilderFactory;
  }
}
