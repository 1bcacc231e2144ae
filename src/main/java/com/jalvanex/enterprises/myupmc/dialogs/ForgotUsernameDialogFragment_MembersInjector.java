/*
 * Fills the activity context and AlertDialogWrapper fields of ForgotUsernameDialogFragment from
 * two providers kept since construction. injectMembers asks each provider for a value once per
 * injection and hands it to a static helper that assigns the field directly, so both fields must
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
public final class ForgotUsernameDialogFragment_MembersInjector implements MembersInjector<ForgotUsernameDialogFragment> {
  private final Provider<Context> activityContextProvider;

  private final Provider<AlertDialogWrapper> alertDialogWrapperProvider;

  public ForgotUsernameDialogFragment_MembersInjector(
      Provider<Context> activityContextProvider,
      Provider<AlertDialogWrapper> alertDialogWrapperProvider) {
    this.activityContextProvider = activityContextProvider;
    this.alertDialogWrapperProvider = alertDialogWrapperProvider;
  }

  // Only stores the providers; none is asked for a value until injectMembers runs.
  public static MembersInjector<ForgotUsernameDialogFragment> create(
      Provider<Context> activityContextProvider,
      Provider<AlertDialogWrapper> alertDialogWrapperProvider) {
    return new ForgotUsernameDialogFragment_MembersInjector(activityContextProvider, alertDialogWrapperProvider);
  }

  @Override
  public void injectMembers(ForgotUsernameDialogFragment instance) {
    // The context is set before the wrapper; if a provider throws, later fields stay unset.
    injectActivityContext(instance, activityContextProvider.get());
    injectAlertDialogWrapper(instance, alertDialogWrapperProvider.get());
  }

  // Usable alone to set one field.
  public static void injectActivityContext(ForgotUsernameDialogFragment instance,
      Context activityContext) {
    instance.activityContext = activityContext;
  }

  public static void injectAlertDialogWrapper(ForgotUsernameDialogFragment instance,
      AlertDialogWrapper alertDialogWrapper) {
    instance.alertDialogWrapper = alertDialogWrapper;
  }
}
