/*
 * Builds the medical records view in onCreate, wires its toolbar and bottom navigation, and routes
 * each tab or toolbar tap either to the graph's NavController or back to the main activity by
 * finishing. The NavController is looked up on each use from the nav host fragment, so it can only
 * be reached after setContentView has inflated that host. The view's listener is registered only
 * between onStart and onStop, so taps arriving while the activity is stopped are not handled.
 */
package com.jalvanex.enterprises.myupmc.medicalrecords

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalvanex.enterprises.myupmc.medicalrecords.dagger.forwarders.MedicalRecordsGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.medicalrecords.medicalrecordsmenu.MedicalRecordsMenuFragment
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetActiveUserProfileUseCase
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.GetProxyUserProfilesUseCase
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab
import com.jalvanex.enterprises.myupmc.shared.stores.NotificationsStore
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hosts the medical records graph under a toolbar and above the bottom navigation. The flags of
 * MainGraphDirections.ActionGlobalMedicalRecordsActivity (intent extras) open their record kind
 * on top of the menu: navigateToMedicationsList the medications list, the others their web page.
 * The toolbar carries the active profile's bubble when the user has proxies; the messages tab a
 * badge while that profile has unread messages.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MedicalRecordsActivity : Hilt_MedicalRecordsActivity(), MedicalRecordsViewMvc.Listener {

    @Inject
    lateinit var contextCompatWrapper: ContextCompatWrapper

    @Inject
    lateinit var getActiveUserProfileUseCase: GetActiveUserProfileUseCase

    @Inject
    lateinit var getProxyUserProfilesUseCase: GetProxyUserProfilesUseCase

    @Inject
    lateinit var medicalRecordsGraphDirectionsForwarder: MedicalRecordsGraphDirectionsForwarder

    lateinit var viewMvc: MedicalRecordsViewMvc

    /**
     * Resolved through the fragment manager on every access, not cached; the cast throws if the
     * layout has no NavHostFragment under this id.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.medical_records_nav_host) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created with no parent because setContentView attaches the root view itself.
        viewMvc = MedicalRecordsViewMvcImpl(layoutInflater, null, contextCompatWrapper)
        setContentView(viewMvc.rootView)

        viewMvc.initToolbarNavigationClickListener()
        viewMvc.setBottomNavigationSelectedTab(R.id.navigation_medical_records)
        setupProfile()
        // On each destination change the toolbar title follows the destination's label, if it has
        // one; the menu start screen shows no navigation button, and every other destination shows
        // the chevron.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            destination.label?.let { viewMvc.setTitle(it.toString()) }
            if (destination.id == R.id.medical_records_menu_fragment) viewMvc.hideNavButtons() else viewMvc.showChevronButton()
        }

        // Only on a fresh start: after recreation the NavController restores its back stack, so
        // replaying the extras would push the requested screens a second time.
        if (savedInstanceState == null) openRequestedRecords()
    }

    override fun onStart() {
        super.onStart()
        viewMvc.registerListener(this)
    }

    override fun onStop() {
        super.onStop()
        viewMvc.unregisterListener(this)
    }

    private fun setupProfile() {
        val profile = getActiveUserProfileUseCase()
        // The proxy bubble needs both an active profile and at least one proxy profile, while the
        // messages badge depends only on the active profile: a null profile or null notifications
        // hide it.
        if (profile != null && getProxyUserProfilesUseCase().any()) {
            viewMvc.setProxyInitial(profile.initial)
            viewMvc.setProxyColor(profile.bubbleColor)
            viewMvc.showProxyButton()
        } else {
            viewMvc.hideProxyButton()
        }
        val notifications = profile?.id?.let { NotificationsStore.getNotificationsForPatient(it) }
        if (notifications?.hasNewMessages == true) {
            viewMvc.showBadgeOnTab(R.id.navigation_messages)
        } else {
            viewMvc.hideBadgeOnTab(R.id.navigation_messages)
        }
    }

    private fun openRequestedRecords() {
        val extras = intent.extras ?: return
        // The medications flag and the web flags are checked independently: with
        // navigateToMedicationsList and navigateToLetters both true, the medications list is
        // pushed and the letters page then opens on top of it.
        if (extras.getBoolean("navigateToMedicationsList")) {
            navController.navigate(R.id.action_medical_records_menu_to_medications_list)
        }
        // Only the first page in webPages order whose flag is true opens; further true flags are
        // ignored.
        MedicalRecordsMenuFragment.webPages.firstOrNull { extras.getBoolean(it.flag) }?.let { page ->
            navController.navigate(medicalRecordsGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(page.path, getString(page.title)))
        }
    }

    override fun onMedicalRecordsTap() {
        // Pops back to the menu but keeps it (inclusive false), so from any depth this tab returns
        // to its start screen; with the menu already on top, nothing is popped.
        navController.popBackStack(R.id.medical_records_menu_fragment, false)
    }

    /** Home and More are screens of the main activity, under this one. */
    override fun onHomeTap() = finish()

    override fun onMoreTap() = finish()

    /**
     * Appointments and messages stay inside this activity, opening as web pages in the graph's
     * browser with their own tab marked as selected.
     */
    override fun onAppointmentsTap() = openWebTab("/appointments/", R.string.appointments, SelectedNavBarTab.APPOINTMENTS)

    override fun onMessagesTap() = openWebTab("/messages/", R.string.messages, SelectedNavBarTab.MESSAGES)

    private fun openWebTab(path: String, title: Int, tab: SelectedNavBarTab) {
        navController.navigate(
            medicalRecordsGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser(path, getString(title), selectedNavBarTab = tab)
        )
    }

    override fun onToolbarNavigationTap() {
        // navigateUp returns false when nothing is above the start destination, so on the menu the
        // toolbar button closes the activity.
        if (!navController.navigateUp()) finish()
    }
}
