/*
 * Reads the medication details screen's arguments from a navigation Bundle and holds the required
 * Medication. fromBundle throws IllegalArgumentException when the entry is missing or null, so
 * getMedication never returns null.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationdetails;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication;

/**
 * Arguments of the medication details screen (res/navigation/medical_records_graph.xml): the
 * medication, required.
 */
public class MedicationDetailsFragmentArgs {
  private final Medication medication;

  private MedicationDetailsFragmentArgs(@NonNull Medication medication) {
    this.medication = medication;
  }

  @NonNull
  public static MedicationDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // The class loader must be set before getParcelable so the Bundle can rebuild the app's own
    // Medication class.
    bundle.setClassLoader(MedicationDetailsFragmentArgs.class.getClassLoader());
    // A key that is absent and a key that holds null each get their own message.
    if (!bundle.containsKey("medication")) {
      throw new IllegalArgumentException("Required argument \"medication\" is missing and does not have an android:defaultValue");
    }
    Medication medication = bundle.getParcelable("medication");
    if (medication == null) {
      throw new IllegalArgumentException("Argument \"medication\" is marked as non-null but was passed a null value.");
    }
    return new MedicationDetailsFragmentArgs(medication);
  }

  @NonNull
  public Medication getMedication() {
    return medication;
  }
}
