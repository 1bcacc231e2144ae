/*
 * Carries the two listener arguments of the unknown error dialog between navigation Bundles,
 * SavedStateHandles and code. fromBundle and fromSavedStateHandle read both keys into a private
 * map and throw if either key is absent or null. toBundle and toSavedStateHandle write them back
 * as Parcelable or Serializable, depending on what ParcelizableListener implements. The Builder
 * makes new instances or edited copies and also rejects null, so every instance holds both keys
 * with non-null values.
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

/**
 * Navigation arguments for the unknown error dialog: the listeners run when
 * the call button and the OK button are tapped.
 */
public class UnknownErrorDialogFragmentArgs implements NavArgs {
  /**
   * Maps "onCallButtonTap" and "onOkButtonTap" to ParcelizableListener values; the map is raw, so
   * each getter casts on the way out.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle and fromSavedStateHandle, which fill the map with both keys before
   * returning or else throw.
   */
  private UnknownErrorDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private UnknownErrorDialogFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so later setter calls on a Builder
    // do not reach an instance it already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UnknownErrorDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UnknownErrorDialogFragmentArgs __result = new UnknownErrorDialogFragmentArgs();
    // Sets the app class loader before any read, so the bundle can unmarshal the app's own
    // listener classes; without it, reading a custom Parcelable can fail to find its class.
    bundle.setClassLoader(UnknownErrorDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("onCallButtonTap")) {
      // Checks the declared listener type at run time and throws before reading if it is neither
      // Parcelable nor Serializable; enums pass, as every enum is Serializable.
      if (!Parcelable.class.isAssignableFrom(ParcelizableListener.class) && !Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
        throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns whatever is stored; a value of another type under this key fails here
      // with ClassCastException, not IllegalArgumentException.
      ParcelizableListener onCallButtonTap = (ParcelizableListener) bundle.get("onCallButtonTap");
      // A key that is present with a null value is rejected just like a missing key, which keeps
      // the non-null contract of the getters.
      if (onCallButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onCallButtonTap\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("onCallButtonTap", onCallButtonTap);
    } else {
      throw new IllegalArgumentException("Required argument \"onCallButtonTap\" is missing and does not have an android:defaultValue");
    }
    // Checked only after onCallButtonTap succeeds, so a bundle missing both keys reports only
    // onCallButtonTap.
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

  @NonNull
  @SuppressWarnings("unchecked")
  public static UnknownErrorDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    UnknownErrorDialogFragmentArgs __result = new UnknownErrorDialogFragmentArgs();
    // Same rules as fromBundle: each key must be present and non-null, and onCallButtonTap is
    // checked first.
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
    // Never null on a built instance, because every way of making one stores both keys with
    // non-null values; the @NonNull holds by that rule, not by a check here.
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
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("onCallButtonTap")) {
      ParcelizableListener onCallButtonTap = (ParcelizableListener) arguments.get("onCallButtonTap");
      // Picks the Bundle method from the declared type: putParcelable when ParcelizableListener
      // implements Parcelable, otherwise putSerializable. The null clause would route a null value
      // through putParcelable, since casting null always succeeds.
      if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onCallButtonTap == null) {
        __outBundle.putParcelable("onCallButtonTap", (Parcelable) Parcelable.class.cast(onCallButtonTap));
      } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
        __outBundle.putSerializable("onCallButtonTap", (Serializable) Serializable.class.cast(onCallButtonTap));
      } else {
        // Reached only when the listener type is neither Parcelable nor Serializable, so writing
        // fails the same way reading does in fromBundle.
        throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("onOkButtonTap")) {
      ParcelizableListener onOkButtonTap = (ParcelizableListener) arguments.get("onOkButtonTap");
      if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onOkButtonTap == null) {
        __outBundle.putParcelable("onOkButtonTap", (Parcelable) Parcelable.class.cast(onOkButtonTap));
      } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
        __outBundle.putSerializable("onOkButtonTap", (Serializable) Serializable.class.cast(onOkButtonTap));
      } else {
        throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("onCallButtonTap")) {
      ParcelizableListener onCallButtonTap = (ParcelizableListener) arguments.get("onCallButtonTap");
      if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onCallButtonTap == null) {
        // Same type choice as toBundle; the value goes under the key that fromSavedStateHandle
        // reads back.
        __outSavedStateHandle.set("onCallButtonTap", (Parcelable) Parcelable.class.cast(onCallButtonTap));
      } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
        __outSavedStateHandle.set("onCallButtonTap", (Serializable) Serializable.class.cast(onCallButtonTap));
      } else {
        throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("onOkButtonTap")) {
      ParcelizableListener onOkButtonTap = (ParcelizableListener) arguments.get("onOkButtonTap");
      if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onOkButtonTap == null) {
        __outSavedStateHandle.set("onOkButtonTap", (Parcelable) Parcelable.class.cast(onOkButtonTap));
      } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
        __outSavedStateHandle.set("onOkButtonTap", (Serializable) Serializable.class.cast(onOkButtonTap));
      } else {
        throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    UnknownErrorDialogFragmentArgs that = (UnknownErrorDialogFragmentArgs) object;
    // Compares key presence first, then the values, so two instances are equal only if both
    // listeners are equal under ParcelizableListener.equals.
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
    int result = 1;
    // Combines the hashes with a factor of 31 in call-then-ok order. With listener hash codes 5
    // and 7 the result is 31 * (31 * 1 + 5) + 7 = 1123; swapping them gives 1183, so order
    // matters.
    result = 31 * result + ((getOnCallButtonTap() != null ? getOnCallButtonTap().hashCode() : 0));
    result = 31 * result + ((getOnOkButtonTap() != null ? getOnOkButtonTap().hashCode() : 0));
    return result;
  }

  @Override
  public String toString() {
    return "UnknownErrorDialogFragmentArgs{"
        + "onCallButtonTap=" + getOnCallButtonTap()
        + ", onOkButtonTap=" + getOnOkButtonTap()
        + "}";
  }

  /**
   * Mutable holder for building or editing arguments; setters return this for chaining, and build
   * hands the current map to a new instance, which copies it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UnknownErrorDialogFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ParcelizableListener onCallButtonTap,
        @NonNull ParcelizableListener onOkButtonTap) {
      // onCallButtonTap is checked and stored before onOkButtonTap is checked; if the second check
      // throws, the half-filled builder is never returned.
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
    public UnknownErrorDialogFragmentArgs build() {
      // The constructor copies this map, so a setter called after build affects only later builds.
      UnknownErrorDialogFragmentArgs result = new UnknownErrorDialogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOnCallButtonTap(@NonNull ParcelizableListener onCallButtonTap) {
      // Rejects null so that built instances keep their non-null rule; if this throws, the
      // previous value stays.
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
      // Returns the builder's current value, including any change from a setter since
      // construction.
      return (ParcelizableListener) arguments.get("onCallButtonTap");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParcelizableListener getOnOkButtonTap() {
      return (ParcelizableListener) arguments.get("onOkButtonTap");
    }
  }
}
