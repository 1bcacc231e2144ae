/*
 * Fills three fields of EnableQuickLoginDialogFragment, the activity context, an
 * AlertDialogWrapper and a NavController, from providers kept since construction. injectMembers
 * calls get() on each provider once per injection and hands the value to a static helper that
 * assigns the field directly, so the fields must stay visible to this package. Whether repeated
 * injections receive the same objects depends on the providers' scoping.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.content.Context;

import androidx.navigation.NavController;

import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnableQuickLoginDialogFragment_MembersInjector implements MembersInjector<EnableQuickLoginDialogFragment> {
  private final Provider<Context> activityContextProvider;

  private final Provider<AlertDialogWrapper> alertDialogWrapperProvider;

  private final Provider<NavController> navControllerProvider;

  public EnableQuickLoginDialogFragment_MembersInjector(
      Provider<Context> activityContextProvider,
      Provider<AlertDialogWrapper> alertDialogWrapperProvider,
      Provider<NavController> navControllerProvider) {
    this.activityContextProvider = activityContextProvider;
    this.alertDialogWrapperProvider = alertDialogWrapperProvider;
    this.navControllerProvider = navControllerProvider;
  }

  // Same as calling the constructor; the providers are only stored, and none is asked for a value
  // yet.
  public static MembersInjector<EnableQuickLoginDialogFragment> create(
      Provider<Context> activityContextProvider,
      Provider<AlertDialogWrapper> alertDialogWrapperProvider,
      Provider<NavController> navControllerProvider) {
    return new EnableQuickLoginDialogFragment_MembersInjector(activityContextProvider, alertDialogWrapperProvider, navControllerProvider);
  }

  @Override
  public void injectMembers(EnableQuickLoginDialogFragment instance) {
    // Order is context, wrapper, then controller; if a provider throws, the fields after it stay
    // unset.
    injectActivityContext(instance, activityContextProvider.get());
    injectAlertDialogWrapper(instance, alertDialogWrapperProvider.get());
    injectNavController(instance, navControllerProvider.get());
  }

  // Static so each field can also be set alone, without a provider.
  public static void injectActivityContext(EnableQuickLoginDialogFragment instance,
      Context activityContext) {
    instance.activityContext = activityContext;
  }

  public static void injectAlertDialogWrapper(EnableQuickLoginDialogFragment instance,
      AlertDialogWrapper alertDialogWrapper) {
    instance.alertDialogWrapper = alertDialogWrapper;
  }

  public static void injectNavController(EnableQuickLoginDialogFragment instance,
      NavController navController) {
    instance.navController = navController;
  }
}
