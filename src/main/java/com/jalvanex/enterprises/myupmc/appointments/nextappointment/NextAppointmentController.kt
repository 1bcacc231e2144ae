/*
 * Drives the next-appointment dashboard card. It loads upcoming appointments, keeps the first
 * result as the next appointment, and pushes its date, time, provider, visit type and e-check-in
 * state into the view. onStart registers this controller and a caller's listener on the view and
 * its e-check-in child, then loads. onStop clears all subscriptions, then unregisters the same
 * listeners. Network calls run on the io scheduler and deliver results on the ui scheduler. An
 * arrival tap posts a status update and then rewrites both nextAppointment and the first entry of
 * the cached list.
 */
package com.jalvanex.enterprises.myupmc.appointments.nextappointment

import android.content.Context
import com.jalvanex.enterprises.myupmc.appointments.R
import com.jalvanex.enterprises.myupmc.appointments.echeckinstatus.ECheckInStatusViewMvc
import com.jalvanex.enterprises.myupmc.appointments.models.Appointment
import com.jalvanex.enterprises.myupmc.appointments.models.AppointmentsModel
import com.jalvanex.enterprises.myupmc.appointments.models.WorkflowStatus
import com.jalvanex.enterprises.myupmc.appointments.services.AppointmentsApiService
import com.jalvanex.enterprises.myupmc.appointments.services.TimeUntilCalculator
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.EventTrackerUseCase
import com.jalvanex.enterprises.myupmc.shared.dagger.DateFormatProvider
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Listens to both the card view and its e-check-in child, so taps from either reach the loading
 * and check-in logic below.
 */
