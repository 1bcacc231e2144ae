/*
 * Carries eight named boolean flags as navigation arguments and converts them between a Bundle, a
 * SavedStateHandle and an argument object that has no setters. All values live in one string-keyed
 * HashMap. fromBundle and fromSavedStateHandle fill every key and use false when a key is absent,
 * while the Builder fills only the keys its setters touch. toBundle and toSavedStateHandle write
 * all eight keys and put false for any missing entry, so a round trip through either form yields a
 * complete instance. The getters, equals, hashCode and toString read through the map and expect
 * each key to be present.
 */
package com.jalvanex.enterprises.myupmc.more;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * NavArgs lets a navigation destination read this type as its arguments. A changed copy has to go
 * through Builder(original). Adding a flag means adding matching blocks to both factories, both
 * converters, equals, hashCode, toString and the Builder, all in the same key order.
 */
public class MoreFragmentArgs implements NavArgs {
  /**
   * Raw map from each flag name to a boxed Boolean, which is why casts and unchecked suppressions
   * appear throughout. No method here changes it once a factory or build() has returned the
   * instance.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two factories, which start from an empty map and then put all eight keys.
   */
  private MoreFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MoreFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads each of the eight keys and stores false for a key missing from the bundle. The result
   * therefore always holds all eight entries, and its getters never meet a missing key. A null
   * bundle throws NullPointerException at the first call made on it.
   */
  @SuppressWarnings("unchecked")
  public static MoreFragmentArgs fromBundle(Bundle bundle) {
    MoreFragmentArgs __result = new MoreFragmentArgs();
    // Gives the bundle this class's loader for unparcelling before any key is read.
    bundle.setClassLoader(MoreFragmentArgs.class.getClassLoader());
    // Each block follows the same pattern: a present key copies its value and an absent key stores
    // false. Example: a bundle holding only navigateToLetters=true yields navigateToLetters true
    // and the other seven false.
    if (bundle.containsKey("navigateToBillingCenter")) {
      boolean navigateToBillingCenter;
      navigateToBillingCenter = bundle.getBoolean("navigateToBillingCenter");
      __result.arguments.put("navigateToBillingCenter", navigateToBillingCenter);
    } else {
      __result.arguments.put("navigateToBillingCenter", false);
    }
    if (bundle.containsKey("navigateToEstimates")) {
      boolean navigateToEstimates;
      navigateToEstimates = bundle.getBoolean("navigateToEstimates");
      __result.arguments.put("navigateToEstimates", navigateToEstimates);
    } else {
      __result.arguments.put("navigateToEstimates", false);
    }
    if (bundle.containsKey("navigateToFamilyAccess")) {
      boolean navigateToFamilyAccess;
      navigateToFamilyAccess = bundle.getBoolean("navigateToFamilyAccess");
      __result.arguments.put("navigateToFamilyAccess", navigateToFamilyAccess);
    } else {
      __result.arguments.put("navigateToFamilyAccess", false);
    }
    if (bundle.containsKey("navigateToFindLocations")) {
      boolean navigateToFindLocations;
      navigateToFindLocations = bundle.getBoolean("navigateToFindLocations");
      __result.arguments.put("navigateToFindLocations", navigateToFindLocations);
    } else {
      __result.arguments.put("navigateToFindLocations", false);
    }
    if (bundle.containsKey("navigateToHealthPlan")) {
      boolean navigateToHealthPlan;
      navigateToHealthPlan = bundle.getBoolean("navigateToHealthPlan");
      __result.arguments.put("navigateToHealthPlan", navigateToHealthPlan);
    } else {
      __result.arguments.put("navigateToHealthPlan", false);
    }
    if (bundle.containsKey("navigateToLetters")) {
      boolean navigateToLetters;
      navigateToLetters = bundle.getBoolean("navigateToLetters");
      __result.arguments.put("navigateToLetters", navigateToLetters);
    } else {
      __result.arguments.put("navigateToLetters", false);
    }
    if (bundle.containsKey("navigateToXealth")) {
      boolean navigateToXealth;
      navigateToXealth = bundle.getBoolean("navigateToXealth");
      __result.arguments.put("navigateToXealth", navigateToXealth);
    } else {
      __result.arguments.put("navigateToXealth", false);
    }
    if (bundle.containsKey("redirectInterceptDialog")) {
      boolean redirectInterceptDialog;
      redirectInterceptDialog = bundle.getBoolean("redirectInterceptDialog");
      __result.arguments.put("redirectInterceptDialog", redirectInterceptDialog);
    } else {
      __result.arguments.put("redirectInterceptDialog", false);
    }
    return __result;
  }

