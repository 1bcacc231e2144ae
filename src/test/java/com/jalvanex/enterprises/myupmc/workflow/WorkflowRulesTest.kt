/*
 * Checks two workflow behaviours under Robolectric. First, a step's body runs only when its
 * synchronous and asynchronous checks both pass, and its execution is logged either way. Second,
 * StoreLink turns the URI of an activity's launch intent into a link type and a map of query
 * parameters. storedLink builds an activity whose intent carries the URI, then runs StoreLink once
 * on fresh SharedData and waits for the result.
 */
package com.jalvanex.enterprises.myupmc.workflow

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.jalvanex.enterprises.myupmc.shared.analytics.domain.usecase.TrackDeepLinkUseCase
import com.jalvanex.enterprises.myupmc.shared.services.firebase.FirebaseAnalyticsService
import com.jalvanex.enterprises.myupmc.workflow.base.Step
import com.jalvanex.enterprises.myupmc.workflow.steps.StoreLink
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData
import com.jalvanex.enterprises.myupmc.workflow.stores.SharedData.LinkType
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkflowRulesTest {

    /**
     * Answers each check with a fixed value and records whether the async check was actually
     * subscribed to. Its body renames the workflow to "ran", so a test can tell from workflowName
     * whether it ran.
     */
    private class RecordingStep(private val sync: Boolean, private val async: Boolean) : Step() {
        var asyncChecked = false
        override fun shouldRunStep(data: SharedData) = sync
        override fun shouldRunStepAsync(data: SharedData) = Single.fromCallable { asyncChecked = true; async }
        override fun runStep(data: SharedData) = conditionalWorkflowStep(data) { it.onSuccess(data.copy(workflowName = "ran")) }
    }

    @Test
    fun aStepRunsOnlyWhenBothChecksPassAndAlwaysLogsItsExecution() {
        val syncNo = RecordingStep(sync = false, async = true)
        val skipped = syncNo.runStep(SharedData(workflowName = "w")).blockingGet()
        assertEquals("w", skipped.workflowName)
        // Staying false means a failing sync check is expected to skip the async check entirely.
        assertFalse(syncNo.asyncChecked)
        // A skipped step is still logged, with false and the step class's simple name.
        assertEquals(listOf(SharedData.Execution(false, "RecordingStep")), skipped.executionLog)

        assertEquals("w", RecordingStep(sync = true, async = false).runStep(SharedData(workflowName = "w")).blockingGet().workflowName)
        val ran = RecordingStep(sync = true, async = true).runStep(SharedData(workflowName = "w")).blockingGet()
        assertEquals("ran", ran.workflowName)
        assertEquals(listOf(SharedData.Execution(true, "RecordingStep")), ran.executionLog)
    }

    private fun storedLink(uri: String?): SharedData {
        // A null uri gives an ACTION_VIEW intent with no data, which is expected to yield
        // LinkType.None.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, Intent(Intent.ACTION_VIEW, uri?.let(Uri::parse))).get()
        return StoreLink(activity, TrackDeepLinkUseCase(FirebaseAnalyticsService())).runStep(SharedData(workflowName = "w")).blockingGet()
    }

    @Test
    fun storeLinkParsesPathsAndTypesFirstMatchWins() {
        assertEquals(LinkType.Authenticated.AppLinks.RedirectInterceptDialog.Home, storedLink("https://myupmc.example/home?type=WebViewLogout").appLinkOrDeepLink)
        // Path and type are expected to match regardless of case, and the encoded spaces around
        // ScheduleAppt are expected to be ignored.
        assertEquals(LinkType.Authenticated.DeepLinks.Appointments, storedLink("https://myupmc.example/Appointments?type=webviewlogin").appLinkOrDeepLink)
        assertEquals(LinkType.Authenticated.AppLinks.ScheduleAppointment, storedLink("https://myupmc.example/?type=%20ScheduleAppt%20").appLinkOrDeepLink)
        assertEquals(LinkType.Unauthenticated.DeepLinks.Login, storedLink("https://myupmc.example/login").appLinkOrDeepLink)
        assertEquals(LinkType.None, storedLink("https://myupmc.example/unknown").appLinkOrDeepLink)
        assertEquals(LinkType.None, storedLink(null).appLinkOrDeepLink)
    }

    @Test
    fun storeLinkKeepsTheFirstRawValueOfEachQueryParameter() {
        // The repeated "type" keeps only its first value, "Registered"; "id" passes through
        // unchanged as "A1".
        val data = storedLink("https://myupmc.example/?type=Registered&type=other&id=A1")
        assertEquals(mapOf("type" to "Registered", "id" to "A1"), data.queryParameters)
    }
}
