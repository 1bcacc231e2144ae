/*
 * Holds the single required navigation argument of the terms-and-conditions offline dialog: a
 * ParcelizableListener stored under the key "onOkButtonTap". fromBundle and fromSavedStateHandle
 * read that key, reject a missing or null value with IllegalArgumentException, and store the value
 * in the private map. toBundle and toSavedStateHandle write the value back under the same key.
 * Builder copies or creates the map and null-checks every setter, so any instance it builds holds
 * a non-null listener. equals, hashCode and toString depend only on that one value.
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

public class TermsAndConditionsOfflineDialogFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The only key ever stored is "onOkButtonTap", and every read
   * casts its value back to ParcelizableListener.
   */
  private final HashMap arguments = new HashMap();

  private TermsAndConditionsOfflineDialogFragmentArgs() {
  }

  private TermsAndConditionsOfflineDialogFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this instance's own map, so the builder can be changed
    // afterwards without affecting what it built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TermsAndConditionsOfflineDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TermsAndConditionsOfflineDialogFragmentArgs __result = new TermsAndConditionsOfflineDialogFragmentArgs();
    // Sets the class loader so the listener stored in the bundle can be unmarshalled with this
    // app's classes.
    bundle.setClassLoader(TermsAndConditionsOfflineDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("onOkButtonTap")) {
      // The outcome is fixed by ParcelizableListener's declaration. Either this branch runs on
      // every call, or every bundle that has the key throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
        ParcelizableListener onOkButtonTap;
        // A key that is present but holds null is rejected just below, so a null listener never
        // reaches the map.
        onOkButtonTap = (ParcelizableListener) bundle.get("onOkButtonTap");
        if (onOkButtonTap == null) {
          throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("onOkButtonTap", onOkButtonTap);
      } else  {
        throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default, so a bundle without the key cannot produce an instance at
      // all.
      throw new IllegalArgumentException("Required argument \"onOkButtonTap\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TermsAndConditionsOfflineDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TermsAndConditionsOfflineDialogFragmentArgs __result = new TermsAndConditionsOfflineDialogFragmentArgs();
    // Applies the same presence and null checks as fromBundle, but has no class-loader step and no
    // Parcelable/Serializable type check.
    if (savedStateHandle.contains("onOkButtonTap")) {
      ParcelizableListener onOkButtonTap;
      onOkButtonTap = (ParcelizableListener) savedStateHandle.get("onOkButtonTap");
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
  public ParcelizableListener getOnOkButtonTap() {
    // Non-null for every instance made by the factories or the Builder, since each of them rejects
    // null before storing.
    return (ParcelizableListener) arguments.get("onOkButtonTap");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("onOkButtonTap")) {
      ParcelizableListener onOkButtonTap = (ParcelizableListener) arguments.get("onOkButtonTap");
      // Parcelable is preferred. The null clause would only apply to a null value, which the
      // factories and the Builder never store.
      if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onOkButtonTap == null) {
        __result.putParcelable("onOkButtonTap", (Parcelable) Parcelable.class.cast(onOkButtonTap));
      } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
        // Reached only when ParcelizableListener is not Parcelable.
        __result.putSerializable("onOkButtonTap", (Serializable) Serializable.class.cast(onOkButtonTap));
      } else  {
        throw new UnsupportedOperationException(ParcelizableListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle under the same key, so the returned handle can be read back by
    // fromSavedStateHandle.
    if (arguments.containsKey("onOkButtonTap")) {
      ParcelizableListener onOkButtonTap = (ParcelizableListener) arguments.get("onOkButtonTap");
      if (Parcelable.class.isAssignableFrom(ParcelizableListener.class) || onOkButtonTap == null) {
        __result.set("onOkButtonTap", (Parcelable) Parcelable.class.cast(onOkButtonTap));
      } else if (Serializable.class.isAssignableFrom(ParcelizableListener.class)) {
        __result.set("onOkButtonTap", (Serializable) Serializable.class.cast(onOkButtonTap));
      } else  {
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
    TermsAndConditionsOfflineDialogFragmentArgs that = (TermsAndConditionsOfflineDialogFragmentArgs) object;
    // Compares key presence first, then the values with equals, so two instances holding equal
    // listeners compare equal even if they are different objects.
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
    // Starts at 1 and folds in the single value with a factor of 31, consistent with equals. For
    // example, a listener with hash 5 gives 31 * 1 + 5 = 36, and a null value gives 31.
    result = 31 * result + (getOnOkButtonTap() != null ? getOnOkButtonTap().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TermsAndConditionsOfflineDialogFragmentArgs{"
        + "onOkButtonTap=" + getOnOkButtonTap()
        + "}";
  }

  /**
   * Starts either from an existing instance's entries or from a listener. It keeps a map of its
   * own, so setters called after build() leave built instances unchanged.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(TermsAndConditionsOfflineDialogFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ParcelizableListener onOkButtonTap) {
      // The explicit check is needed because @NonNull is not enforced at run time for Java
      // callers.
      if (onOkButtonTap == null) {
        throw new IllegalArgumentException("Argument \"onOkButtonTap\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOkButtonTap", onOkButtonTap);
    }

    @NonNull
    public TermsAndConditionsOfflineDialogFragmentArgs build() {
      TermsAndConditionsOfflineDialogFragmentArgs result = new TermsAndConditionsOfflineDialogFragmentArgs(arguments);
      return result;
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
    public ParcelizableListener getOnOkButtonTap() {
      return (ParcelizableListener) arguments.get("onOkButtonTap");
    }
  }
}
