/*
 * Connects the logged-in activity's bottom navigation to the main navigation graph. onCreate
 * builds the view through the injected factory, sets it as content and keeps the bar's selection
 * in step with destination changes. The activity registers itself for tab taps in onStart and
 * removes itself in onStop. Each tap handler turns its tab into NavDirections, mostly through the
 * injected forwarder, and hands them to the NavController taken from the nav host fragment.
 */
package com.jalvanex.enterprises.myupmc

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalvanex.enterprises.myupmc.dagger.forwarders.MainGraphDirectionsForwarder
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import com.jalvanex.enterprises.myupmc.shared.navigation.browser.domain.model.SelectedNavBarTab
import com.jalvanex.enterprises.myupmc.shared.wrappers.ContextCompatWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The logged-in app: hosts the main graph (the dashboard first) above the bottom navigation. Home
 * and More are screens of this graph; appointments and messages open the web app in the in-app
 * browser, medical records its own activity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), MainViewMvc.Listener {

    @Inject
    lateinit var contextCompatWrapper: ContextCompatWrapper

    @Inject
    lateinit var mainGraphDirectionsForwarder: MainGraphDirectionsForwarder

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    private lateinit var mainViewMvc: MainViewMvc

    /**
     * Looked up on every access rather than cached. The cast throws if main_nav_host is missing or
     * is not a NavHostFragment, so this works only after setContentView in onCreate.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No parent is passed; setContentView on the next line attaches the root view.
        mainViewMvc = viewMvcFactory.getMainViewMvc(contextCompatWrapper, null)
        setContentView(mainViewMvc.rootView)

        // Back from More (or a link that opened it) shows the tab of the screen now shown.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // Only these two destinations select a tab here; any other destination leaves the
                // bar's selection as it was.
                R.id.dashboard_fragment -> mainViewMvc.setBottomNavigationSelectedTabWithoutNavigating(R.id.navigation_home)
                R.id.more_fragment -> mainViewMvc.setBottomNavigationSelectedTabWithoutNavigating(R.id.navigation_more)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so taps while the activity is stopped do not reach it.
        mainViewMvc.registerListener(this)
    }

    override fun onStop() {
        super.onStop()
        mainViewMvc.unregisterListener(this)
    }

    override fun onHomeTap() {
        navController.navigate(mainGraphDirectionsForwarder.getActionGlobalDashboardFragment())
    }

    /**
     * Appointments and messages share one browser action and differ only in path, title resource
     * and the tab the browser marks as selected.
     */
    override fun onAppointmentsTap() {
        navController.navigate(
            mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser("/appointments/", R.string.appointments, SelectedNavBarTab.APPOINTMENTS)
        )
    }

    override fun onMessagesTap() {
        navController.navigate(
            mainGraphDirectionsForwarder.getActionGlobalMyUpmcBrowser("/messages/", R.string.messages, SelectedNavBarTab.MESSAGES)
        )
    }

    override fun onMedicalRecordsTap() {
        // Calls MainGraphDirections directly instead of going through the injected forwarder like
        // the other tabs.
        navController.navigate(MainGraphDirections.actionGlobalMedicalRecordsActivity())
    }

    override fun onMoreTap() {
        navController.navigate(mainGraphDirectionsForwarder.getActionGlobalMoreFragment())
    }
}
