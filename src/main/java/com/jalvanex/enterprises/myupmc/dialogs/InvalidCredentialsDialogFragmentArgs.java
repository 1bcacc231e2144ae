/*
 * Holds the two listener arguments a navigation destination receives, keyed by "onCallButtonTap"
 * and "onOkButtonTap", in one raw map that every method reads. Instances come from fromBundle or
 * fromSavedStateHandle, or from the nested Builder. Both readers check both keys and throw when
 * either is missing or null, and the Builder rejects nulls up front. toBundle and
 * toSavedStateHandle write the same key names back, so reading a Bundle and writing it again keeps
 * the names. The getters, equals, hashCode and toString all go through the map, so a new argument
 * needs its key handled in each of these methods.
 */
package com.jalvanex.enterprises.myupmc.dialogs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener;

import java.io.Serializable;
import java.util.HashMap;

public class InvalidCredentialsDialogFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Each creation path shown stores both keys with non-null
   * values, which is what lets the getters be marked non-null.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which fill the map themselves.
   */
  private InvalidCredentialsDialogFragmentArgs() {
  }

  /**
   * Copies the entries so the new instance does not share the Builder's map, and later Builder
   * setter calls leave it unchanged.
   */
  private InvalidCredentialsDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InvalidCredentialsDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InvalidCredentialsDialogFragmentArgs __result = new InvalidCredentialsDialogFragmentArgs();
    // Set before any value is read so the Bundle can find the app's own listener class when it
    // unparcels the stored value.
    bundle.setClassLoader(InvalidCredentialsDialogFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both end in IllegalArgumentException, with different
    // messages. Only a present non-null value is stored.
    if (bundle.containsKey("onCallButtonTap")) {
      // Checks the declared type, not the value: unless ParcelizableListener is Parcelable or
      // Serializable, the read is refused with UnsupportedOperationException before this key is
      // fetched.
      if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
        ParcelizableListener onCallButtonTap = (ParcelizableListener) bundle.get("onCallButtonTap");
        if (onCallButtonTap == null) {
          throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("onCallButtonTap", onCallButtonTap);
      } else {
        throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"onCallButtonTap\" is missing and does not have an android:defaultValue");
    }
    // Read only after onCallButtonTap succeeds, so a Bundle missing both keys reports
    // onCallButtonTap.
    if (bundle.containsKey("onOkButtonTap")) {
      if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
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

  @NonNull
  @SuppressWarnings("unchecked")
  public static InvalidCredentialsDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Unlike fromBundle, casts the stored value directly without the Parcelable or Serializable
    // type check. The missing-key and null rules are the same.
    InvalidCredentialsDialogFragmentArgs __result = new InvalidCredentialsDialogFragmentArgs();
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
  @NonNull
  public ParcelizableListener getOnCallButtonTap() {
    // Returns the stored listener reference itself, not a copy.
    return (ParcelizableListener) arguments.get("onCallButtonTap");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ParcelizableListener getOnOkButtonTap() {
    return (ParcelizableListener) arguments.get("onOkButtonTap");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Starts empty and adds only keys present in the map, so an absent key stays absent instead of
    // being stored as null.
    Bundle __result = new Bundle();
    if (arguments.containsKey("onCallButtonTap")) {
      ParcelizableListener onCallButtonTap = (ParcelizableListener) arguments.get("onCallButtonTap");
      // Picks the Bundle method by the declared type, and Parcelable wins when both interfaces
      // apply. A null value also takes the Parcelable branch because casting null succeeds.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but stores through SavedStateHandle.set, with the same key names and the
    // same Parcelable-first choice.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    // The exact-class check means an instance of a subclass never compares equal.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InvalidCredentialsDialogFragmentArgs that = (InvalidCredentialsDialogFragmentArgs) object;
    // Key presence is compared before values so that a missing key and a key mapped to null are
    // told apart; the value check alone treats both as null.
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

  @Override
  public int hashCode() {
    // Combines the two listener hash codes in a fixed order with multiplier 31, counting null as
    // 0. For hash codes 2 and 3 the result is 31 * (31 * 1 + 2) + 3 = 1026; with both null it is
    // 961. It ignores key presence, which still gives equal objects equal hashes.
    int result = 1;
    result = 31 * result + (getOnCallButtonTap() != null ? getOnCallButtonTap().hashCode() : 0);
    result = 31 * result + (getOnOkButtonTap() != null ? getOnOkButtonTap().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows each listener through its own toString.
    return "InvalidCredentialsDialogFragmentArgs{"
        + "onCallButtonTap=" + getOnCallButtonTap()
        + ", onOkButtonTap=" + getOnOkButtonTap()
        + "}";
  }

  /**
   * Mutable counterpart for creating or altering arguments. build copies its map, so one Builder
   * can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's entries. The listener references are shared, not copied.
     */
    public Builder(InvalidCredentialsDialogFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both listeners are required. onCallButtonTap is stored before onOkButtonTap is checked, but
     * a null second argument still throws, so no half-filled Builder is returned.
     */
    public Builder(@NonNull ParcelizableListener onCallButtonTap, @NonNull ParcelizableListener onOkButtonTap) {
      if (onCallButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onCallButtonTap", onCallButtonTap);
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
    }

    @NonNull
    public InvalidCredentialsDialogFragmentArgs build() {
      InvalidCredentialsDialogFragmentArgs result = new InvalidCredentialsDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOnCallButtonTap(@NonNull ParcelizableListener onCallButtonTap) {
      if (onCallButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onCallButtonTap", onCallButtonTap);
      return this;
    }

    @NonNull
    public Builder setOnOkButtonTap(@NonNull ParcelizableListener onOkButtonTap) {
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnCallButtonTap() {
      // Reads the Builder's own map, so it reflects setter calls made since construction.
      return (ParcelizableListener) arguments.get("onCallButtonTap");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnOkButtonTap() {
      return (ParcelizableListener) arguments.get("onOkButtonTap");
    }
  }
}
