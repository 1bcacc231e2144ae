package com.jalvanex.enterprises.myupmc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.jalvanex.enterprises.myupmc.dagger.modules.UserServiceModule
import com.jalvanex.enterprises.myupmc.insurance.dagger.modules.InsuranceServiceModule
import com.jalvanex.enterprises.myupmc.insurance.services.CoverageStore
import com.jalvanex.enterprises.myupmc.insurance.services.InsuranceService
import com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase.LoadUserMetadataUseCase
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.CoreNetworkModule
import com.jalvanex.enterprises.myupmc.shared.network.AccessTokenInterceptor
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.stores.NotificationsStore
import com.jalvanex.enterprises.myupmc.stubs.AnalyticsRecorder
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import com.jalvanex.enterprises.myupmc.stubs.RemoteConfigStandIn
import com.jalvanex.enterprises.myupmc.workflow.stores.StaticSharedData
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * A logged-in start: the session a sign-in leaves (access token from the backend stand-in, terms
 * accepted, the user's metadata loaded), then MainActivity started as the startup workflow's
 * GoToDashboard starts it. Also resets the process-wide state the dashboard keeps.
 */
object LoggedInStart {

    /**
     * The app's AuthService singleton. Tests are not run through kapt, so a test-only Hilt entry
     * point cannot reach it; it is read from Hilt's singleton component instead.
     */
    fun authService(): AuthService {
        val app = ApplicationProvider.getApplicationContext<App>()
        val component = (app as GeneratedComponentManagerHolder).componentManager().generatedComponent()
        // Depends on the field name in Hilt's generated component. If that name changes,
        // getDeclaredField throws.
        val provider = component.javaClass.getDeclaredField("authServiceProvider").apply { isAccessible = true }
        return (provider.get(component) as javax.inject.Provider<*>).get() as AuthService
    }

    /** Starts the backend stand-in, resets the shared state and signs [commonUserId] in. */
    fun signIn(commonUserId: String = "u-1001", beforeLoading: () -> Unit = {}) {
        BackendStandIn.start()
        // These objects outlive each test in one process, so each sign-in clears what an earlier
        // test left.
        StaticSharedData.resetWorkflowRunHistory()
        StaticSharedData.logOutStatus = StaticSharedData.LogOutStatus.None
        NotificationsStore.reset()
        NotificationsStore.setWasPreviousCallSuccessful(true)
        RemoteConfigStandIn.values.clear()
        AnalyticsRecorder.clear()
        // Runs after the resets and before the session opens, so a test can seed state the resets
        // would wipe.
        beforeLoading()
        val authService = authService()
        authService.accessToken = BackendStandIn.openSession(commonUserId)
        authService.termsAndConditionsVersionUpToDate = true
        // Built by hand with the same token interceptor, so the metadata and insurance calls carry
        // the new session's token.
        val api = UserServiceModule.provideUserMetadataApiService(
            AccessTokenInterceptor(authService), CoreNetworkModule.provideOkHttpClientBuilder()
        )
        val insuranceApi = InsuranceServiceModule().provideInsuranceApiService(
            AccessTokenInterceptor(authService), CoreNetworkModule.provideOkHttpClientBuilder()
        )
        // blockingAwait has the metadata loaded before any activity starts.
        LoadUserMetadataUseCase(authService, InsuranceService(CoverageStore(), insuranceApi, SchedulerProvider()), api)().blockingAwait()
    }

    fun startMainActivity(justLoggedIn: Boolean = false, link: String? = null): ActivityScenario<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The justLoggedIn extra carries the value GoToDashboard would pass.
        val intent = Intent(app, MainActivity::class.java).putExtra("justLoggedIn", justLoggedIn)
        link?.let { intent.data = Uri.parse(it) }
        return ActivityScenario.launch<MainActivity>(intent).also { AppDriver.settle() }
    }

    /**
     * Lets navigation land on destinations whose screens other issues write (More, settings, the
     * care screens, ...): a missing class becomes a blank screen, so the destination is reached.
     */
    fun landMissingScreens(activity: Activity) {
        (activity as FragmentActivity).supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try {
                    // Only a class that cannot be instantiated is replaced. An empty
                    // DialogFragment shows nothing, yet the destination is reached.
                    super.instantiate(classLoader, className)
                } catch (e: Fragment.InstantiationException) {
                    DialogFragment()
                }
        }
    }

    fun navController(activity: Activity): NavController =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController

    /** The texts of the shown TextViews (buttons included) under [root]. */
    fun texts(root: View): List<String> = when {
        // A hidden view and everything under it is skipped.
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the shown view with [text] under [root]. */
    fun tap(root: View, text: String) {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The tap goes to the view with the text or, when it has no click listener, to the first
        // ancestor that has one (a card's clickable container).
        var target: View? = find(root) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        // If no view up the chain has a click listener, target ends up null and the !! fails the
        // test.
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
        AppDriver.settle()
    }
}
