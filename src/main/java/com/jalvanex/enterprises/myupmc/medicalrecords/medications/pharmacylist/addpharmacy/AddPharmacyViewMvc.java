package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.addpharmacy;

import androidx.annotation.Nullable;

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc;

import io.reactivex.rxjava3.core.Observable;

/**
 * The add-pharmacy dialog's view. Java, because its controller reads the text as the property
 * {@code enteredText} while the view implements {@code getEnteredText()}.
 */
public interface AddPharmacyViewMvc extends ObservableViewMvc<AddPharmacyViewMvc.Listener> {
    void enableSubmitButton(boolean shouldAnimate);

    void disableSubmitButton(boolean shouldAnimate);

    @Nullable
    String getEnteredText();

    void setInitialText(@Nullable String text);

    Observable<String> watchForTextChanges();

    interface Listener {
        void onCancelTap();

        void onSubmitTap();
    }
}
