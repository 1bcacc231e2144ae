/*
 * Fills three fields of an AppOutOfDateDialogFragment: an alert dialog builder factory, the
 * hosting FragmentActivity and a NavController. Each injectMembers call reads each of the three
 * providers once and assigns the values through static setters in that fixed order. Because the
 * setters write the fields directly, the fragment's fields must be visible to this class. The
 * static setters also allow a single field to be set on its own.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppOutOfDateDialogFragment_MembersInjector implements MembersInjector<AppOutOfDateDialogFragment> {
  private final Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider;

  /**
   * Supplied by the component rather than looked up by the fragment, so the fragment holds
   * whatever activity this provider returns at injection time.
   */
  private final Provider<FragmentActivity> fragmentActivityProvider;

  /**
   * Read once per injectMembers call, so later changes in what the provider would return do not
   * reach a fragment that was already injected.
   */
  private final Provider<NavController> navControllerProvider;

  public AppOutOfDateDialogFragment_MembersInjector(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<NavController> navControllerProvider) {
    this.alertDialogBuilderFactoryProvider = alertDialogBuilderFactoryProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
    this.navControllerProvider = navControllerProvider;
  }

  public static MembersInjector<AppOutOfDateDialogFragment> create(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<FragmentActivity> fragmentActivityProvider,
      Provider<NavController> navControllerProvider) {
    return new AppOutOfDateDialogFragment_MembersInjector(alertDialogBuilderFactoryProvider, fragmentActivityProvider, navControllerProvider);
  }

  @Override
  public void injectMembers(AppOutOfDateDialogFragment instance) {
    injectAlertDialogBuilderFactory(instance, alertDialogBuilderFactoryProvider.get());
    injectFragmentActivity(instance, fragmentActivityProvider.get());
    injectNavController(instance, navControllerProvider.get());
  }

  public static void injectAlertDialogBuilderFactory(AppOutOfDateDialogFragment instance,
      AlertDialogBuilderFactory alertDialogBuilderFactory) {
    instance.alertDialogBuilderFactory = alertDialogBuilderFactory;
  }

  public static void injectFragmentActivity(AppOutOfDateDialogFragment instance,
      FragmentActivity fragmentActivity) {
    instance.fragmentActivity = fragmentActivity;
  }

  public static void injectNavController(AppOutOfDateDialogFragment instance,
      NavController navController) {
    instance.navController = navController;
  }
}
