/*
 * Sets the single injected field of RedirectInterceptDialogFragment, its alert dialog builder
 * factory. injectMembers fetches a value from the provider kept since construction and passes it
 * to the static setter, which writes the field directly.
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
public final class RedirectInterceptDialogFragment_MembersInjector implements MembersInjector<RedirectInterceptDialogFragment> {
  // Queried on every injectMembers call, and the binding's scope decides whether the value is
  // shared.
  private final Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider;

  public RedirectInterceptDialogFragment_MembersInjector(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider) {
    this.alertDialogBuilderFactoryProvider = alertDialogBuilderFactoryProvider;
  }

  public static MembersInjector<RedirectInterceptDialogFragment> create(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider) {
    return new RedirectInterceptDialogFragment_MembersInjector(alertDialogBuilderFactoryProvider);
  }

  @Override
  public void injectMembers(RedirectInterceptDialogFragment instance) {
    injectAlertDialogBuilderFactory(instance, alertDialogBuilderFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalvanex.enterprises.myupmc.dialogs.RedirectInterceptDialogFragment.alertDialogBuilderFactory")
  public static void injectAlertDialogBuilderFactory(RedirectInterceptDialogFragment instance,
      AlertDialogBuilderFactory alertDialogBuilderFactory) {
    // Plain field write, so the field must be non-private and non-final for this to compile.
    instance.alertDialogBuilderFactory = alertDialogBuilderFactory;
  }
}
