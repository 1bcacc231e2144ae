/*
 * Fills five injected fields of the update contact info dialog fragment from Dagger providers:
 * activity context, alert dialog wrapper, analytics service, navigation controller and update
 * contact info service. injectMembers pulls one value from each provider and assigns them in that
 * order. Each static setter assigns a single field and can be called on its own. The fields are
 * set directly from this class, so they must stay non-private within this package.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.content.Context;

import androidx.navigation.NavController;

import com.jalvanex.enterprises.myupmc.services.UpdateContactInfoService;
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService;
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateContactInfoDialogFragment_MembersInjector implements MembersInjector<UpdateContactInfoDialogFragment> {
  // Supplies the Context stored as the fragment's activityContext; which Context it yields is
  // decided by the Dagger binding, not here.
  private final Provider<Context> activityContextProvider;

  private final Provider<AlertDialogWrapper> alertDialogWrapperProvider;

  private final Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider;

  // Supplies the NavController; the fragment keeps the instance obtained at injection time until
  // injection runs again.
  private final Provider<NavController> navControllerProvider;

  private final Provider<UpdateContactInfoService> updateContactInfoServiceProvider;

  public UpdateContactInfoDialogFragment_MembersInjector(
      Provider<Context> activityContextProvider,
      Provider<AlertDialogWrapper> alertDialogWrapperProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<NavController> navControllerProvider,
      Provider<UpdateContactInfoService> updateContactInfoServiceProvider) {
    this.activityContextProvider = activityContextProvider;
    this.alertDialogWrapperProvider = alertDialogWrapperProvider;
    this.firebaseAnalyticsServiceProvider = firebaseAnalyticsServiceProvider;
    this.navControllerProvider = navControllerProvider;
    this.updateContactInfoServiceProvider = updateContactInfoServiceProvider;
  }

  // Static factory wrapping the constructor; the providers must be passed in the same order the
  // constructor takes them.
  public static MembersInjector<UpdateContactInfoDialogFragment> create(
      Provider<Context> activityContextProvider,
      Provider<AlertDialogWrapper> alertDialogWrapperProvider,
      Provider<FirebaseAnalyticsService> firebaseAnalyticsServiceProvider,
      Provider<NavController> navControllerProvider,
      Provider<UpdateContactInfoService> updateContactInfoServiceProvider) {
    return new UpdateContactInfoDialogFragment_MembersInjector(activityContextProvider, alertDialogWrapperProvider, firebaseAnalyticsServiceProvider, navControllerProvider, updateContactInfoServiceProvider);
  }

  @Override
  public void injectMembers(UpdateContactInfoDialogFragment instance) {
    // All five providers are queried on every call, so injecting the same fragment again reassigns
    // each field from a new round of get calls.
    injectActivityContext(instance, activityContextProvider.get());
    injectAlertDialogWrapper(instance, alertDialogWrapperProvider.get());
    injectFirebaseAnalyticsService(instance, firebaseAnalyticsServiceProvider.get());
    injectNavController(instance, navControllerProvider.get());
    injectUpdateContactInfoService(instance, updateContactInfoServiceProvider.get());
  }

  public static void injectActivityContext(UpdateContactInfoDialogFragment instance,
      Context activityContext) {
    instance.activityContext = activityContext;
  }

  public static void injectAlertDialogWrapper(UpdateContactInfoDialogFragment instance,
      AlertDialogWrapper alertDialogWrapper) {
    instance.alertDialogWrapper = alertDialogWrapper;
  }

  public static void injectFirebaseAnalyticsService(UpdateContactInfoDialogFragment instance,
      FirebaseAnalyticsService firebaseAnalyticsService) {
    instance.firebaseAnalyticsService = firebaseAnalyticsService;
  }

  public static void injectNavController(UpdateContactInfoDialogFragment instance,
      NavController navController) {
    // Overwrites any previous navController, so a later call replaces the one set during
    // injection.
    instance.navController = navController;
  }

  public static void injectUpdateContactInfoService(UpdateContactInfoDialogFragment instance,
      UpdateContactInfoService updateContactInfoService) {
    instance.updateContactInfoService = updateContactInfoService;
  }
}
