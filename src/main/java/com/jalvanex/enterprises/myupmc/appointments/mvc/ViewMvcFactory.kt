/*
 * Builds the view-MVC objects for the appointments feature and supplies the injected
 * LayoutInflater where a view must be inflated. The eCheckIn status view wraps a view the caller
 * has already inflated. The next appointment view receives the inflater, an optional parent, and
 * the dialog, controller, color and text helpers it needs.
 */
package com.jalvanex.enterprises.myupmc.appointments.mvc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvanex.enterprises.myupmc.appointments.echeckinstatus.ECheckInStatusViewMvc
import com.jalvanex.enterprises.myupmc.appointments.echeckinstatus.ECheckInStatusViewMvcImpl
import com.jalvanex.enterprises.myupmc.appointments.nextappointment.NextAppointmentController
import com.jalvanex.enterprises.myupmc.appointments.nextappointment.NextAppointmentViewMvc
import com.jalvanex.enterprises.myupmc.appointments.nextappointment.NextAppointmentViewMvcImpl
import com.jalvanex.enterprises.myupmc.shared.wrappers.AlertDialogWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory

import javax.inject.Inject

class ViewMvcFactory @Inject constructor(private val layoutInflater: LayoutInflater) {
    /**
     * No inflater is passed here because the view already exists; the caller supplies
     * preInflatedView.
     */
    fun getECheckInStatusViewMvc(preInflatedView: View, contextCompatWrapper: ContextCompatWrapper): ECheckInStatusViewMvc {
        return ECheckInStatusViewMvcImpl(preInflatedView, contextCompatWrapper)
    }

    fun getNextAppointmentViewMvc(parent: ViewGroup?,
                                  alertDialogWrapper: AlertDialogWrapper,
                                  controller: NextAppointmentController,
                                  contextCompatWrapper: ContextCompatWrapper,
                                  spannableFactory: SpannableFactory): NextAppointmentViewMvc {
        // The controller is handed to the view here. Once the caller also assigns this view to the
        // controller's viewMvc, each holds a reference to the other.
        return NextAppointmentViewMvcImpl(layoutInflater, parent, alertDialogWrapper, controller, contextCompatWrapper, spannableFactory)
    }

}
