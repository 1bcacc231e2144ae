/*
 * Holds the single required navigation argument of the device-offline dialog: a
 * ParcelizableListener stored under the key onOkButtonTap in a raw HashMap. fromBundle and
 * fromSavedStateHandle read and validate it, toBundle and toSavedStateHandle write it back, and
 * the nested Builder creates or copies instances. Every entry path rejects a missing or null
 * listener with IllegalArgumentException, so a built or parsed instance always holds a non-null
 * value.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener;

import java.io.Serializable;
import java.util.HashMap;

public class DeviceOfflineDialogFragmentArgs implements NavArgs {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private DeviceOfflineDialogFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private DeviceOfflineDialogFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's entries, so later builder changes do not affect this instance.
        this.arguments.putAll(argumentsMap);
    }

    public static DeviceOfflineDialogFragmentArgs fromBundle(Bundle bundle) {
        DeviceOfflineDialogFragmentArgs __result = new DeviceOfflineDialogFragmentArgs();
        // Sets the class loader before reading so the Bundle can unmarshal the app's
        // ParcelizableListener class.
        bundle.setClassLoader(DeviceOfflineDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("onOkButtonTap")) {
            // The check depends only on ParcelizableListener's declared interfaces. If it
            // implements neither Parcelable nor Serializable, every call with the key present ends
            // in UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || Serializable.class
                    .isAssignableFrom(ParcelizableListener.class)) {
                // Bundle.get returns Object, so the cast throws ClassCastException if the key
                // holds a value of another type.
                ParcelizableListener onOkButtonTap = (ParcelizableListener) bundle.get("onOkButtonTap");
                if (onOkButtonTap == null) {
                    throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("onOkButtonTap", onOkButtonTap);
            } else {
                throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"onOkButtonTap\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static DeviceOfflineDialogFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        DeviceOfflineDialogFragmentArgs __result = new DeviceOfflineDialogFragmentArgs();
        // Unlike fromBundle, this path neither sets a class loader nor checks the listener's
        // serializable type; it only casts and null-checks.
        if (savedStateHandle.contains("onOkButtonTap")) {
            ParcelizableListener onOkButtonTap = (ParcelizableListener) savedStateHandle.get("onOkButtonTap");
            if (onOkButtonTap == null) {
                throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("onOkButtonTap", onOkButtonTap);
        } else {
            throw new IllegalArgumentException("Required argument \"onOkButtonTap\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public ParcelizableListener getOnOkButtonTap() {
        // Returns null only if the key is absent, which the factory methods and the Builder
        // prevent.
        return (ParcelizableListener) arguments.get("onOkButtonTap");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // If the key were absent, an empty Bundle would be returned rather than an exception
        // thrown.
        if (arguments.containsKey("onOkButtonTap")) {
            ParcelizableListener onOkButtonTap = (ParcelizableListener) arguments.get("onOkButtonTap");
            // Parcelable is preferred over Serializable. The null clause routes a null value to
            // putParcelable, where casting null succeeds.
            if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onOkButtonTap == null) {
                __result.putParcelable("onOkButtonTap", Parcelable.class.cast(onOkButtonTap));
            } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
                __result.putSerializable("onOkButtonTap", Serializable.class.cast(onOkButtonTap));
            } else {
                throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("onOkButtonTap")) {
            ParcelizableListener onOkButtonTap = (ParcelizableListener) arguments.get("onOkButtonTap");
            if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onOkButtonTap == null) {
                // Uses the same branch order as toBundle and stores the listener under the same
                // key, so fromSavedStateHandle can read it back.
                __result.set("onOkButtonTap", Parcelable.class.cast(onOkButtonTap));
            } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
                __result.set("onOkButtonTap", Serializable.class.cast(onOkButtonTap));
            } else {
                throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DeviceOfflineDialogFragmentArgs that = (DeviceOfflineDialogFragmentArgs) object;
        // Two instances are equal only if both have or both lack the key and their listeners are
        // equal by the listener's own equals. Two nulls count as equal.
        if (arguments.containsKey("onOkButtonTap") != that.arguments.containsKey("onOkButtonTap")) {
            return false;
        }
        if (getOnOkButtonTap() != null ? !getOnOkButtonTap().equals(that.getOnOkButtonTap()) : that.getOnOkButtonTap() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a listener whose hashCode is 5 gives 31 * 1 + 5 = 36, and a null listener gives
        // 31.
        result = 31 * result + (getOnOkButtonTap() != null ? getOnOkButtonTap().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeviceOfflineDialogFragmentArgs{"
                + "onOkButtonTap=" + getOnOkButtonTap()
                + "}";
    }

    /**
     * A mutable builder with its own map. build() copies that map into a new instance, so one
     * builder can produce several independent instances.
     */
    public static final class Builder {
        @SuppressWarnings("unchecked")
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(DeviceOfflineDialogFragmentArgs original) {
            // Copies the original's entries, so setters on this builder leave the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(ParcelizableListener onOkButtonTap) {
            if (onOkButtonTap == null) {
                throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("onOkButtonTap", onOkButtonTap);
        }

        public DeviceOfflineDialogFragmentArgs build() {
            DeviceOfflineDialogFragmentArgs result = new DeviceOfflineDialogFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setOnOkButtonTap(ParcelizableListener onOkButtonTap) {
            // Rejects null with IllegalArgumentException, matching the constructor, so the builder
            // never holds a null listener.
            if (onOkButtonTap == null) {
                throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("onOkButtonTap", onOkButtonTap);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ParcelizableListener getOnOkButtonTap() {
            return (ParcelizableListener) arguments.get("onOkButtonTap");
        }
    }
}
