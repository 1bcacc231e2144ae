/*
 * Declares a Hilt entry point in FragmentComponent with one method for injecting the fields of a
 * DeviceOfflineDialogFragment.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeviceOfflineDialogFragment_GeneratedInjector {
  void injectDeviceOfflineDialogFragment(DeviceOfflineDialogFragment deviceOfflineDialogFragment);
}
