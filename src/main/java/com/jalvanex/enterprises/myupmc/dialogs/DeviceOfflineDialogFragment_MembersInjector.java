/*
 * Injects a DeviceOfflineDialogFragment's two fields, an AlertDialogBuilderFactory and a
 * StartupGraphArgsForwarder. Each value is pulled from a provider stored at construction and
 * written through a static setter.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import com.jalvanex.enterprises.myupmc.dagger.forwarders.StartupGraphArgsForwarder;
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceOfflineDialogFragment_MembersInjector implements MembersInjector<DeviceOfflineDialogFragment> {
  private final Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider;

  private final Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider;

  public DeviceOfflineDialogFragment_MembersInjector(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider) {
    this.alertDialogBuilderFactoryProvider = alertDialogBuilderFactoryProvider;
    this.startupGraphArgsForwarderProvider = startupGraphArgsForwarderProvider;
  }

  // This static factory returns a new injector. Its parameters go positionally to the constructor
  // in the same order.
  public static MembersInjector<DeviceOfflineDialogFragment> create(
      Provider<AlertDialogBuilderFactory> alertDialogBuilderFactoryProvider,
      Provider<StartupGraphArgsForwarder> startupGraphArgsForwarderProvider) {
    return new DeviceOfflineDialogFragment_MembersInjector(alertDialogBuilderFactoryProvider, startupGraphArgsForwarderProvider);
  }

  @Override
  public void injectMembers(DeviceOfflineDialogFragment instance) {
    // The dialog builder factory is set before the args forwarder. A provider that throws leaves
    // the later field unassigned.
    injectAlertDialogBuilderFactory(instance, alertDialogBuilderFactoryProvider.get());
    injectStartupGraphArgsForwarder(instance, startupGraphArgsForwarderProvider.get());
  }

  // The static setters assign the package-visible field directly, so a caller can set a dependency
  // without a provider, and no null check is made.
  public static void injectAlertDialogBuilderFactory(DeviceOfflineDialogFragment instance,
      AlertDialogBuilderFactory alertDialogBuilderFactory) {
    instance.alertDialogBuilderFactory = alertDialogBuilderFactory;
  }

  public static void injectStartupGraphArgsForwarder(DeviceOfflineDialogFragment instance,
      StartupGraphArgsForwarder startupGraphArgsForwarder) {
    instance.startupGraphArgsForwarder = startupGraphArgsForwarder;
  }
}
