/*
 * Renders the renewal details screen and turns its taps into listener calls. The layout is
 * inflated first, child views are looked up from it, and one init block wires this object as the
 * click, focus and touch listener. Outside calls toggle buttons, fill in pharmacy and comment
 * text, switch the pharmacy flipper, and show the progress bar or an error dialog, while onClick
 * passes each tap to every registered listener. The comment field's focus state is shared by three
 * handlers: it picks the save or edit label, decides whether the edit button means save or edit,
 * and steers touch handling.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewaldetails

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.medicalrecords.services.TextWatcherEmitter
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.invisible
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ValueAnimatorWrapper
import io.reactivex.rxjava3.core.Observable
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class RenewalDetailsViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val alertDialogWrapper: AlertDialogWrapper,
    private val contextCompatWrapper: ContextCompatWrapper,
    private val textWatcherEmitter: TextWatcherEmitter,
    private val valueAnimatorWrapper: ValueAnimatorWrapper
) : BaseObservableViewMvc<RenewalDetailsViewMvc.Listener>(),
    RenewalDetailsViewMvc,
    View.OnClickListener,
    View.OnFocusChangeListener,
    View.OnTouchListener {  // Watches for touch changes to the "comment" field.. whether it is focused

    // The root view must be set before the child views below are looked up
    init {
        setRootView(inflater.inflate(R.layout.renewal_details_fragment, parent, false))
    }

    val addRemoveMedicationButton: TextView = findViewById(R.id.renewal_details_medication_renewals_add_remove_button)
    val changeSelectPharmacyButton: TextView = findViewById(R.id.renewal_details_pharmacy_information_edit_button)
    val commentsCard: CardView = findViewById(R.id.renewal_details_comments_card)
    val commentsEditText: EditText = findViewById(R.id.renewal_details_comments_edit_text)
    val editSaveCommentsButton: TextView = findViewById(R.id.renewal_details_comments_edit_button)
    val pharmacyAddress: TextView = findViewById(R.id.renewal_details_pharmacy_information_pharmacy_address)
    val pharmacyName: TextView = findViewById(R.id.renewal_details_pharmacy_information_pharmacy_name)
    val pharmacyViewFlipper: ViewFlipper = findViewById(R.id.renewal_details_pharmacy_information_view_flipper)
    val progressBar: MaterialProgressBar = findViewById(R.id.renewal_details_progress_bar)
    val renewalsRecyclerView: RecyclerView = findViewById(R.id.renewal_details_medication_renewals_recycler_view)
    val submitRequestButton: Button = findViewById(R.id.renewal_details_submit_request_button)

    /**
     * Registers this object for clicks on the four buttons and for focus and touch on the comment
     * field; the handlers at the bottom tell the views apart by identity.
     */
    init {
        renewalsRecyclerView.layoutManager = LinearLayoutManager(context)

        addRemoveMedicationButton.setOnClickListener(this)
        changeSelectPharmacyButton.setOnClickListener(this)
        commentsEditText.onFocusChangeListener = this
        commentsEditText.setOnTouchListener(this)
        editSaveCommentsButton.setOnClickListener(this)
        submitRequestButton.setOnClickListener(this)
    }

    /**
     * Moving focus onto the comments card makes the field lose it, which runs onFocusChange and
     * sets the button label back to edit.
     */
    override fun clearCommentsFocus() {
        commentsEditText.clearFocus()
        commentsCard.requestFocus()
    }

    override fun disableAddRemoveMedicationsButton() {
        addRemoveMedicationButton.isEnabled = false
        addRemoveMedicationButton.setTextColor(contextCompatWrapper.getColor(context, R.color.divider))
    }

    override fun disableChangeSelectPharmacyButton() {
        changeSelectPharmacyButton.isEnabled = false
        changeSelectPharmacyButton.setTextColor(contextCompatWrapper.getColor(context, R.color.divider))
    }

    override fun disableComments() {
        commentsEditText.isEnabled = false
        editSaveCommentsButton.isEnabled = false
        editSaveCommentsButton.setTextColor(contextCompatWrapper.getColor(context, R.color.divider))
    }

    // Button
    override fun disableSubmitRequestButton(shouldAnimate: Boolean) {
        val primaryTeal = contextCompatWrapper.getColor(context, R.color.primaryTeal)
        val cloud = contextCompatWrapper.getColor(context, R.color.cloud)
        val white = contextCompatWrapper.getColor(context, android.R.color.white)
        val divider = contextCompatWrapper.getColor(context, R.color.divider)

        if (shouldAnimate) {
            animateBackgroundColor(primaryTeal, cloud)
            animateTextColor(white, divider)
        } else {
            submitRequestButton.background.setTint(cloud)
            submitRequestButton.setTextColor(divider)
        }

        submitRequestButton.isEnabled = false
    }

    override fun enableAddRemoveMedicationsButton() {
        addRemoveMedicationButton.isEnabled = true
        addRemoveMedicationButton.setTextColor(contextCompatWrapper.getColor(context, R.color.primaryPlum))
    }

    override fun enableChangeSelectPharmacyButton() {
        changeSelectPharmacyButton.isEnabled = true
        changeSelectPharmacyButton.setTextColor(contextCompatWrapper.getColor(context, R.color.primaryPlum))
    }

    override fun enableComments() {
        commentsEditText.isEnabled = true
        editSaveCommentsButton.isEnabled = true
        editSaveCommentsButton.setTextColor(contextCompatWrapper.getColor(context, R.color.primaryPlum))
    }

    // Button
    override fun enableSubmitRequestButton(shouldAnimate: Boolean) {
        val primaryTeal = contextCompatWrapper.getColor(context, R.color.primaryTeal)
        val cloud = contextCompatWrapper.getColor(context, R.color.cloud)
        val white = contextCompatWrapper.getColor(context, android.R.color.white)
        val divider = contextCompatWrapper.getColor(context, R.color.divider)

        if (shouldAnimate) {
            animateBackgroundColor(cloud, primaryTeal)
            animateTextColor(divider, white)
        } else {
            submitRequestButton.background.setTint(primaryTeal)
            submitRequestButton.setTextColor(white)
        }

        submitRequestButton.isEnabled = true
    }

    /**
     * Gaining focus switches the edit button label to save through onFocusChange.
     */
    override fun focusComments() {
        commentsEditText.requestFocus()
    }

    override fun hideLoading() {
        progressBar.invisible()
    }

    override fun hidePharmacyAddress() {
        pharmacyAddress.gone()
    }

    override fun setAdapter(adapter: RenewalDetailsAdapter) {
        renewalsRecyclerView.adapter = adapter
    }

    override fun setComment(comment: String?) {
        commentsEditText.setText(comment)
    }

    override fun setPharmacyAddress(address: String?) {
        pharmacyAddress.text = address
    }

    override fun setPharmacyName(name: String?) {
        pharmacyName.text = name
    }

    /**
     * Cancel only closes the dialog; Try again sends onSubmitRequestTap to every listener, the
     * same call a tap on the submit button makes, so a retry goes through the normal submit path.
     */
    override fun showError() {
        alertDialogWrapper.builder(context)
            .setMessage(R.string.renewal_details_submit_request_error_message)
            .setNegativeButton(R.string.shared_cancel) { _, _ -> }
            .setPositiveButton(R.string.shared_try_again) { _, _ ->
                for (listener in getListeners()) listener.onSubmitRequestTap()
            }
            .show()
    }

    override fun showLoading() {
        progressBar.visible()
    }

    /**
     * Selects the flipper's child at index 0 and labels the button for selecting a pharmacy;
     * showPharmacyInformation picks index 1 with the change label.
     */
    override fun showNoPharmacySelected() {
        changeSelectPharmacyButton.text = getString(R.string.renewal_details_select_pharmacy)
        pharmacyViewFlipper.displayedChild = PharmacyViewFlipper.noPharmacySelected
    }

    override fun showPharmacyInformation() {
        changeSelectPharmacyButton.text = getString(R.string.renewal_details_change_pharmacy)
        pharmacyViewFlipper.displayedChild = PharmacyViewFlipper.pharmacySelected
    }

    /**
     * Hands the comment field to textWatcherEmitter and returns the Observable of strings it gives
     * back for that field.
     */
    override fun watchForCommentChanges(): Observable<String> {
        return textWatcherEmitter.listen(commentsEditText)
    }

    /**
     * Each call builds and starts an animator that runs for animationDuration, 250 ms; on every
     * frame its animated value, cast to Int, is applied as the submit button's background tint.
     */
    fun animateBackgroundColor(startColor: Int, endColor: Int) {
        val backgroundAnimator = valueAnimatorWrapper.ofArgb(startColor, endColor)
        backgroundAnimator.duration = animationDuration
        backgroundAnimator.addUpdateListener { animator -> submitRequestButton.background.setTint(animator.animatedValue as Int) }
        backgroundAnimator.start()
    }

    /**
     * Same as animateBackgroundColor, but each frame's value becomes the submit button's text
     * color.
     */
    fun animateTextColor(startColor: Int, endColor: Int) {
        val textAnimator = valueAnimatorWrapper.ofArgb(startColor, endColor)
        textAnimator.duration = animationDuration
        textAnimator.addUpdateListener { animator -> submitRequestButton.setTextColor(animator.animatedValue as Int) }
        textAnimator.start()
    }


    /*
        Click Handlers
     */
    // Click
    override fun onClick(view: View?) {
        // Matches the clicked view by equality against the stored buttons; any other view falls
        // through with no listener call.
        when (view) {
            addRemoveMedicationButton -> for (listener in getListeners()) listener.onAddRemoveMedicationTap()
            changeSelectPharmacyButton -> for (listener in getListeners()) listener.onChangeSelectPharmacyTap()
            // The same button means save while the comment field holds focus and edit otherwise,
            // matching the label that onFocusChange shows.
            editSaveCommentsButton -> {
                if (commentsEditText.hasFocus()) {
                    for (listener in getListeners()) listener.onSaveCommentTap()
                } else {
                    for (listener in getListeners()) listener.onEditCommentTap()
                }
            }
            submitRequestButton -> for (listener in getListeners()) listener.onSubmitRequestTap()
        }
    }

    // Focus
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Only the comment field registers this handler, so hasFocus is that field's focus:
        // focused shows save, unfocused shows edit.
        when (hasFocus) {
            true -> editSaveCommentsButton.text = getString(R.string.renewal_details_save)
            false -> editSaveCommentsButton.text = getString(R.string.renewal_details_edit)
        }
    }

    // Touch
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // While the field is unfocused, the touch is reported as a click and then passed on, so
        // the field can take focus in the usual way.
        if (!commentsEditText.hasFocus()) {
            view?.performClick()
            return false
        }

        // A scroll event lets the parent intercept again and is consumed here.
        if (event?.action == MotionEvent.ACTION_SCROLL) {
            view?.parent?.requestDisallowInterceptTouchEvent(false)
            return true
        }

        // While the field is focused, other touches stop the parent from intercepting the rest of
        // the gesture, so the gesture stays with the comment field.
        view?.parent?.requestDisallowInterceptTouchEvent(true)
        view?.performClick()
        return false
    }


    /**
     * Child indices of pharmacyViewFlipper, in the order of the flipper's children.
     */
    internal object PharmacyViewFlipper {
        const val noPharmacySelected = 0
        const val pharmacySelected = 1
    }

    companion object {
        /**
         * Length in milliseconds of both color animations on the submit button.
         */
        private const val animationDuration = 250L
    }
}
