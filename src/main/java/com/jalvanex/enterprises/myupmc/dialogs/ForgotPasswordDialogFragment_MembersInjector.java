/*
 * Fills the activity context and AlertDialogWrapper fields of ForgotPasswordDialogFragment from
 * two providers held since construction. injectMembers asks each provider for a value once per
 * injection and passes it to a static helper that writes the field directly, so both fields must
 * stay visible to this package.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.content.Context;

import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgotPasswordDialogFragment_MembersInjector implements MembersInjector<ForgotPasswordDialogFragment> {
  private final Provider<Context> activityContextProvider;

  private final Provider<AlertDialogWrapper> alertDialogWrapperProvider;

  public ForgotPasswordDialogFragment_MembersInjector(
      Provider<Context> activityContextProvider,
      Provider<AlertDialogWrapper> alertDialogWrapperProvider) {
    this.activityContextProvider = activityContextProvider;
    this.alertDialogWrapperProvider = alertDialogWrapperProvider;
  }

  // Only stores the providers; none is asked for a value until injectMembers runs.
  public static MembersInjector<ForgotPasswordDialogFragment> create(
      Provider<Context> activityContextProvider,
      Provider<AlertDialogWrapper> alertDialogWrapperProvider) {
    return new ForgotPasswordDialogFragment_MembersInjector(activityContextProvider, alertDialogWrapperProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordDialogFragment instance) {
    // The context is set before the wrapper; a throwing provider leaves later fields unset.
    injectActivityContext(instance, activityContextProvider.get());
    injectAlertDialogWrapper(instance, alertDialogWrapperProvider.get());
  }

  // Usable alone to set one field.
  public static void injectActivityContext(ForgotPasswordDialogFragment instance,
      Context activityContext) {
    instance.activityContext = activityContext;
  }

  public static void injectAlertDialogWrapper(ForgotPasswordDialogFragment instance,
      AlertDialogWrapper alertDialogWrapper) {
    instance.alertDialogWrapper = alertDialogWrapper;
  }
}