  /**
   * Same key-by-key defaulting as fromBundle, but reading from a SavedStateHandle instead. The
   * result again holds all eight keys.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static MoreFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MoreFragmentArgs __result = new MoreFragmentArgs();
    if (savedStateHandle.contains("navigateToBillingCenter")) {
      boolean navigateToBillingCenter;
      // The Boolean from get is unboxed into a primitive. A key that is present but holds null
      // throws NullPointerException here, and a value of another type throws ClassCastException.
      // Only an absent key falls back to false.
      navigateToBillingCenter = savedStateHandle.<Boolean>get("navigateToBillingCenter");
      __result.arguments.put("navigateToBillingCenter", navigateToBillingCenter);
    } else {
      __result.arguments.put("navigateToBillingCenter", false);
    }
    if (savedStateHandle.contains("navigateToEstimates")) {
      boolean navigateToEstimates;
      navigateToEstimates = savedStateHandle.<Boolean>get("navigateToEstimates");
      __result.arguments.put("navigateToEstimates", navigateToEstimates);
    } else {
      __result.arguments.put("navigateToEstimates", false);
    }
    if (savedStateHandle.contains("navigateToFamilyAccess")) {
      boolean navigateToFamilyAccess;
      navigateToFamilyAccess = savedStateHandle.<Boolean>get("navigateToFamilyAccess");
      __result.arguments.put("navigateToFamilyAccess", navigateToFamilyAccess);
    } else {
      __result.arguments.put("navigateToFamilyAccess", false);
    }
    if (savedStateHandle.contains("navigateToFindLocations")) {
      boolean navigateToFindLocations;
      navigateToFindLocations = savedStateHandle.<Boolean>get("navigateToFindLocations");
      __result.arguments.put("navigateToFindLocations", navigateToFindLocations);
    } else {
      __result.arguments.put("navigateToFindLocations", false);
    }
    if (savedStateHandle.contains("navigateToHealthPlan")) {
      boolean navigateToHealthPlan;
      navigateToHealthPlan = savedStateHandle.<Boolean>get("navigateToHealthPlan");
      __result.arguments.put("navigateToHealthPlan", navigateToHealthPlan);
    } else {
      __result.arguments.put("navigateToHealthPlan", false);
    }
    if (savedStateHandle.contains("navigateToLetters")) {
      boolean navigateToLetters;
      navigateToLetters = savedStateHandle.<Boolean>get("navigateToLetters");
      __result.arguments.put("navigateToLetters", navigateToLetters);
    } else {
      __result.arguments.put("navigateToLetters", false);
    }
    if (savedStateHandle.contains("navigateToXealth")) {
      boolean navigateToXealth;
      navigateToXealth = savedStateHandle.<Boolean>get("navigateToXealth");
      __result.arguments.put("navigateToXealth", navigateToXealth);
    } else {
      __result.arguments.put("navigateToXealth", false);
    }
    if (savedStateHandle.contains("redirectInterceptDialog")) {
      boolean redirectInterceptDialog;
      redirectInterceptDialog = savedStateHandle.<Boolean>get("redirectInterceptDialog");
      __result.arguments.put("redirectInterceptDialog", redirectInterceptDialog);
    } else {
      __result.arguments.put("redirectInterceptDialog", false);
    }
    return __result;
  }

  /**
   * Unboxes the stored Boolean. On an instance from either factory the key is always present. On
   * one built from an empty Builder that never set this flag, the unboxing throws
   * NullPointerException. The seven other getters behave the same way for their keys.
   */
  @SuppressWarnings("unchecked")
  public boolean getNavigateToBillingCenter() {
    return (boolean) arguments.get("navigateToBillingCenter");
  }

  @SuppressWarnings("unchecked")
  public boolean getNavigateToEstimates() {
    return (boolean) arguments.get("navigateToEstimates");
  }

  @SuppressWarnings("unchecked")
  public boolean getNavigateToFamilyAccess() {
    return (boolean) arguments.get("navigateToFamilyAccess");
  }

  @SuppressWarnings("unchecked")
  public boolean getNavigateToFindLocations() {
    return (boolean) arguments.get("navigateToFindLocations");
  }

  @SuppressWarnings("unchecked")
  public boolean getNavigateToHealthPlan() {
    return (boolean) arguments.get("navigateToHealthPlan");
  }

  @SuppressWarnings("unchecked")
  public boolean getNavigateToLetters() {
    return (boolean) arguments.get("navigateToLetters");
  }

  @SuppressWarnings("unchecked")
  public boolean getNavigateToXealth() {
    return (boolean) arguments.get("navigateToXealth");
  }

