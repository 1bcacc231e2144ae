/*
 * Runs the email notification settings screen. It loads the user's email preferences from the user
 * API, shows them on five switches, and sends a one-item update whenever a switch moves away from
 * its last confirmed value. The confirmed values live in the PreferenceState singleton. That state
 * decides whether a toggle needs a request, and it is also the snapshot used to reset the switches
 * when an update fails and the user declines to retry. Assign viewMvc before onStart, which
 * registers this listener and starts the load; onStop drops pending requests and unregisters.
 */
package com.jalvanex.enterprises.myupmc.more.settings.notifications.email

import android.accounts.NetworkErrorException
import android.graphics.Typeface
import android.text.Spannable
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import com.jalvanex.enterprises.myupmc.MainGraphDirections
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
import retrofit2.Response

class EmailNotificationsController @Inject constructor(
    private val alertDialogBuilderFactory: AlertDialogBuilderFactory,
    private val compositeDisposable: CompositeDisposable,
    private val getActiveUserProfileUseCase: GetActiveUserProfileUseCase,
    private val getPrimaryUserProfileUseCase: GetPrimaryUserProfileUseCase,
    private val mainGraphDirectionsForwarder: MainGraphDirectionsForwarder,
    private val navController: NavController,
    private val spannableFactory: SpannableFactory,
    private val schedulerProvider: SchedulerProvider,
    @Named("com.jalvanex.enterprises.myupmc.dagger.modules.UserServiceModule.AuthenticatedUserApi") private val userApiService: UserApiService
): EmailNotificationsViewMvc.Listener {
    /**
     * Every view call goes through this nullable reference, so work done before it is assigned, or
     * that finishes after it is cleared, touches no view.
     */
    var viewMvc: EmailNotificationsViewMvc? = null

    fun onStart() {
        viewMvc?.registerListener(this)

        loadPreferences()
        configureTargetEmailText()
    }

    fun onStop() {
        // clear() disposes the current subscriptions but keeps the container usable, so a later
        // onStart can add new ones.
        compositeDisposable.clear()
        viewMvc?.unregisterListener(this)
    }

    private fun configureTargetEmailText() {
        // Proxy sessions hide the target line entirely; otherwise the line shows the resource text
        // followed by the primary profile's email in bold.
        if (!isInProxyContext()) {
            // A missing profile or email appends an empty string, so only the prefix text appears.
            val emailAddress = getPrimaryUserProfileUseCase()?.email ?: ""
            val targetEmailString = viewMvc?.rootView?.context?.getString(R.string.email_notifications_text_target_email)

            val description = spannableFactory.newSpannableStringBuilder(targetEmailString)
                .append(
                    emailAddress,
                    spannableFactory.newStyleSpan(Typeface.BOLD),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

            viewMvc?.setTargetEmailText(description)
        } else {
            viewMvc?.hideTargetEmailText()
        }
    }

    private fun isInProxyContext(): Boolean {
        return getActiveUserProfileUseCase() is UserMetadata.User.Proxy
    }

    /**
     * doOnSubscribe sits before subscribeOn, so it runs on the thread that subscribes; the shimmer
     * is posted to the UI scheduler so the view is touched only from the UI thread. Successful
     * results are held 250 ms on the UI scheduler before the switches are filled; Single.delay
     * with this overload passes errors through without that wait.
     */
    private fun loadPreferences() = userApiService.getNotificationPreferences("email")
        .doOnSubscribe { schedulerProvider.ui.scheduleDirect { viewMvc?.showLoadingShimmer() } }
        .subscribeOn(schedulerProvider.io)
        .observeOn(schedulerProvider.ui)
        .delay(250, TimeUnit.MILLISECONDS, schedulerProvider.ui)
        .subscribe(
            { emailNotificationsModel ->
                emailNotificationsModel.firstOrNull { it.id == EmailPreference.VIDEO_VISITS.id }?.let {
                    // An id missing from the response leaves both state and switch as they were.
                    // State is written before the switch so that, if setting isChecked reports
                    // back through a toggle callback, updatePreferenceStateIfNeeded sees equal
                    // values and sends nothing.
                    PreferenceState.videoVisit.enabled = it.enabled
                    viewMvc?.videoVisitsSwitch?.isChecked = it.enabled
                }

                emailNotificationsModel.firstOrNull { it.id == EmailPreference.APPOINTMENT_INFORMATION.id }?.let {
                    PreferenceState.appointmentInformation.enabled = it.enabled
                    viewMvc?.appointmentInfoSwitch?.isChecked = it.enabled
                }

                emailNotificationsModel.firstOrNull { it.id == EmailPreference.MESSAGES_AND_LETTERS.id }?.let {
                    PreferenceState.messagesAndLetters.enabled = it.enabled
                    viewMvc?.messagesSwitch?.isChecked = it.enabled
                }

                emailNotificationsModel.firstOrNull { it.id == EmailPreference.TEST_RESULTS.id }?.let {
                    PreferenceState.testResults.enabled = it.enabled
                    viewMvc?.testResultsSwitch?.isChecked = it.enabled
                }

                emailNotificationsModel.firstOrNull { it.id == EmailPreference.QUESTIONNAIRES.id }?.let {
                    PreferenceState.questionnaires.enabled = it.enabled
                    viewMvc?.questionnairesSwitch?.isChecked = it.enabled
                }

                viewMvc?.showContent()
            },
            {
                viewMvc?.showError()
            }
        )
        .let { compositeDisposable.add(it) }

    private fun onNegativeButtonTap() {
        // Puts every switch back to its last confirmed value. Because each switch then matches
        // PreferenceState, a toggle callback caused by this reset sends no request.
        viewMvc?.videoVisitsSwitch?.isChecked = PreferenceState.videoVisit.enabled
        viewMvc?.appointmentInfoSwitch?.isChecked = PreferenceState.appointmentInformation.enabled
        viewMvc?.messagesSwitch?.isChecked = PreferenceState.messagesAndLetters.enabled
        viewMvc?.testResultsSwitch?.isChecked = PreferenceState.testResults.enabled
        viewMvc?.questionnairesSwitch?.isChecked = PreferenceState.questionnaires.enabled
    }

    private fun onPositiveButtonTap(dataForRetry: NotificationPreference) {
        updatePreferenceRemote(dataForRetry)
    }

    private fun onUpdateSuccess(enabled: Boolean, preference: NotificationPreference) {
        // Only a confirmed update moves PreferenceState. Ids that EmailPreference.fromId does not
        // map return here and leave every state untouched.
        when (EmailPreference.fromId(preference.id) ?: return) {
            EmailPreference.APPOINTMENT_INFORMATION -> PreferenceState.appointmentInformation.enabled = enabled
            EmailPreference.MESSAGES_AND_LETTERS -> PreferenceState.messagesAndLetters.enabled = enabled
            EmailPreference.TEST_RESULTS -> PreferenceState.testResults.enabled = enabled
            EmailPreference.QUESTIONNAIRES -> PreferenceState.questionnaires.enabled = enabled
            EmailPreference.VIDEO_VISITS -> PreferenceState.videoVisit.enabled = enabled
        }

        viewMvc?.hideLoadingSpinner()
    }

    private fun showUpdateFailedDialog(dataForRetry: NotificationPreference) {
        // The dismiss listener fires after either button too, so this flag keeps a retry from also
        // rolling the switches back. On cancel, the rollback runs twice, which just sets the same
        // values again.
        var isPositiveButtonClicked = false

        val dialog = alertDialogBuilderFactory.newInstance()
            .setTitle(R.string.shared_error)
            .setMessage(R.string.notification_preferences_dialog_body)
            .setPositiveButton(R.string.shared_try_again) { _, _ ->
                isPositiveButtonClicked = true

                onPositiveButtonTap(dataForRetry)
            }
            .setNegativeButton(R.string.shared_cancel) { dialogInterface, _ ->
                onNegativeButtonTap()
            }
            .setOnDismissListener {
                if (!isPositiveButtonClicked) {
                    onNegativeButtonTap()
                }
            }
            .create()

        dialog.show()
    }

    private fun updatePreferenceStateIfNeeded(state: NotificationPreference, isChecked: Boolean) {
        // The stored state is compared, not mutated. For example, stored false and switch now true
        // sends a copy with enabled = true; the stored value becomes true only in onUpdateSuccess.
        if (state.enabled != isChecked) {
            updatePreferenceRemote(state.copy(enabled = isChecked))
        }
    }

    /**
     * Sends a single preference under the "email" type. The spinner is posted to the UI thread for
     * the same reason as the shimmer in loadPreferences.
     */
    private fun updatePreferenceRemote(data: NotificationPreference) = userApiService.updatePreferences("email", listOf(data))
        .doOnSubscribe {
            schedulerProvider.ui.scheduleDirect {
                viewMvc?.showLoadingSpinner()
            }
        }
        .subscribeOn(schedulerProvider.io)
        .observeOn(schedulerProvider.ui)
        .flatMap {
            // A Response with a non-2xx code becomes an error here, so HTTP failures reach the
            // same handler as transport failures.
            when {
                it.isSuccessful -> Single.just(it)
                else -> Single.error(NetworkErrorException())
            }
        }
        .subscribe(
            {
                // data.enabled is the value that was requested, and it is recorded as confirmed
                // only once the server accepts it.
                onUpdateSuccess(data.enabled, data)
            },
            {
                viewMvc?.hideLoadingSpinner()
                // The failed payload is handed to the dialog, so "try again" resends exactly the
                // same preference.
                showUpdateFailedDialog(data)
            }
        )
        .let { compositeDisposable.add(it) }

    override fun onAppointmentInfoSwitchToggled(isChecked: Boolean) {
        updatePreferenceStateIfNeeded(PreferenceState.appointmentInformation, isChecked)
    }

    override fun onMessagesSwitchToggled(isChecked: Boolean) {
        updatePreferenceStateIfNeeded(PreferenceState.messagesAndLetters, isChecked)
    }

    override fun onQuestionnairesSwitchToggled(isChecked: Boolean) {
        updatePreferenceStateIfNeeded(PreferenceState.questionnaires, isChecked)
    }

    override fun onRetryButtonTap() {
        loadPreferences()
    }

    override fun onTestResultsSwitchToggled(isChecked: Boolean) {
        updatePreferenceStateIfNeeded(PreferenceState.testResults, isChecked)
    }

    /**
     * Opens the in-app browser on the account patient-information path. RedirectUri.MORE is passed
     * along with the navigation action.
     */
    override fun onUpdateEmailAddressButtonTap() {
        val browser: MainGraphDirections.ActionGlobalMyupmcBrowser =
            mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(
                baseUrl = "/account-settings/patient-information",
                title = R.string.email_notifications_text_update_email_address
            )
        browser.setRedirectUri(RedirectUri.MORE)
        navController.navigate(browser)
    }

    override fun onVideoVisitsSwitchToggled(isChecked: Boolean) {
        updatePreferenceStateIfNeeded(PreferenceState.videoVisit, isChecked)
    }

    /**
     * Holds one mutable NotificationPreference per email category, each defaulting to disabled
     * until a load or update sets it. As an object, it is shared by every controller instance for
     * the life of the process, so values confirmed on one visit are still there on the next.
     */
    object PreferenceState {
        val videoVisit = NotificationPreference(EmailPreference.VIDEO_VISITS.id, false)
        val appointmentInformation = NotificationPreference(EmailPreference.APPOINTMENT_INFORMATION.id, false)
        val messagesAndLetters = NotificationPreference(EmailPreference.MESSAGES_AND_LETTERS.id, false)
        val testResults = NotificationPreference(EmailPreference.TEST_RESULTS.id, false)
        val questionnaires = NotificationPreference(EmailPreference.QUESTIONNAIRES.id, false)
    }
}
