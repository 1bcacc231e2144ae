package com.jalvanex.enterprises.myupmc.dialogs;

/**
 * Hilt contract the component implements to inject the offline dialog fragment.
 */
public interface DeviceOfflineDialogFragment_GeneratedInjector {
  void injectDeviceOfflineDialogFragment(DeviceOfflineDialogFragment deviceOfflineDialogFragment);
}
