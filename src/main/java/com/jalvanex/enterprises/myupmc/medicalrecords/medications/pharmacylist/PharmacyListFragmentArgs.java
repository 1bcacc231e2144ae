package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Arguments of the pharmacy list (res/navigation/medical_records_graph.xml): the text of the
 * pharmacy the user just entered, null by default.
 */
public class PharmacyListFragmentArgs {
  private final String customPharmacyEntry;

  private PharmacyListFragmentArgs(@Nullable String customPharmacyEntry) {
    this.customPharmacyEntry = customPharmacyEntry;
  }

  @NonNull
  public static PharmacyListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(PharmacyListFragmentArgs.class.getClassLoader());
    // There is no containsKey check because the argument is optional. A missing key and a stored
    // null both give a null entry.
    return new PharmacyListFragmentArgs(bundle.getString("customPharmacyEntry"));
  }

  @Nullable
  public String getCustomPharmacyEntry() {
    return customPharmacyEntry;
  }
}
