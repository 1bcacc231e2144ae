/*
 * Sets the two injected fields of the session-expired dialog fragment from Dagger providers.
 * injectMembers fetches one value from each provider per call, the activity context first and then
 * the alert-dialog wrapper. It writes each value straight into the matching fragment field through
 * the static inject methods.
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
public final class SessionExpiredDialogFragment_MembersInjector implements MembersInjector<SessionExpiredDialogFragment> {
  // Looked up again on each injectMembers call; the provider decides whether that yields a new
  // instance or a shared one.
  private final Provider<Context> activityContextProvider;

  private final Provider<AlertDialogWrapper> alertDialogWrapperProvider;

  public SessionExpiredDialogFragment_MembersInjector(
      Provider<Context> activityContextProvider,
      Provider<AlertDialogWrapper> alertDialogWrapperProvider) {
    this.activityContextProvider = activityContextProvider;
    this.alertDialogWrapperProvider = alertDialogWrapperProvider;
  }

  public static MembersInjector<SessionExpiredDialogFragment> create(
      Provider<Context> activityContextProvider,
      Provider<AlertDialogWrapper> alertDialogWrapperProvider) {
    return new SessionExpiredDialogFragment_MembersInjector(activityContextProvider, alertDialogWrapperProvider);
  }

  @Override
  public void injectMembers(SessionExpiredDialogFragment instance) {
    // Provider.get() runs here, at injection time, so a provider that throws stops injection
    // before the second field is set.
    injectActivityContext(instance, activityContextProvider.get());
    injectAlertDialogWrapper(instance, alertDialogWrapperProvider.get());
  }

  public static void injectActivityContext(SessionExpiredDialogFragment instance,
      Context activityContext) {
    // A direct field write, so the fragment's field must be visible from this package and cannot
    // be private.
    instance.activityContext = activityContext;
  }

  public static void injectAlertDialogWrapper(SessionExpiredDialogFragment instance,
      AlertDialogWrapper alertDialogWrapper) {
    instance.alertDialogWrapper = alertDialogWrapper;
  }
}
