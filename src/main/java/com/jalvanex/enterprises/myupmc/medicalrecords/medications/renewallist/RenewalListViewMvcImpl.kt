package com.jalvanex.enterprises.myupmc.medicalrecords.medications.renewallist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvanex.enterprises.myupmc.medicalrecords.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ValueAnimatorWrapper

/**
 * The list screen's view: a RecyclerView filled by an adapter the controller supplies, and a
 * continue button. A click on the button goes through onClick to every registered listener's
 * onContinueTap. enableContinueButton and disableContinueButton read four colors through the
 * wrapper. They then either fade the background tint and the text color over animationDuration or
 * set both at once, and in both cases they update isEnabled. The animations always start from the
 * fixed opposite colors, not from whatever color the button shows at that moment.
 */
class RenewalListViewMvcImpl (
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val contextCompatWrapper: ContextCompatWrapper,
    private val valueAnimatorWrapper: ValueAnimatorWrapper
): BaseObservableViewMvc<RenewalListViewMvc.Listener>(),
    RenewalListViewMvc, View.OnClickListener{

    companion object {
        /**
         * Milliseconds, shared by the background and text animations so the two fades stay in
         * step.
         */
        private const val animationDuration = 250L
    }

    val continueButton: Button
    val recyclerView: RecyclerView

    init {
        setRootView(inflater.inflate(R.layout.renewal_list_fragment, parent, false))
        continueButton = findViewById(R.id.renewal_list_continue_button)
        recyclerView = findViewById(R.id.renewal_list_recycler_view)
        // A LinearLayoutManager defaults to a vertical list, one medication per row.
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The view itself is the click listener, and onClick fans the tap out to its own
        // listeners.
        continueButton.setOnClickListener(this)
    }

    override fun disableContinueButton(shouldAnimate: Boolean) {
        val primaryTeal = contextCompatWrapper.getColor(context, R.color.primaryTeal)
        val cloud = contextCompatWrapper.getColor(context, R.color.cloud)
        val white = contextCompatWrapper.getColor(context, android.R.color.white)
        val divider = contextCompatWrapper.getColor(context, R.color.divider)
        when (shouldAnimate) {
            true -> {
                animateBackgroundColor(primaryTeal, cloud)
                animateTextColor(white, divider)
            }
            false -> {
                continueButton.background.setTint(cloud)
                continueButton.setTextColor(divider)
            }
        }
        // isEnabled changes at once, even while the colors are still fading, so the button stops
        // taking clicks before it looks disabled.
        continueButton.isEnabled = false
    }

    override fun enableContinueButton(shouldAnimate: Boolean) {
        val cloud = contextCompatWrapper.getColor(context, R.color.cloud)
        val primaryTeal = contextCompatWrapper.getColor(context, R.color.primaryTeal)
        val divider = contextCompatWrapper.getColor(context, R.color.divider)
        val white = contextCompatWrapper.getColor(context, android.R.color.white)
        when (shouldAnimate) {
            true -> {
                animateBackgroundColor(cloud, primaryTeal)
                animateTextColor(divider, white)
            }
            false -> {
                continueButton.background.setTint(primaryTeal)
                continueButton.setTextColor(white)
            }
        }
        // The button accepts clicks as soon as this runs, before the fade to teal ends.
        continueButton.isEnabled = true
    }

    override fun setAdapter(adapter: RenewalListAdapter) {
        recyclerView.adapter = adapter
    }

    override fun onClick(view: View?) {
        // A tap reaches only the listeners registered at that moment, so clicks after the
        // controller's onStop go nowhere.
        for (listener: RenewalListViewMvc.Listener in listeners) {
            listener.onContinueTap()
        }
    }

    fun animateBackgroundColor(fromColor: Int, toColor: Int) {
        // ofArgb blends the alpha, red, green and blue channels separately, so the tint passes
        // through the colors in between instead of jumping.
        val backgroundColorAnimation = valueAnimatorWrapper.ofArgb(fromColor, toColor)
        backgroundColorAnimation.duration = animationDuration
        backgroundColorAnimation.addUpdateListener {
            // animatedValue is an Int for an ARGB animator, and each frame retints the button's
            // background drawable.
            continueButton.background.setTint(it.animatedValue as Int)
        }
        backgroundColorAnimation.start()
    }

    fun animateTextColor(fromColor: Int, toColor: Int) {
        val textColorAnimation = valueAnimatorWrapper.ofArgb(fromColor, toColor)
        textColorAnimation.duration = animationDuration
        textColorAnimation.addUpdateListener {
            // The text color follows the same duration as the background, so both finish together.
            continueButton.setTextColor(it.animatedValue as Int)
        }
        textColorAnimation.start()
    }
}
