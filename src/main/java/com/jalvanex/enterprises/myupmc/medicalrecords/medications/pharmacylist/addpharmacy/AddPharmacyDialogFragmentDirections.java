/*
 * Builds the navigation step from the add-pharmacy dialog to the pharmacy list. The entered text,
 * which may be null, travels in the Bundle under "customPharmacyEntry", the key
 * PharmacyListFragmentArgs.fromBundle reads.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.addpharmacy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalvanex.enterprises.myupmc.medicalrecords.R;

/**
 * Directions from the add-pharmacy dialog (res/navigation/medical_records_graph.xml).
 */
public class AddPharmacyDialogFragmentDirections {
  private AddPharmacyDialogFragmentDirections() {
  }

  @NonNull
  public static ActionAddPharmacyToPharmacyList actionAddPharmacyToPharmacyList(
      @Nullable String customPharmacyEntry) {
    // Null is accepted here, unlike in the medication directions, because the pharmacy list's
    // argument is optional.
    return new ActionAddPharmacyToPharmacyList(customPharmacyEntry);
  }

  /**
   * Directions back to a new pharmacy list carrying the entered text; the action pops the old list
   * and the dialog.
   */
  public static class ActionAddPharmacyToPharmacyList implements NavDirections {
    private final String customPharmacyEntry;

    private ActionAddPharmacyToPharmacyList(@Nullable String customPharmacyEntry) {
      this.customPharmacyEntry = customPharmacyEntry;
    }

    @Nullable
    public String getCustomPharmacyEntry() {
      return customPharmacyEntry;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // putString stores a null entry as null and getString returns it as null, so passing null
      // here reaches the list the same way as passing nothing.
      __result.putString("customPharmacyEntry", customPharmacyEntry);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_add_pharmacy_to_pharmacy_list;
    }
  }
}
