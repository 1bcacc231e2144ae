/*
 * A custom RelativeLayout that hosts the next appointment card. Hilt injects its helpers, and the
 * init block builds the view MVC with this layout as the parent and hands it to the controller.
 * The onStart, onStop and onProxyChange methods only forward to that controller. onStart and
 * onStop pass the caller's listener through unchanged.
 */
package com.jalvanex.enterprises.myupmc.appointments.nextappointment

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.jalvanex.enterprises.myupmc.appointments.mvc.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Hilt generates Hilt_NextAppointmentCard as the superclass and performs field injection in its
 * constructor. That runs before this class's init block, so the lateinit fields below are already
 * set when init reads them.
 */
@AndroidEntryPoint(android.widget.RelativeLayout::class)
class NextAppointmentCard(context: Context, attrs: AttributeSet): Hilt_NextAppointmentCard(context, attrs) {
    @Inject lateinit var alertDialogWrapper: AlertDialogWrapper
    @Inject lateinit var contextCompatWrapper: ContextCompatWrapper
    @Inject lateinit var spannableFactory: SpannableFactory
    @Inject lateinit var nextAppointmentController: NextAppointmentController

    @Inject lateinit var viewMvcFactory: ViewMvcFactory
    /**
     * Reading viewMvcFactory or the other lateinit fields before injection has run would throw
     * UninitializedPropertyAccessException.
     */
    init {
        val nextAppointmentViewMvc = viewMvcFactory.getNextAppointmentViewMvc(this,
                                                                              alertDialogWrapper,
                                                                              nextAppointmentController,
                                                                              contextCompatWrapper,
                                                                              spannableFactory)
        // The controller gets the view built with this card as its parent, completing the two-way
        // link set up by the factory.
        nextAppointmentController.viewMvc = nextAppointmentViewMvc
    }
    fun onStart(listener: NextAppointmentViewMvc.Listener) {
        nextAppointmentController.onStart(listener)
    }

    fun onStop(listener: NextAppointmentViewMvc.Listener) {
        nextAppointmentController.onStop(listener)
    }

    /**
     * A proxy change reloads the next appointment through the controller rather than rebuilding
     * the view.
     */
    fun onProxyChange() {
        nextAppointmentController.loadNextAppointment()
    }
}
