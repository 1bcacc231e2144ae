/*
 * Carries the two required arguments of the auth-service-offline dialog, a listener for the call
 * button and one for the OK button, in a single map keyed by onCallButtonTap and onOkButtonTap.
 * Values enter through fromBundle, fromSavedStateHandle or the Builder, and each of these rejects
 * a missing or null listener with IllegalArgumentException. Values leave through the getters,
 * toBundle or toSavedStateHandle. The declared ParcelizableListener type, not the runtime object,
 * decides whether a listener is written as a Parcelable or a Serializable. equals and hashCode
 * compare only the two listeners.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener;

import java.io.Serializable;
import java.util.HashMap;

public class AuthServiceOfflineDialogFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to listener. The constructors only copy into it and no method
   * removes from it, so every instance returned by fromBundle, fromSavedStateHandle or the Builder
   * holds both keys.
   */
  private final HashMap arguments = new HashMap();

  private AuthServiceOfflineDialogFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to a Builder do not alter an instance it has already
   * built.
   */
  @SuppressWarnings("unchecked")
  private AuthServiceOfflineDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AuthServiceOfflineDialogFragmentArgs fromBundle(Bundle bundle) {
    AuthServiceOfflineDialogFragmentArgs __result = new AuthServiceOfflineDialogFragmentArgs();
    // The bundle needs this class's loader to rebuild a listener stored as a Parcelable of an
    // app-defined class; without it, unparceling may fail to find the class.
    bundle.setClassLoader(AuthServiceOfflineDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("onCallButtonTap")) {
      // This test looks only at the declared ParcelizableListener type, so in a given build it
      // either always passes or always throws, whatever the bundle holds.
      if (!Parcelable.class.isAssignableFrom(ParcelizableListener.class) && !Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
        throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Yields null when the key maps to null, and the next check turns that into an
      // IllegalArgumentException.
      ParcelizableListener onCallButtonTap = (ParcelizableListener) bundle.get("onCallButtonTap");
      if (onCallButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("onCallButtonTap", onCallButtonTap);
    } else {
      // A bundle lacking either key is rejected, since neither argument has a fallback value.
      // onCallButtonTap is checked first, so a bundle missing both keys reports that one.
      throw new IllegalArgumentException("Required argument \"onCallButtonTap\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("onOkButtonTap")) {
      if (!Parcelable.class.isAssignableFrom(ParcelizableListener.class) && !Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
        throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ParcelizableListener onOkButtonTap = (ParcelizableListener) bundle.get("onOkButtonTap");
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("onOkButtonTap", onOkButtonTap);
    } else {
      throw new IllegalArgumentException("Required argument \"onOkButtonTap\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Follows fromBundle but reads from a SavedStateHandle, with no class-loader step and no
   * Parcelable-or-Serializable type test; only the presence and non-null checks remain.
   */
  @SuppressWarnings("unchecked")
  public static AuthServiceOfflineDialogFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    AuthServiceOfflineDialogFragmentArgs __result = new AuthServiceOfflineDialogFragmentArgs();
    if (savedStateHandle.contains("onCallButtonTap")) {
      ParcelizableListener onCallButtonTap = (ParcelizableListener) savedStateHandle.get("onCallButtonTap");
      if (onCallButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("onCallButtonTap", onCallButtonTap);
    } else {
      throw new IllegalArgumentException("Required argument \"onCallButtonTap\" is missing and does not have an android:defaultValue");
    }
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
  public ParcelizableListener getOnCallButtonTap() {
    return (ParcelizableListener) arguments.get("onCallButtonTap");
  }

  @SuppressWarnings("unchecked")
  public ParcelizableListener getOnOkButtonTap() {
    return (ParcelizableListener) arguments.get("onOkButtonTap");
  }

  /**
   * Writes each listener present in the map back under the same key. The Bundle starts empty, so a
   * key absent from the map is also absent from the result.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("onCallButtonTap")) {
      ParcelizableListener onCallButtonTap = (ParcelizableListener) arguments.get("onCallButtonTap");
      // A null value takes the Parcelable branch, because casting null succeeds for any type.
      // Otherwise the declared type chooses putParcelable over putSerializable, and a type that is
      // neither throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onCallButtonTap == null) {
        __result.putParcelable("onCallButtonTap", (Parcelable) Parcelable.class.cast(onCallButtonTap));
      } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
        __result.putSerializable("onCallButtonTap", (Serializable) Serializable.class.cast(onCallButtonTap));
      } else {
        throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("onOkButtonTap")) {
      ParcelizableListener onOkButtonTap = (ParcelizableListener) arguments.get("onOkButtonTap");
      if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onOkButtonTap == null) {
        __result.putParcelable("onOkButtonTap", (Parcelable) Parcelable.class.cast(onOkButtonTap));
      } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
        __result.putSerializable("onOkButtonTap", (Serializable) Serializable.class.cast(onOkButtonTap));
      } else {
        throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Chooses the same branch as toBundle, but stores each value in a new SavedStateHandle through
   * set, so fromSavedStateHandle can read the result back.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("onCallButtonTap")) {
      ParcelizableListener onCallButtonTap = (ParcelizableListener) arguments.get("onCallButtonTap");
      if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onCallButtonTap == null) {
        __result.set("onCallButtonTap", (Parcelable) Parcelable.class.cast(onCallButtonTap));
      } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
        __result.set("onCallButtonTap", (Serializable) Serializable.class.cast(onCallButtonTap));
      } else {
        throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("onOkButtonTap")) {
      ParcelizableListener onOkButtonTap = (ParcelizableListener) arguments.get("onOkButtonTap");
      if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onOkButtonTap == null) {
        __result.set("onOkButtonTap", (Parcelable) Parcelable.class.cast(onOkButtonTap));
      } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
        __result.set("onOkButtonTap", (Serializable) Serializable.class.cast(onOkButtonTap));
      } else {
        throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Two instances are equal when, for each key, both hold it or both lack it, and the stored
   * listeners are equal by their own equals, with two nulls counting as equal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AuthServiceOfflineDialogFragmentArgs that = (AuthServiceOfflineDialogFragmentArgs) object;
    if (arguments.containsKey("onCallButtonTap") != that.arguments.containsKey("onCallButtonTap")) {
      return false;
    }
    if (getOnCallButtonTap() != null ? !getOnCallButtonTap().equals(that.getOnCallButtonTap()) : that.getOnCallButtonTap() != null) {
      return false;
    }
    if (arguments.containsKey("onOkButtonTap") != that.arguments.containsKey("onOkButtonTap")) {
      return false;
    }
    if (getOnOkButtonTap() != null ? !getOnOkButtonTap().equals(that.getOnOkButtonTap()) : that.getOnOkButtonTap() != null) {
      return false;
    }
    return true;
  }

  /**
   * Combines the two listener hashes with the multiplier 31, using 0 for null. Both null gives 31
   * * (31 * 1 + 0) + 0 = 961, and hashes a and b give 961 + 31a + b, so swapping the two listeners
   * usually changes the hash.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOnCallButtonTap() != null ? getOnCallButtonTap().hashCode() : 0);
    result = 31 * result + (getOnOkButtonTap() != null ? getOnOkButtonTap().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AuthServiceOfflineDialogFragmentArgs{"
        + "onCallButtonTap=" + getOnCallButtonTap()
        + ", onOkButtonTap=" + getOnOkButtonTap()
        + "}";
  }

  /**
   * Assembles an argument set by hand. Each setter rejects null with IllegalArgumentException and
   * returns the same Builder, so calls can be chained before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so overriding one listener leaves the
     * original untouched.
     */
    @SuppressWarnings("unchecked")
    public Builder(AuthServiceOfflineDialogFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(ParcelizableListener onCallButtonTap,
        ParcelizableListener onOkButtonTap) {
      // The call listener is stored before the OK listener is checked, but a null OK listener
      // still throws, so no Builder is returned in that case.
      if (onCallButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onCallButtonTap", onCallButtonTap);
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
    }

    /**
     * Each build hands a fresh copy of the map to the new instance, so one Builder can produce
     * several independent argument sets.
     */
    public AuthServiceOfflineDialogFragmentArgs build() {
      AuthServiceOfflineDialogFragmentArgs result = new AuthServiceOfflineDialogFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setOnCallButtonTap(ParcelizableListener onCallButtonTap) {
      if (onCallButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onCallButtonTap", onCallButtonTap);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setOnOkButtonTap(ParcelizableListener onOkButtonTap) {
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ParcelizableListener getOnCallButtonTap() {
      return (ParcelizableListener) arguments.get("onCallButtonTap");
    }

    @SuppressWarnings("unchecked")
    public ParcelizableListener getOnOkButtonTap() {
      return (ParcelizableListener) arguments.get("onOkButtonTap");
    }
  }
}