  @SuppressWarnings("unchecked")
  public boolean getRedirectInterceptDialog() {
    return (boolean) arguments.get("redirectInterceptDialog");
  }

  /**
   * Writes all eight keys with putBoolean and puts false for any key missing from the map, so the
   * bundle is complete even for a partly set Builder result. If this instance held all eight keys,
   * passing the bundle back to fromBundle gives an instance equal to this one.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("navigateToBillingCenter")) {
      boolean navigateToBillingCenter = (boolean) arguments.get("navigateToBillingCenter");
      __result.putBoolean("navigateToBillingCenter", navigateToBillingCenter);
    } else {
      // Reached only for a Builder-made instance that never set this flag; factory instances
      // always take the branch above.
      __result.putBoolean("navigateToBillingCenter", false);
    }
    if (arguments.containsKey("navigateToEstimates")) {
      boolean navigateToEstimates = (boolean) arguments.get("navigateToEstimates");
      __result.putBoolean("navigateToEstimates", navigateToEstimates);
    } else {
      __result.putBoolean("navigateToEstimates", false);
    }
    if (arguments.containsKey("navigateToFamilyAccess")) {
      boolean navigateToFamilyAccess = (boolean) arguments.get("navigateToFamilyAccess");
      __result.putBoolean("navigateToFamilyAccess", navigateToFamilyAccess);
    } else {
      __result.putBoolean("navigateToFamilyAccess", false);
    }
    if (arguments.containsKey("navigateToFindLocations")) {
      boolean navigateToFindLocations = (boolean) arguments.get("navigateToFindLocations");
      __result.putBoolean("navigateToFindLocations", navigateToFindLocations);
    } else {
      __result.putBoolean("navigateToFindLocations", false);
    }
    if (arguments.containsKey("navigateToHealthPlan")) {
      boolean navigateToHealthPlan = (boolean) arguments.get("navigateToHealthPlan");
      __result.putBoolean("navigateToHealthPlan", navigateToHealthPlan);
    } else {
      __result.putBoolean("navigateToHealthPlan", false);
    }
    if (arguments.containsKey("navigateToLetters")) {
      boolean navigateToLetters = (boolean) arguments.get("navigateToLetters");
      __result.putBoolean("navigateToLetters", navigateToLetters);
    } else {
      __result.putBoolean("navigateToLetters", false);
    }
    if (arguments.containsKey("navigateToXealth")) {
      boolean navigateToXealth = (boolean) arguments.get("navigateToXealth");
      __result.putBoolean("navigateToXealth", navigateToXealth);
    } else {
      __result.putBoolean("navigateToXealth", false);
    }
    if (arguments.containsKey("redirectInterceptDialog")) {
      boolean redirectInterceptDialog = (boolean) arguments.get("redirectInterceptDialog");
      __result.putBoolean("redirectInterceptDialog", redirectInterceptDialog);
    } else {
      __result.putBoolean("redirectInterceptDialog", false);
    }
    return __result;
  }

  /**
   * Mirrors toBundle but fills a new SavedStateHandle, again defaulting absent keys to false.
   * fromSavedStateHandle on the result reads every key back with the same value.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("navigateToBillingCenter")) {
      boolean navigateToBillingCenter = (boolean) arguments.get("navigateToBillingCenter");
      __result.set("navigateToBillingCenter", navigateToBillingCenter);
    } else {
      __result.set("navigateToBillingCenter", false);
    }
    if (arguments.containsKey("navigateToEstimates")) {
      boolean navigateToEstimates = (boolean) arguments.get("navigateToEstimates");
      __result.set("navigateToEstimates", navigateToEstimates);
    } else {
      __result.set("navigateToEstimates", false);
    }
    if (arguments.containsKey("navigateToFamilyAccess")) {
      boolean navigateToFamilyAccess = (boolean) arguments.get("navigateToFamilyAccess");
      __result.set("navigateToFamilyAccess", navigateToFamilyAccess);
    } else {
      __result.set("navigateToFamilyAccess", false);
    }
    if (arguments.containsKey("navigateToFindLocations")) {
      boolean navigateToFindLocations = (boolean) arguments.get("navigateToFindLocations");
      __result.set("navigateToFindLocations", navigateToFindLocations);
    } else {
      __result.set("navigateToFindLocations", false);
    }
    if (arguments.containsKey("navigateToHealthPlan")) {
      boolean navigateToHealthPlan = (boolean) arguments.get("navigateToHealthPlan");
      __result.set("navigateToHealthPlan", navigateToHealthPlan);
    } else {
      __result.set("navigateToHealthPlan", false);
    }
    if (arguments.containsKey("navigateToLetters")) {
      boolean navigateToLetters = (boolean) arguments.get("navigateToLetters");
      __result.set("navigateToLetters", navigateToLetters);
    } else {
      __result.set("navigateToLetters", false);
    }
    if (arguments.containsKey("navigateToXealth")) {
      boolean navigateToXealth = (boolean) arguments.get("navigateToXealth");
      __result.set("navigateToXealth", navigateToXealth);
    } else {
      __result.set("navigateToXealth", false);
    }
    if (arguments.containsKey("redirectInterceptDialog")) {
      boolean redirectInterceptDialog = (boolean) arguments.get("redirectInterceptDialog");
      __result.set("redirectInterceptDialog", redirectInterceptDialog);
    } else {
      __result.set("redirectInterceptDialog", false);
    }
    return __result;
  }

  /**
   * Two instances are equal when each of the eight keys is present in both or absent in both and,
   * key by key, their getters return the same value.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Uses getClass rather than instanceof, so only exact MoreFragmentArgs instances compare equal
    // and a Builder never does.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MoreFragmentArgs that = (MoreFragmentArgs) object;
    // When both maps hold the key, the next check compares the values. When both lack it, the
    // getter call in that next check unboxes null and throws NullPointerException. Comparing
    // therefore needs all eight keys present, as the factories ensure.
    if (arguments.containsKey("navigateToBillingCenter") != that.arguments.containsKey("navigateToBillingCenter")) {
      return false;
    }
    if (getNavigateToBillingCenter() != that.getNavigateToBillingCenter()) {
      return false;
    }
    if (arguments.containsKey("navigateToEstimates") != that.arguments.containsKey("navigateToEstimates")) {
      return false;
    }
    if (getNavigateToEstimates() != that.getNavigateToEstimates()) {
      return false;
    }
    if (arguments.containsKey("navigateToFamilyAccess") != that.arguments.containsKey("navigateToFamilyAccess")) {
      return false;
    }
    if (getNavigateToFamilyAccess() != that.getNavigateToFamilyAccess()) {
      return false;
    }
    if (arguments.containsKey("navigateToFindLocations") != that.arguments.containsKey("navigateToFindLocations")) {
      return false;
    }
    if (getNavigateToFindLocations() != that.getNavigateToFindLocations()) {
      return false;
    }
    if (arguments.containsKey("navigateToHealthPlan") != that.arguments.containsKey("navigateToHealthPlan")) {
      return false;
    }
    if (getNavigateToHealthPlan() != that.getNavigateToHealthPlan()) {
      return false;
    }
    if (arguments.containsKey("navigateToLetters") != that.arguments.containsKey("navigateToLetters")) {
      return false;
    }
    if (getNavigateToLetters() != that.getNavigateToLetters()) {
      return false;
    }
    if (arguments.containsKey("navigateToXealth") != that.arguments.containsKey("navigateToXealth")) {
      return false;
    }
    if (getNavigateToXealth() != that.getNavigateToXealth()) {
      return false;
    }
    if (arguments.containsKey("redirectInterceptDialog") != that.arguments.containsKey("redirectInterceptDialog")) {
      return false;
    }
    if (getRedirectInterceptDialog() != that.getRedirectInterceptDialog()) {
      return false;
    }
    return true;
  }

  /**
   * Combines the flags in declaration order with the usual multiply-by-31 scheme. Equal instances
   * give equal hashes because both sides read the same getters. Like equals, it needs every key
   * present.
   */
  @Override
  public int hashCode() {
    int result = 1;
    // Each flag adds 1 when true and 0 when false, and int overflow wraps silently. Example: with
    // only redirectInterceptDialog true, the hash is exactly one more than with all flags false,
    // because that flag is added after the final multiply. With only navigateToXealth true, the
    // hash is 31 more, because one multiply by 31 follows it.
    result = 31 * result + (getNavigateToBillingCenter() ? 1 : 0);
    result = 31 * result + (getNavigateToEstimates() ? 1 : 0);
    result = 31 * result + (getNavigateToFamilyAccess() ? 1 : 0);
    result = 31 * result + (getNavigateToFindLocations() ? 1 : 0);
    result = 31 * result + (getNavigateToHealthPlan() ? 1 : 0);
    result = 31 * result + (getNavigateToLetters() ? 1 : 0);
    result = 31 * result + (getNavigateToXealth() ? 1 : 0);
    result = 31 * result + (getRedirectInterceptDialog() ? 1 : 0);
    return result;
  }

