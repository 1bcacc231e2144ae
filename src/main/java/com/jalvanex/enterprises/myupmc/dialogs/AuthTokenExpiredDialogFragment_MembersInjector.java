/*
 * Fills the two injectable fields of an AuthTokenExpiredDialogFragment, an activity Context and an
 * AlertDialogWrapper, from providers stored at construction. Each injectMembers call pulls one
 * value from each provider and hands it to a static setter.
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
public final class AuthTokenExpiredDialogFragment_MembersInjector implements MembersInjector<AuthTokenExpiredDialogFragment> {
  private final Provider<Context> activityContextProvider;

  private final Provider<AlertDialogWrapper> alertDialogWrapperProvider;

  public AuthTokenExpiredDialogFragment_MembersInjector(Provider<Context> activityContextProvider,
      Provider<AlertDialogWrapper> alertDialogWrapperProvider) {
    this.activityContextProvider = activityContextProvider;
    this.alertDialogWrapperProvider = alertDialogWrapperProvider;
  }

  public static MembersInjector<AuthTokenExpiredDialogFragment> create(
      Provider<Context> activityContextProvider,
      Provider<AlertDialogWrapper> alertDialogWrapperProvider) {
    return new AuthTokenExpiredDialogFragment_MembersInjector(activityContextProvider, alertDialogWrapperProvider);
  }

  @Override
  public void injectMembers(AuthTokenExpiredDialogFragment instance) {
    // The context is set before the wrapper. If a provider throws, the exception propagates and
    // any field after it stays unassigned.
    injectActivityContext(instance, activityContextProvider.get());
    injectAlertDialogWrapper(instance, alertDialogWrapperProvider.get());
  }

  // The static setters write package-visible fields directly, so a caller can assign a value
  // without any provider, and no null check is made.
  public static void injectActivityContext(AuthTokenExpiredDialogFragment instance,
      Context activityContext) {
    instance.activityContext = activityContext;
  }

  public static void injectAlertDialogWrapper(AuthTokenExpiredDialogFragment instance,
      AlertDialogWrapper alertDialogWrapper) {
    instance.alertDialogWrapper = alertDialogWrapper;
  }
}
