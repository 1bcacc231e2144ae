/*
 * Builds the pharmacy list screen from a layout and switches its view flipper among the content,
 * error and loading children. Taps on the retry and select-pharmacy buttons become calls on every
 * registered listener. Enabling or disabling the select button either sets its tint and text color
 * at once or animates both together through two ARGB animators from the wrapper. The layout must
 * contain the four ids looked up in init, and the adapter is supplied later through setAdapter.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords.medications.pharmacylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewFlipper

import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ValueAnimatorWrapper

class PharmacyListViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val contextCompatWrapper: ContextCompatWrapper,
    private val valueAnimatorWrapper: ValueAnimatorWrapper
) : BaseObservableViewMvc<PharmacyListViewMvc.Listener>(),
    PharmacyListViewMvc,
    View.OnClickListener {

    @VisibleForTesting
    val contentFlipper: ViewFlipper
    @VisibleForTesting
    val recyclerView: RecyclerView
    @VisibleForTesting
    val retryButton: Button
    @VisibleForTesting
    val selectPharmacyButton: Button

    init {
        // Inflated with attachToRoot false, so the parent only supplies layout params and whoever
        // receives rootView attaches it.
        rootView = inflater.inflate(R.layout.pharmacy_list_fragment, parent, false)
        contentFlipper = findViewById(R.id.pharmacy_list_view_flipper)
        recyclerView = findViewById(R.id.pharmacy_list_recycler_view)
        retryButton = findViewById(R.id.pharmacy_list_retry_button)
        selectPharmacyButton = findViewById(R.id.pharmacy_list_select_pharmacy_button)

        // A RecyclerView with no layout manager lays out no items, so a vertical linear one is set
        // before any adapter arrives.
        recyclerView.layoutManager = LinearLayoutManager(context)
        retryButton.setOnClickListener(this)
        selectPharmacyButton.setOnClickListener(this)
    }

    /**
     * Goes from teal with white text to cloud with divider-colored text. isEnabled turns false
     * right away, even while the colors are still animating, so taps stop at once.
     */
    override fun disableSelectPharmacyButton(shouldAnimate: Boolean) {
        val from = contextCompatWrapper.getColor(context, R.color.primaryTeal)
        val to = contextCompatWrapper.getColor(context, R.color.cloud)
        val textFrom = contextCompatWrapper.getColor(context, android.R.color.white)
        val textTo = contextCompatWrapper.getColor(context, R.color.divider)

        if (shouldAnimate) {
            animateBackgroundColor(from, to)
            animateTextColor(textFrom, textTo)
        }
        else {
            selectPharmacyButton.background.setTint(to)
            selectPharmacyButton.setTextColor(textTo)
        }
        selectPharmacyButton.isEnabled = false
    }

    /**
     * Uses the same color pairs as disableSelectPharmacyButton with from and to swapped, so
     * enabling after disabling brings the button back to teal with white text.
     */
    override fun enableSelectPharmacyButton(shouldAnimate: Boolean) {
        val from = contextCompatWrapper.getColor(context, R.color.cloud)
        val to = contextCompatWrapper.getColor(context, R.color.primaryTeal)
        val textTo = contextCompatWrapper.getColor(context, android.R.color.white)
        val textFrom = contextCompatWrapper.getColor(context, R.color.divider)

        if (shouldAnimate) {
            animateBackgroundColor(from, to)
            animateTextColor(textFrom, textTo)
        }
        else {
            selectPharmacyButton.background.setTint(to)
            selectPharmacyButton.setTextColor(textTo)
        }
        selectPharmacyButton.isEnabled = true
    }

    override fun setAdapter(adapter: PharmacyListAdapter) {
        recyclerView.adapter = adapter
    }

    override fun showContent() {
        contentFlipper.displayedChild = ContentFlipper.content
    }

    override fun showError() {
        contentFlipper.displayedChild = ContentFlipper.error
    }

    override fun showLoading() {
        contentFlipper.displayedChild = ContentFlipper.loading
    }

    /**
     * Both buttons share this handler, and the view is matched against the stored button fields. A
     * click from any other view, or a null view, matches no branch and does nothing.
     */
    override fun onClick(view: View?) {
        when(view) {
            retryButton -> {
                listeners.forEach {
                    it.onRetryTap()
                }
            }
            selectPharmacyButton -> {
                listeners.forEach {
                    it.onSelectPharmacyTap()
                }
            }
        }
    }

    /**
     * Each call builds and starts a fresh animator. The update listener casts animatedValue to Int
     * because an ARGB animator produces packed color ints, and each frame is applied as the
     * background tint.
     */
    fun animateBackgroundColor(from: Int, to: Int) {
        val valueAnimator = valueAnimatorWrapper.ofArgb(from, to).apply {
            duration = animationDuration
            addUpdateListener {
                selectPharmacyButton.background
                    .setTint(it.animatedValue as Int)
            }
        }
        valueAnimator.start()
    }

    /**
     * Runs beside animateBackgroundColor with the same duration, so the text and background colors
     * reach their end values together.
     */
    fun animateTextColor(from: Int, to: Int) {
        val valueAnimator = valueAnimatorWrapper.ofArgb(from, to).apply {
            duration = animationDuration
            addUpdateListener {
                selectPharmacyButton.setTextColor(it.animatedValue as Int)
            }
        }
        valueAnimator.start()
    }

    companion object {
        /**
         * The duration is in milliseconds and is shared by both color animators.
         */
        private const val animationDuration = 250L
    }

    // Child indices of the content view flipper
    object ContentFlipper {
        /**
         * These values must match the order of the flipper's children in the layout. For example,
         * showError sets displayedChild to 1, which is the second child.
         */
        const val content = 0
        const val error = 1
        const val loading = 2
    }
}
