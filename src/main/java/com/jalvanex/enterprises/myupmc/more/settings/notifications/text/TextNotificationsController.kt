/*
 * Drives the SMS text-notification settings screen. It loads the "sms" preferences from the
 * authenticated user API, keeps the last confirmed values in the shared PreferencesState object
 * and mirrors them onto the view's switches. It sends each user toggle back to the server and, on
 * a failed or partial update, shows a dialog to retry, revert or reload. The caller must assign
 * viewMvc before onStart; onStart and onStop bracket the subscriptions, and clearing the
 * disposables in onStop stops late results from reaching the view.
 */
package com.jalvanex.enterprises.myupmc.more.settings.notifications.text

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.dagger.forwarders.MainGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.shared.auth.domain.model.RedirectUri
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetActiveUserProfileUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetPrimaryUserProfileUseCase
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.dagger.factories.AlertDialogBuilderFactory
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadata
import com.jalvanex.enterprises.myupmc.shared.wrappers.SpannableFactory
import com.jalvanex.enterprises.myupmc.user.NotificationPreference
import com.jalvanex.enterprises.myupmc.user.UserApiService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class TextNotificationsController @Inject constructor(
        private val alertDialogBuilderFactory: AlertDialogBuilderFactory,
        private val compositeDisposable: CompositeDisposable,
        private val context: Context,
        private val getActiveUserProfileUseCase: GetActiveUserProfileUseCase,
        private val getPrimaryUserProfileUseCase: GetPrimaryUserProfileUseCase,
        private val navController: NavController,
        private val mainGraphDirectionsForwarder: MainGraphDirectionsForwarder,
        private val schedulerProvider: SchedulerProvider,
        private val spannableFactory: SpannableFactory,
        @Named("com.jalvanex.enterprises.myupmc.dagger.modules.UserServiceModule.AuthenticatedUserApi") private val userApiService: UserApiService
) : TextNotificationsViewMvc.Listener {

    /**
     * A Kotlin object, so there is one instance per process, shared by every controller instance.
     * Each entry starts disabled and only changes after a successful load or update, so it holds
     * the last server-confirmed state that switches are reverted to.
     */
    object PreferencesState {
        val appointment = NotificationPreference(TextMessagePreference.APPOINTMENT.id, false)
        val global = NotificationPreference(TextMessagePreference.GLOBAL.id, false)
        val preRegistration = NotificationPreference(TextMessagePreference.PRE_REGISTRATION.id, false)
        val waitList = NotificationPreference(TextMessagePreference.WAIT_LIST.id, false)
    }

    /**
     * Assigned from outside. Every view call is null-safe, so with no view attached, results and
     * dialogs still update PreferencesState but nothing on screen changes.
     */
    var viewMvc: TextNotificationsViewMvc? = null

    /**
     * The listener is registered before loading, so toggles are handled as soon as the switches
     * are populated. The phone text depends only on local profile data, not on the request.
     */
    fun onStart() {
        viewMvc?.registerListener(this)
        loadPreferences()
        configureTargetPhoneNumberText()
    }

    /**
     * clear() disposes in-flight load and update requests but, unlike dispose(), leaves the
     * container usable for the next onStart.
     */
    fun onStop() {
        compositeDisposable.clear()
        viewMvc?.unregisterListener(this)
    }

    /**
     * All four switch handlers funnel into updatePreferencesStateIfNeeded with their
     * PreferencesState entry, so the comparison against the confirmed state happens in one place.
     */
    override fun onAppointmentsSwitchToggled(isChecked: Boolean) {
        updatePreferencesStateIfNeeded(PreferencesState.appointment, isChecked)
    }

    override fun onMasterSwitchToggled(isChecked: Boolean) {
        updatePreferencesStateIfNeeded(PreferencesState.global, isChecked)
    }

    override fun onPreRegistrationSwitchToggled(isChecked: Boolean) {
        updatePreferencesStateIfNeeded(PreferencesState.preRegistration, isChecked)
    }

    override fun onTryAgainButtonTap() {
        loadPreferences()
    }

    /**
     * Opens the in-app browser on the account settings path, with the button's string as its
     * title. The redirect target is set to MORE before navigating.
     */
    override fun onUpdatePhoneNumberButtonTap() {
        val directions = mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(
                "/account-settings/patient-information",
                R.string.text_notifications_text_update_button
        ).apply {
            this.setRedirectUri(RedirectUri.MORE)
        }
        navController.navigate(directions)
    }

    override fun onWaitListSwitchToggled(isChecked: Boolean) {
        updatePreferencesStateIfNeeded(PreferencesState.waitList, isChecked)
    }

    /**
     * A proxy session hides the line entirely. With no primary profile the method returns and
     * leaves the view untouched. A blank number such as "  " is replaced by the empty-number
     * string before it is shown in bold.
     */
    private fun configureTargetPhoneNumberText() {
        if (!isInProxyContext()) {
            val primary = getPrimaryUserProfileUseCase() ?: return

            val phoneNumber = primary.phoneNumber.ifBlank {
                context.getString(R.string.text_notifications_text_empty_phone_number)
            }

            val targetPhoneNumberString: String =
                    context.getString(R.string.text_notifications_text_target_phone_number)

            // The phone number is appended in bold after the label text
            val spannableBuilder = spannableFactory.newSpannableStringBuilder(targetPhoneNumberString)
                            .append(
                                    phoneNumber,
                                    spannableFactory.newStyleSpan(Typeface.BOLD),
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )

            viewMvc?.setTargetPhoneNumberText(spannableBuilder)
        } else {
            viewMvc?.hideTargetPhoneNumberText()
        }
    }

    private fun isInProxyContext(): Boolean {
        return getActiveUserProfileUseCase() is UserMetadata.User.Proxy
    }

    /**
     * doOnSubscribe sits above subscribeOn, so it runs on the io thread; the shimmer is therefore
     * posted to the ui scheduler. A successful result is held for 250 ms on the ui scheduler
     * before the switches are set. Ids that match none of the four cases are ignored.
     */
    private fun loadPreferences(): Boolean {
        val disposable = userApiService.getNotificationPreferences("sms")
                .doOnSubscribe {
                    schedulerProvider.ui.scheduleDirect {
                        viewMvc?.showLoadingShimmer()
                    }
                }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.ui)
                .delay(250, TimeUnit.MILLISECONDS, schedulerProvider.ui)
                .subscribe({ data ->
                    viewMvc?.showContent()

                    // The state entry is written before the switch. If setting isChecked calls
                    // back into a toggle handler, the values already match and no request is sent.
                    data.forEach {
                        when (it.id) {
                            TextMessagePreference.APPOINTMENT.id -> {
                                PreferencesState.appointment.enabled = it.enabled
                                viewMvc?.appointmentRemindersSwitch?.isChecked = it.enabled
                            }
                            TextMessagePreference.GLOBAL.id -> {
                                PreferencesState.global.enabled = it.enabled
                                viewMvc?.masterSwitch?.isChecked = it.enabled
                            }
                            TextMessagePreference.PRE_REGISTRATION.id -> {
                                PreferencesState.preRegistration.enabled = it.enabled
                                viewMvc?.preRegistrationSwitch?.isChecked = it.enabled
                            }
                            TextMessagePreference.WAIT_LIST.id -> {
                                PreferencesState.waitList.enabled = it.enabled
                                viewMvc?.waitListSwitch?.isChecked = it.enabled
                            }
                        }
                    }
                }, {
                    viewMvc?.showError()
                })
        // The returned flag is false only if the container was already disposed, in which case the
        // new subscription is disposed at once.
        return compositeDisposable.add(disposable)
    }

    /**
     * Puts every switch back to the last confirmed value, undoing the toggle whose update failed.
     * Because state and switch then agree, any callback this triggers is a no-op.
     */
    private fun onDialogCancel() {
        viewMvc?.appointmentRemindersSwitch?.isChecked = PreferencesState.appointment.enabled
        viewMvc?.masterSwitch?.isChecked = PreferencesState.global.enabled
        viewMvc?.preRegistrationSwitch?.isChecked = PreferencesState.preRegistration.enabled
        viewMvc?.waitListSwitch?.isChecked = PreferencesState.waitList.enabled
    }

    private fun onDialogRetryTap(data: List<NotificationPreference>) {
        updatePreferencesRemote(data)
    }

    /**
     * Runs only after a 2xx, non-207 response and applies the values that were sent. Turning the
     * master off also clears the three child entries and their switches locally. For example,
     * sending [GLOBAL=false] leaves all four disabled.
     */
    private fun onUpdateSuccess(data: List<NotificationPreference>) {
        for (preference in data) {
            when (TextMessagePreference.fromId(preference.id) ?: return) {
                TextMessagePreference.APPOINTMENT -> PreferencesState.appointment.enabled = preference.enabled
                TextMessagePreference.GLOBAL -> {
                    PreferencesState.global.enabled = preference.enabled
                    if (!preference.enabled) {
                        PreferencesState.appointment.enabled = false
                        PreferencesState.preRegistration.enabled = false
                        PreferencesState.waitList.enabled = false

                        viewMvc?.appointmentRemindersSwitch?.isChecked = false
                        viewMvc?.preRegistrationSwitch?.isChecked = false
                        viewMvc?.waitListSwitch?.isChecked = false
                    }
                }
                TextMessagePreference.PRE_REGISTRATION -> PreferencesState.preRegistration.enabled = preference.enabled
                TextMessagePreference.WAIT_LIST -> PreferencesState.waitList.enabled = preference.enabled
                else -> {}
            }
        }

        viewMvc?.hideLoadingSpinner()
    }

    /**
     * After a 207 the local state was not updated. OK reloads from the server so the switches
     * match what was actually saved.
     */
    private fun showPartialSuccessDialog() {
        alertDialogBuilderFactory.newInstance()
                .setTitle(R.string.shared_error)
                .setMessage(R.string.notification_preferences_dialog_body)
                .setPositiveButton(R.string.shared_ok) { _, _ ->
                    loadPreferences()
                }
                .create()
                .show()
    }

    /**
     * An AlertDialog dismisses itself after any button tap, so the dismiss listener also runs
     * after Try again. The flag stops that case from reverting the switches while the retry is in
     * flight. Back, outside taps and Cancel all revert.
     */
    private fun showUpdateFailedDialog(dataForRetry: List<NotificationPreference>) {
        var isPositiveButtonClicked = false

        val dialog = alertDialogBuilderFactory.newInstance()
                .setTitle(R.string.shared_error)
                .setMessage(R.string.notification_preferences_dialog_body)
                .setPositiveButton(R.string.shared_try_again) { _, _ ->
                    isPositiveButtonClicked = true
                    onDialogRetryTap(dataForRetry)
                }
                .setNegativeButton(R.string.shared_cancel) { _, _ ->
                    onDialogCancel()
                }
                .setOnDismissListener {
                    if (!isPositiveButtonClicked) onDialogCancel()
                }
                .create()

        dialog.show()
    }

    /**
     * Returns early when the switch already matches the confirmed state. For example, with the
     * master off, enabling wait-list sends [GLOBAL=true, WAIT_LIST=true] and checks the master
     * switch without re-entering the master handler. Any other change, including the master itself
     * or disabling a child, sends a single item.
     */
    private fun updatePreferencesStateIfNeeded(state: NotificationPreference, checked: Boolean) {
        if (state.enabled == checked) return

        if (state.id != PreferencesState.global.id && checked && !PreferencesState.global.enabled) {
            viewMvc?.setMasterSwitchIsCheckedIgnoreListener(true)
            updatePreferencesRemote(listOf(
                    PreferencesState.global.copy(enabled = true),
                    state.copy(enabled = true)
            ))
        } else {
            updatePreferencesRemote(listOf(state.copy(enabled = checked)))
        }
    }

    /**
     * The flatMap turns a 207 into PartialResponse and any non-successful response into
     * RequestFailed. Those and any other error skip onUpdateSuccess, so PreferencesState keeps its
     * pre-toggle values for the revert in onDialogCancel. The same data list is kept so a retry
     * resends exactly the same items.
     */
    private fun updatePreferencesRemote(data: List<NotificationPreference>): Boolean {
        val disposable = userApiService.updatePreferences("sms", data)
                .doOnSubscribe {
                    schedulerProvider.ui.scheduleDirect {
                        viewMvc?.showLoadingSpinner()
                    }
                }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.ui)
                .flatMap { response ->

                    if (response.isSuccessful) {
                        // 207 Multi-Status: only some preferences were updated
                        if (response.code() == 207) {
                            throw NetworkError.PartialResponse()
                        }
                    } else {
                        throw NetworkError.RequestFailed()
                    }

                    Single.just(response)
                }
                .subscribe({
                    onUpdateSuccess(data)
                }, { error ->
                    if (error is NetworkError.PartialResponse) {
                        viewMvc?.hideLoadingSpinner()
                        showPartialSuccessDialog()
                    } else {
                        viewMvc?.hideLoadingSpinner()
                        showUpdateFailedDialog(data)
                    }
                })
        return compositeDisposable.add(disposable)
    }

    /**
     * Marker errors thrown inside the update chain, so the error callback can pick the
     * partial-success dialog or the retry dialog by type.
     */
    sealed class NetworkError : Throwable() {
        class PartialResponse : NetworkError()
        class RequestFailed : NetworkError()
    }
}
