/*
 * Inflates the add-pharmacy dialog layout, exposes the text field's current value and its change
 * stream, and forwards cancel and submit taps to every registered listener. The submit button's
 * enabled state and text colour change together: enableSubmitButton and disableSubmitButton act
 * only on a real change of state and move the colour between the divider and primaryPlum colours.
 * That colour change is either set at once or animated over 250 ms. The three views are looked up
 * in the init block, so they exist before any method runs.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist.addpharmacy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.cielyang.android.clearableedittext.ClearableEditText
import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.medicalrecords.services.TextWatcherEmitter
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ValueAnimatorWrapper

import io.reactivex.rxjava3.core.Observable

class AddPharmacyViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val contextCompatWrapper: ContextCompatWrapper,
    private val textWatcherEmitter: TextWatcherEmitter,
    private val valueAnimatorWrapper: ValueAnimatorWrapper
) : AddPharmacyViewMvc, View.OnClickListener
    , BaseObservableViewMvc<AddPharmacyViewMvc.Listener>() {

    val cancelButton: TextView
    val clearableEditText: ClearableEditText
    val submitButton: TextView

    // Returns at once if the button is already enabled, so repeated calls neither restart the
    // animation nor reset the colour.
    override fun enableSubmitButton(shouldAnimate: Boolean) {
        if (submitButton.isEnabled)
            return

        val fromColor = contextCompatWrapper.getColor(context, R.color.divider)
        val toColor = contextCompatWrapper.getColor(context, R.color.primaryPlum)
        if (shouldAnimate) {
            animateTextColor(fromColor, toColor)
        } else {
            submitButton.setTextColor(toColor)
        }

        // The flag flips as soon as the animation starts, so the button takes taps while its
        // colour is still changing.
        submitButton.isEnabled = true
    }

    // Mirrors enableSubmitButton: it does nothing if the button is already disabled and moves the
    // colour the other way.
    override fun disableSubmitButton(shouldAnimate: Boolean) {
        if (!submitButton.isEnabled)
            return

        val fromColor = contextCompatWrapper.getColor(context, R.color.primaryPlum)
        val toColor = contextCompatWrapper.getColor(context, R.color.divider)
        if (shouldAnimate) {
            animateTextColor(fromColor, toColor)
        } else {
            submitButton.setTextColor(toColor)
        }

        submitButton.isEnabled = false
    }

    // Gives null when the field has no text object, so callers must handle both null and an empty
    // string.
    override fun getEnteredText(): String? {
        return clearableEditText.text?.toString()
    }

    override fun setInitialText(text: String?) {
        clearableEditText.setText(text)
    }

    override fun watchForTextChanges(): Observable<String> {
        return textWatcherEmitter.listen(clearableEditText)
    }

    // Views are matched by reference against the two buttons, and a click from any other view is
    // ignored.
    override fun onClick(view: View?) {
        when (view) {
            cancelButton -> for (listener in listeners)
                listener.onCancelTap()

            submitButton -> for (listener in listeners)
                listener.onSubmitTap()
        }
    }

    // Each frame of the animator sets the submit button's text colour to the interpolated ARGB
    // value, ending on endColor after the 250 ms duration.
    fun animateTextColor(startColor: Int, endColor: Int) {
        val colorAnimation = valueAnimatorWrapper.ofArgb(startColor, endColor)
        colorAnimation.duration = animationDuration
        colorAnimation.addUpdateListener { animator -> submitButton.setTextColor(animator.animatedValue as Int) }
        colorAnimation.start()
    }

    // The layout is inflated without attaching it to the parent, and it becomes the root before
    // the findViewById lookups that read from it.
    init {
        setRootView(inflater.inflate(R.layout.add_pharmacy_dialog_fragment, parent, false))

        cancelButton = findViewById(R.id.add_pharmacy_cancel_button)
        clearableEditText = findViewById(R.id.add_pharmacy_edit_text)
        submitButton = findViewById(R.id.add_pharmacy_submit_button)

        cancelButton.setOnClickListener(this)
        submitButton.setOnClickListener(this)
    }

    companion object {
        private const val animationDuration = 250L
    }
}