  /**
   * Lists the eight flags in the same fixed order used by hashCode and equals. It throws on a
   * missing key just as the getters do. Example: an instance made from an empty bundle prints
   * every flag as false.
   */
  @Override
  public String toString() {
    return "MoreFragmentArgs{"
        + "navigateToBillingCenter=" + getNavigateToBillingCenter()
        + ", navigateToEstimates=" + getNavigateToEstimates()
        + ", navigateToFamilyAccess=" + getNavigateToFamilyAccess()
        + ", navigateToFindLocations=" + getNavigateToFindLocations()
        + ", navigateToHealthPlan=" + getNavigateToHealthPlan()
        + ", navigateToLetters=" + getNavigateToLetters()
        + ", navigateToXealth=" + getNavigateToXealth()
        + ", redirectInterceptDialog=" + getRedirectInterceptDialog()
        + "}";
  }

  /**
   * Mutable helper for creating or changing an argument set. Setters chain, and build() takes a
   * snapshot of the current map.
   */
  public static final class Builder {
    /**
     * Holds only the keys set so far or copied from an original. Unlike the factories, nothing
     * here fills in defaults.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of another instance's entries, so setters called here leave the original
     * unchanged. The Boolean values are immutable, so the two objects sharing them does not link
     * their states.
     */
    public Builder(MoreFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts empty. build() on an empty Builder yields an instance whose getters, equals, hashCode
     * and toString throw until every key is set. toBundle and toSavedStateHandle still write false
     * for each missing key.
     */
    public Builder() {
    }

    @NonNull
    public MoreFragmentArgs build() {
      // The private constructor copies the map, so this Builder can be changed and built again
      // without altering results it returned earlier.
      MoreFragmentArgs result = new MoreFragmentArgs(arguments);
      return result;
    }

    /**
     * Stores or replaces the value for its key and returns this Builder for chaining. The seven
     * other setters work the same way for their own keys. Example: new
     * Builder().setNavigateToLetters(true).setNavigateToLetters(false) leaves the flag false,
     * because the later call overwrites the entry.
     */
    @NonNull
    public Builder setNavigateToBillingCenter(boolean navigateToBillingCenter) {
      this.arguments.put("navigateToBillingCenter", navigateToBillingCenter);
      return this;
    }

    @NonNull
    public Builder setNavigateToEstimates(boolean navigateToEstimates) {
      this.arguments.put("navigateToEstimates", navigateToEstimates);
      return this;
    }

    @NonNull
    public Builder setNavigateToFamilyAccess(boolean navigateToFamilyAccess) {
      this.arguments.put("navigateToFamilyAccess", navigateToFamilyAccess);
      return this;
    }

    @NonNull
    public Builder setNavigateToFindLocations(boolean navigateToFindLocations) {
      this.arguments.put("navigateToFindLocations", navigateToFindLocations);
      return this;
    }

    @NonNull
    public Builder setNavigateToHealthPlan(boolean navigateToHealthPlan) {
      this.arguments.put("navigateToHealthPlan", navigateToHealthPlan);
      return this;
    }

    @NonNull
    public Builder setNavigateToLetters(boolean navigateToLetters) {
      this.arguments.put("navigateToLetters", navigateToLetters);
      return this;
    }

    @NonNull
    public Builder setNavigateToXealth(boolean navigateToXealth) {
      this.arguments.put("navigateToXealth", navigateToXealth);
      return this;
    }

    @NonNull
    public Builder setRedirectInterceptDialog(boolean redirectInterceptDialog) {
      this.arguments.put("redirectInterceptDialog", redirectInterceptDialog);
      return this;
    }

    /**
     * Reads back a value the Builder holds. A key not yet set or copied from an original makes the
     * unboxing throw NullPointerException. The other Builder getters behave the same for their
     * keys.
     */
    @SuppressWarnings("unchecked")
    public boolean getNavigateToBillingCenter() {
      return (boolean) arguments.get("navigateToBillingCenter");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToEstimates() {
      return (boolean) arguments.get("navigateToEstimates");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToFamilyAccess() {
      return (boolean) arguments.get("navigateToFamilyAccess");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToFindLocations() {
      return (boolean) arguments.get("navigateToFindLocations");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToHealthPlan() {
      return (boolean) arguments.get("navigateToHealthPlan");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToLetters() {
      return (boolean) arguments.get("navigateToLetters");
    }

    @SuppressWarnings("unchecked")
    public boolean getNavigateToXealth() {
      return (boolean) arguments.get("navigateToXealth");
    }

    @SuppressWarnings("unchecked")
    public boolean getRedirectInterceptDialog() {
      return (boolean) arguments.get("redirectInterceptDialog");
    }
  }
}
