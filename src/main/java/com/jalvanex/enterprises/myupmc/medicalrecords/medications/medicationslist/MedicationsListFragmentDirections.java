/*
 * Builds the navigation step from the medications list to one medication's details. The factory
 * method wraps the Medication in a NavDirections whose Bundle stores it under the key
 * "medication", which is the key MedicationDetailsFragmentArgs.fromBundle reads back.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.medicalrecords.R;
import com.jalvanex.enterprises.myupmc.medicalrecords.medications.Medication;

/**
 * Directions from the medications list (res/navigation/medical_records_graph.xml).
 */
public class MedicationsListFragmentDirections {
  /**
   * There are only static members, so no instance is ever made.
   */
  private MedicationsListFragmentDirections() {
  }

  @NonNull
  public static ActionMedicationsListFragmentToMedicationDetailsFragment actionMedicationsListFragmentToMedicationDetailsFragment(
      @NonNull Medication medication) {
    return new ActionMedicationsListFragmentToMedicationDetailsFragment(medication);
  }

  /**
   * Directions to the medication details, with one required, non-null medication.
   */
  public static class ActionMedicationsListFragmentToMedicationDetailsFragment implements NavDirections {
    private final Medication medication;

    private ActionMedicationsListFragmentToMedicationDetailsFragment(@NonNull Medication medication) {
      // The check runs at runtime because the @NonNull annotation alone does not stop a Java
      // caller from passing null.
      if (medication == null) {
        throw new IllegalArgumentException("Argument \"medication\" is marked as non-null but was passed a null value.");
      }
      this.medication = medication;
    }

    @NonNull
    public Medication getMedication() {
      return medication;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This key must match the one fromBundle looks up; if they differ, the details screen throws
      // because the argument is missing.
      __result.putParcelable("medication", medication);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_medications_list_to_medication_details;
    }
  }
}