class NextAppointmentController @Inject constructor(
    private val appointmentsApiService: AppointmentsApiService,
    private val compositeDisposable: CompositeDisposable,
    private val context: Context,
    private val dateFormatProvider: DateFormatProvider,
    private val eventTrackerUseCase: EventTrackerUseCase,
    private val firebaseAnalyticsService: FirebaseAnalyticsService,
    private val monthCalendar: Calendar,
    private val schedulerProvider: SchedulerProvider,
    private val timeUntilCalculator: TimeUntilCalculator
): NextAppointmentViewMvc.Listener, ECheckInStatusViewMvc.Listener {

    // All appointments
    var appointments: AppointmentsModel? = null

    // Next upcoming appointment
    var nextAppointment: Appointment? = null

    // Properties
    val nextAppointmentECheckInStatus: WorkflowStatus?
        get() = nextAppointment?.epicECheckInStatus

    /**
     * Every view call goes through a safe call, so with no view attached the loads and taps still
     * run but update nothing on screen.
     */
    var viewMvc: NextAppointmentViewMvc? = null

    /**
     * Listeners are registered before loading, so callbacks fired while the content is shown
     * already reach this controller and the caller.
     */
    fun onStart(listener: NextAppointmentViewMvc.Listener) {
        viewMvc
            ?.eCheckInStatus
            ?.registerListener(this)

        viewMvc
            ?.registerListener(this)

        viewMvc
            ?.registerListener(listener)

        loadNextAppointment()
    }

    fun onStop(listener: NextAppointmentViewMvc.Listener) {
        // clear() disposes pending requests but leaves the container usable, so a later onStart
        // can add new subscriptions to it.
        compositeDisposable.clear()

        viewMvc
            ?.eCheckInStatus
            ?.unregisterListener(this)

        viewMvc
            ?.unregisterListener(this)

        viewMvc
            ?.unregisterListener(listener)
    }

    fun loadNextAppointment() {
        // Reset content description
        viewMvc?.clearCardContentDescription()

        var disposable = appointmentsApiService.loadUpcomingAppointments()
            .doOnSubscribe {
                // doOnSubscribe sits upstream of subscribeOn, so it runs on the io thread; the
                // card and spinner changes are therefore posted to the ui scheduler.
                schedulerProvider.ui.scheduleDirect {
                    viewMvc?.showCard()
                    viewMvc?.showLoading()
                }
            }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.ui)
            .subscribe({ model ->
                //Check if next appt is available
                val hasNextAppointments = model.results?.isNotEmpty() ?: false
                // A null results list counts as empty, so both cases hide the card.
                if(hasNextAppointments) {
                    appointments = model
                    // The first result is taken as the next appointment; the list is not sorted
                    // here.
                    nextAppointment = model.results?.getOrNull(0)

                    //Record Analytic tracking if epicECheckInStatus is available
                    nextAppointmentECheckInStatus?.let { epicECheckInStatus ->
                        val event = when(epicECheckInStatus) {
                            // For a finished check-in or pre-visit on a video visit, the tracked
                            // label is the start-video text instead of the raw status. For
                            // example, CompletedCheckIn with isVirtualVisit true logs the
                            // start_video_visit string.
                            WorkflowStatus.CompletedCheckIn, WorkflowStatus.CompletedPreVisit -> {
                                if (nextAppointment?.isVirtualVisit == true) {
                                    context.getString(R.string.start_video_visit)
                                } else {
                                    epicECheckInStatus.status
                                }
                            }
                            else -> {
                                epicECheckInStatus.status
                            }
                        }
                        eventTrackerUseCase("Next Appointment", "next_appt_card_view", event)
                    }

                    viewMvc?.setCardContentDescription(
                        setupAccessibleContentDescription(nextAppointment)
                    )

                    viewMvc?.setDateOffset(timeUntilCalculator.calculate(date = nextAppointment?.date))
                    // A null date yields empty date and time strings rather than hiding the
                    // fields.
                    viewMvc?.setDateTime(dateString = formatDate(date = nextAppointment?.date) ?: "", timeString = formatTime(date = nextAppointment?.date) ?: "")
                    viewMvc?.setProviderName(context.getString(R.string.next_appointment_with_provider, nextAppointment?.provider?.name))

                    viewMvc?.showContent()
                    // Content is shown first, then the video pill and e-check-in component are set
                    // up within the visible card.
                    configureVisitType(nextAppointment)
                    setupECheckIn(
                        workflowStatus = nextAppointmentECheckInStatus,
                        isVirtualVisit = nextAppointment?.isVirtualVisit == true
                    )
                } else {
                    viewMvc?.hideCard()
                }
            }, { throwable ->
                eventTrackerUseCase("Errors", "dashboard_error","next appointment")
                // Only a 403 HTTP error shows the unauthorized state; any other failure, including
                // non-HTTP errors, shows the generic error. The error event is tracked in both
                // cases.
                if (throwable is HttpException && throwable.code() == 403) {
                    viewMvc?.showUnauthorized()
                } else {
                    viewMvc?.showError()
                }
            })

        compositeDisposable.add(disposable)
    }

    fun handleEpicECheckInArrivalButtonTap(csn: String) {
        var disposable = appointmentsApiService.updateEpicECheckInArrivalStatus(
            appointmentCsn = csn
        )
            .doOnSubscribe {
                // Posted to the ui scheduler for the same threading reason as in
                // loadNextAppointment. The button stays disabled until doFinally runs.
                schedulerProvider.ui.scheduleDirect {
                    eventTrackerUseCase("Next Appointment", "next_appt_ctas", "I've Arrived")
                    viewMvc?.disableECheckInButton()
                }
            }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.ui)
            .doFinally {
                // doFinally runs after the success or error callback below has finished, and also
                // on disposal. So the button is re-enabled in every case, and the list sync sees
                // the status those callbacks wrote.
                viewMvc?.enableECheckInButton()
                // Keep the cached appointment list in sync with the next appointment
                nextAppointment?.let { currentAppointment ->
                    var updatedAppointments: MutableList<Appointment>? = appointments?.results?.toMutableList()
                    // Index 0 is replaced because loadNextAppointment took the next appointment
                    // from index 0.
                    updatedAppointments?.set(0, currentAppointment)
                    // The model is copied with the new list instead of being changed in place.
                    appointments = appointments?.copy(results = updatedAppointments)
                }
            }
            .subscribe({
                viewMvc?.eCheckInStatus?.setStatus(
                    workflowStatus = WorkflowStatus.CompletedCheckIn,
                    isVirtualVisit = nextAppointment?.isVirtualVisit == true
                )
                // The local copy is updated so later taps and setupECheckIn calls see the
                // completed state without a reload.
                this.nextAppointment = nextAppointment?.copy(
                    epicECheckInStatus = WorkflowStatus.CompletedCheckIn
                )
            }, { throwable ->
                eventTrackerUseCase("Next Appointment", "next_appt_error")
                // A 501 response is treated as a front-desk check-in: the view and the stored
                // appointment both move to FrontDesk, and no error is shown.
                if (throwable is HttpException && throwable.code() == 501) {
                    viewMvc?.eCheckInStatus?.setStatus(
                        workflowStatus = WorkflowStatus.FrontDesk,
                        isVirtualVisit = nextAppointment?.isVirtualVisit == true
                    )
                    this.nextAppointment = nextAppointment?.copy(
                        epicECheckInStatus = WorkflowStatus.FrontDesk
                    )
                } else {
                    viewMvc?.showEpicECheckInError()
                }
            })

        compositeDisposable.add(disposable)
    }

    // Format functions
    fun formatDate(date: Date?): String? {
        if (date == null) {
            return null
        }

        // Use the correct date format
        monthCalendar.time = date
        val month = monthCalendar.get(Calendar.MONTH)

        // A resource boolean picks the long or short pattern, and May picks the no-period variant.
        // For example, a May date with the wide form uses longDayOfWeekMonthNoPeriodDay.
        val dateFormat = if (context.resources.getBoolean(R.bool.use_wide_date_form)) {
            // May has no abbreviation, so it is formatted without a period
            if (month == Calendar.MAY) {
                dateFormatProvider.longDayOfWeekMonthNoPeriodDay
            } else {
                dateFormatProvider.longDayOfWeekMonthDay
            }
        } else {
            if (month == Calendar.MAY) {
                dateFormatProvider.shortDayOfWeekMonthNoPeriodDay
            } else {
                dateFormatProvider.shortDayOfWeekMonthDay
            }
        }

        return context.getString(
            R.string.next_appointment_date_with_at_symbol,
            dateFormat.format(date)
        )
    }

    /**
     * Returns null for a null date. Otherwise it returns the timeAmPm text, lowercased.
     */
    fun formatTime(date: Date?): String? {
        if (date == null) {
            return null
        }

        var formattedTime = dateFormatProvider.timeAmPm.format(date)

        // We want lowercase "am" / "pm"
        formattedTime = formattedTime.lowercase(Locale.ROOT)
        return formattedTime
    }

    /**
     * A null appointment or date still yields a sentence, with empty time and provider parts.
     */
    fun setupAccessibleContentDescription(appointment: Appointment?): String {

        val formattedTime = appointment?.date?.let {
            dateFormatProvider.longDayOfWeekMonthDayAtTimeAmPmAccessible.format(it)
        }

        val timeUntil = timeUntilCalculator.calculate(appointment?.date)

        // Video visits use a separate string resource; both take the time-until text, the spoken
        // date-time and the provider name, in that order.
        return if(appointment?.isVirtualVisit == true){
            context.getString(R.string.next_appointment_card_content_description_video, timeUntil, formattedTime ?: "", appointment.provider?.name ?: "")
        } else {
            context.getString(R.string.next_appointment_card_content_description, timeUntil, formattedTime ?: "", appointment?.provider?.name ?: "")
        }
    }

    fun setupECheckIn(workflowStatus: WorkflowStatus?, isVirtualVisit: Boolean) {
        // The component is hidden first, so a status from an earlier load does not linger when the
        // new one is null or not shown.
        viewMvc?.hideECheckInComponent()

        // Don't show the e-check in button if we don't have a status
        if (workflowStatus == null) {
            return
        }

        // The e-check-in child decides visibility; canOnlyPreRegister is always false here. A
        // missing child counts as not shown.
        var showECheckInComponent = viewMvc
            ?.eCheckInStatus
            ?.shouldShowComponent(
                workflowStatus = workflowStatus,
                canOnlyPreRegister = false
            ) ?: false


        if (showECheckInComponent) {
            viewMvc?.showECheckInComponent()
            viewMvc?.eCheckInStatus?.setStatus(
                workflowStatus = workflowStatus,
                isVirtualVisit = isVirtualVisit
            )
        }
    }

    private fun configureVisitType(nextAppointment: Appointment?) {
        if (nextAppointment?.isVirtualVisit == true) {
            // The analytics event fires on every load that shows a video visit, not just once.
            firebaseAnalyticsService.logEvent("next_appointment_video")
            viewMvc?.showVideoVisitPill()
        } else {
            viewMvc?.hideVideoVisitPill()
        }
    }

    // ViewMvc.Listener
    override fun onNextAppointmentGoToVideoVisit(csn: String) {}

    override fun onNextAppointmentPreRegistrationButtonTap(csn: String) {}

    override fun onNextAppointmentTryAgainTap() {
        // Reloading resets the content description and shows the loading state again.
        loadNextAppointment()
    }

    override fun onNextAppointmentDetailsTap(encryptedCsn: String) {}

    override fun onNextAppointmentCardHide() {}
    override fun onNextAppointmentCardShow() {}

    override fun onNextAppointmentGoToAppInfo() {}

    // Epic E-Check In Listener
    override fun onECheckInArrivalButtonTap() {
        // Without a next appointment or csn, the tap is ignored and no request is sent.
        nextAppointment?.csn?.let { appointmentCsn ->
            handleEpicECheckInArrivalButtonTap(csn = appointmentCsn)
        }
    }

    override fun onECheckInPreVisitButtonTap() {
        // Pre-registration forwards eCheckInId, not csn, through the view's trigger under its csn
        // parameter. Nothing happens when eCheckInId is null.
        nextAppointment?.eCheckInId?.let { eCheckInId ->
            eventTrackerUseCase("Next Appointment", "next_appt_ctas", "Pre-Register")
            viewMvc?.triggerOnNextAppointmentEpicPreRegistrationButtonTap(csn = eCheckInId)
        }
    }

    override fun onECheckInStartVideoVisitButtonTap() {
        // The video-visit tap is tracked, then forwarded through the view with the appointment's
        // csn. It does nothing when the csn is missing.
        nextAppointment?.csn?.let { appointmentCsn ->
            eventTrackerUseCase("Next Appointment", "next_appt_ctas", "Start Video Visit")
            viewMvc?.triggerOnNextAppointmentGoToVideoVisit(csn = appointmentCsn)
        }
    }
}
