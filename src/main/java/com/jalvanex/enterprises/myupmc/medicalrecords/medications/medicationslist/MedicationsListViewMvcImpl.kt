/*
 * Drives the medications list screen: it inflates the layout, finds its views once in the init
 * block and exposes show and hide calls for the screen's states. A ViewFlipper switches between
 * the loading page and the content page. Inside the content, the error card and the renew button
 * are toggled independently of each other. The error card has three messages, and only the
 * fetch-failure one shows the retry button. Taps on the retry or renew button go to every
 * registered listener as onRetryTap or onRenewPrescriptionsTap.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.medicationslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.shared.extensions.dpToPixels
import com.jalvanex.enterprises.myupmc.shared.extensions.gone
import com.jalvanex.enterprises.myupmc.shared.extensions.visible
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc

class MedicationsListViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?
) :
    BaseObservableViewMvc<MedicationsListViewMvc.Listener>(), MedicationsListViewMvc,
    View.OnClickListener {
    /**
     * These views are assigned once in the init block at the end of the class, right after
     * rootView is inflated.
     */
    val errorCard: ConstraintLayout
    val errorCardButton: Button
    val errorCardText: TextView
    val recyclerView: RecyclerView
    val recyclerViewParent: ConstraintLayout
    val renewPrescriptionButton: Button

    /**
     * Controls which screen is shown: content or loading.
     */
    val viewFlipper: ViewFlipper

    /**
     * Hides the whole card but leaves its text, padding and button state as last set; each
     * show...ErrorCard call sets all three again.
     */
    override fun hideErrorCard() {
        errorCard.gone()
    }

    /**
     * The error text's bottom padding is 32 dp without the button and 16 dp with it (see
     * showErrorCardButton), so both methods set it to keep it in step with the button's
     * visibility.
     */
    fun hideErrorCardButton() {
        errorCardButton.gone()
        errorCardText.setPadding(0, 0, 0, ERROR_CARD_TEXT_BOTTOM_PADDING_WITHOUT_BUTTON_IN_DP.dpToPixels(context))
    }

    /**
     * Padding is reset to zero here and set to 75 dp in showRenewPrescriptionsButton, so the
     * recycler parent's bottom padding always follows the button's visibility.
     */
    override fun hideRenewPrescriptionsButton() {
        renewPrescriptionButton.gone()
        recyclerViewParent.setPadding(0,0,0,0)
    }

    override fun setAdapter(adapter: MedicationsListAdapter) {
        recyclerView.setAdapter(adapter)
    }

    /**
     * In the empty-list state the card has no retry button, unlike showFetchFailureErrorCard.
     */
    override fun showEmptyMedicationsErrorCard() {
        errorCard.visible()
        hideErrorCardButton()
        errorCardText.setText(
            context.getString(R.string.medication_list_empty_message)
        )
    }

    /**
     * Only this error state offers a retry; a click on the button reaches onRetryTap through
     * onClick.
     */
    override fun showFetchFailureErrorCard() {
        errorCard.visible()
        showErrorCardButton()
        errorCardText.setText(
            context.getString(R.string.medication_list_error_message)
        )
    }

    fun showErrorCardButton() {
        errorCardButton.visible()
        errorCardText.setPadding(
            0,
            0,
            0,
            ERROR_CARD_TEXT_BOTTOM_PADDING_WITH_BUTTON_IN_DP.dpToPixels(context)
        )
    }

    override fun showRenewPrescriptionsButton() {
        renewPrescriptionButton.visible()
        recyclerViewParent.setPadding(0,0,0,
            RECYCLER_VIEW_GROUP_BOTTOM_PADDING_IN_DP.dpToPixels(context))
    }

    /**
     * Page switching relies on the layout's ViewFlipper children being in the order content, then
     * loading, matching ViewFlipperPageIndex.
     */
    override fun showContent() {
        viewFlipper.setDisplayedChild(ViewFlipperPageIndex.content)
    }

    override fun showLoading() {
        viewFlipper.setDisplayedChild(ViewFlipperPageIndex.loading)
    }

    /**
     * Uses the same card setup as the empty-list case: no retry button, only the unauthorized
     * message.
     */
    override fun showUnauthorizedErrorCard() {
        errorCard.visible()
        hideErrorCardButton()
        errorCardText.setText(
            context.getString(R.string.medication_list_unauthorized_message)
        )
    }

    /**
     * Compares the clicked view with the two buttons registered in init and ignores any other
     * view. Each registered listener gets the callback, in the order that listeners yields them.
     */
    override fun onClick(v: View?) {
        if (v == renewPrescriptionButton) {
            for (listener in listeners) {
                listener.onRenewPrescriptionsTap()
            }
        } else if (v == errorCardButton) {
            for (listener in listeners) {
                listener.onRetryTap()
            }
        }
    }

    /**
     * Constants that correspond to the [ViewFlipper]'s child indices that control which screen it
     * is showing (content, loading, etc).
     */
    object ViewFlipperPageIndex {
        const val content = 0
        const val loading = 1
    }

    companion object {
        const val ERROR_CARD_TEXT_BOTTOM_PADDING_WITH_BUTTON_IN_DP = 16
        const val ERROR_CARD_TEXT_BOTTOM_PADDING_WITHOUT_BUTTON_IN_DP = 32
        const val RECYCLER_VIEW_GROUP_BOTTOM_PADDING_IN_DP = 75
    }

    init {
        // attachToRoot is false, so parent only supplies layout params and rootView is not added
        // to it here.
        this.rootView = inflater.inflate(R.layout.medications_list_fragment, parent, false)
        errorCard = findViewById(R.id.error_card)
        errorCardButton = findViewById(R.id.error_card_button)
        errorCardText = findViewById(R.id.error_card_text)
        recyclerView = findViewById(R.id.medications_list_recycler_view)
        recyclerViewParent = findViewById(R.id.medications_list_recycler_view_parent)
        renewPrescriptionButton = findViewById(R.id.medications_list_renew_prescription_button)
        viewFlipper = findViewById(R.id.medications_list_view_flipper)
        // The layout manager is set once here; the adapter arrives later through setAdapter.
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        // Both buttons share this class as their click listener, which is why onClick branches on
        // the view.
        errorCardButton.setOnClickListener(this)
        renewPrescriptionButton.setOnClickListener(this)
    }
}
