/*
 * Robolectric tests that drive MainActivity from a signed-in start into Settings: Change Password,
 * and the text and email notification preference screens. Each test reaches a screen by tapping
 * its visible text and flips switches on it. It then polls both the views and the backend's stored
 * JSON until the expected values show. Failure cases first queue a response status for the next
 * preference update with answerUpdates, then answer the error dialog through its buttons. A
 * backend runs around each test, started by signIn and shut down afterwards.
 */
package com.jalvanex.enterprises.myupmc.more.settings

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.JsonObject
import com.jalvanex.enterprises.myupmc.AppDriver
import com.jalvanex.enterprises.myupmc.LoggedInStart
import com.jalvanex.enterprises.myupmc.LoggedInStart.navController
import com.jalvanex.enterprises.myupmc.LoggedInStart.tap
import com.jalvanex.enterprises.myupmc.LoggedInStart.texts
import com.jalvanex.enterprises.myupmc.MainActivity
import com.jalvanex.enterprises.myupmc.MainGraphDirections
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.auth.domain.model.RedirectUri
import com.jalvanex.enterprises.myupmc.shared.custom.view.MyUpmcMenuItem
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesTest {

    /**
     * Runs before each test, so every test's startMainActivity call comes after signIn.
     */
    @Before
    fun signIn() = LoggedInStart.signIn()

    @After
    fun stopBackend() = BackendStandIn.shutdown()

    /** Settles with the clock moving on (the screens hold their content back 250 ms). */
    private fun settleUntil(condition: () -> Boolean) {
        // Each round checks first and then advances the main looper by 50 ms of virtual time, so a
        // condition that is already true returns without moving the clock. 300 rounds give 15 s of
        // virtual time and about 3 s of real sleep before the AssertionError. The 10 ms real sleep
        // gives threads other than the paused main looper time to run.
        repeat(300) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /** Settings, then Notification Preferences, then [entry]; waits for the loaded preferences. */
    private fun openPreferences(activity: MainActivity, entry: String, flipper: Int) {
        // Runs before navigating, in the same order the Change Password test uses.
        LoggedInStart.landMissingScreens(activity)
        // A global action can be navigated from whatever destination is current, so this works no
        // matter where the start landed.
        navController(activity).navigate(MainGraphDirections.actionGlobalSettingsFragment())
        AppDriver.settle()
        tap(activity.window.decorView, "Notification Preferences")
        tap(activity.window.decorView, entry)
        // Child 0 of the screen's flipper is what this wait treats as the loaded content, so
        // callers may read switches right after it returns.
        settleUntil { activity.findViewById<ViewFlipper>(flipper).displayedChild == 0 }
    }

    /**
     * The switch sits inside a MyUpmcMenuItem row; tests click and read it directly through
     * getSwitch.
     */
    private fun textSwitch(activity: MainActivity, id: Int): SwitchCompat = activity.findViewById<MyUpmcMenuItem>(id).getSwitch()

    /**
     * Walks state.preferences["u-1001"][type] to the first entry whose id matches and returns its
     * enabled flag. For example, stored("sms", "global") reads the sms entry with id "global". An
     * unknown id throws NoSuchElementException, which fails the test.
     */
    private fun stored(type: String, id: String): Boolean =
        BackendStandIn.state.getAsJsonObject("preferences").getAsJsonObject("u-1001").getAsJsonArray(type)
            .map { it.asJsonObject }.first { it.get("id").asString == id }.get("enabled").asBoolean

    /**
     * Gson's add replaces any earlier "preferenceUpdateResponses" member. answerUpdates("sms",
     * 500) stores {"sms":500}, while a null status stores an empty object and drops every earlier
     * queued status.
     */
    private fun answerUpdates(type: String, status: Int?) {
        BackendStandIn.state.add("preferenceUpdateResponses", JsonObject().apply { status?.let { addProperty(type, it) } })
    }

    /** Waits for the error dialog, checks its texts; [tap] taps one of its buttons. */
    private fun errorDialog(): AlertDialog {
        // The cast throws ClassCastException if the latest dialog isn't an AlertDialog. Title and
        // message are checked here, so callers only pick a button.
        settleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("Error", "Your notification preferences could not be saved.")))
        return dialog
    }

    /**
     * Shadows the imported LoggedInStart.tap for AlertDialog receivers. The button is a
     * DialogInterface.BUTTON_* constant, and settling afterwards lets the click's effects run
     * before the caller asserts.
     */
    private fun AlertDialog.tap(button: Int) {
        getButton(button).performClick()
        AppDriver.settle()
    }

    @Test
    fun settingsLeadToChangePasswordWithoutATemporaryPassword() {
        LoggedInStart.startMainActivity().onActivity { activity ->
            LoggedInStart.landMissingScreens(activity)
            navController(activity).navigate(MainGraphDirections.actionGlobalSettingsFragment())
            AppDriver.settle()
            tap(activity.window.decorView, "Change Password")
            assertEquals(R.id.change_password_fragment, navController(activity).currentDestination?.id)
            // Reached from Settings, the destination's argument must say this is not the temporary
            // password workflow.
            assertFalse(navController(activity).currentBackStackEntry!!.arguments!!.getBoolean("isTemporaryPasswordWorkflow"))
        }
    }

    @Test
    fun textNotificationsLoadSaveAndReadBackFromTheBackend() {
        LoggedInStart.startMainActivity().onActivity { activity ->
            openPreferences(activity, "Text Notifications", R.id.text_notifications_view_flipper)
            // The loaded screen names the phone number that texts go to.
            assertTrue("Text notifications will be sent to 555-555-0101" in texts(activity.window.decorView))
            val master = textSwitch(activity, R.id.text_notifications_master_menu_item)
            // The master switch starts off, as the backend's stored preferences have it.
            assertFalse(master.isChecked)

            // A reminder turned on while texts are off turns both on, in one request.
            textSwitch(activity, R.id.text_notifications_appointment_menu_item).performClick()
            // The master switch flips on the click itself, before any save; the store is polled
            // afterwards.
            assertTrue(master.isChecked)
            settleUntil { stored("sms", "global") && stored("sms", "appointmentReminders") }

            // Going back and reopening reloads from the backend, so the checks that follow read
            // stored values rather than the screen's own state.
            activity.onBackPressedDispatcher.onBackPressed()
            AppDriver.settle()
            tap(activity.window.decorView, "Text Notifications")
            settleUntil { textSwitch(activity, R.id.text_notifications_master_menu_item).isChecked }
            assertTrue(textSwitch(activity, R.id.text_notifications_appointment_menu_item).isChecked)

            // Texts off turns every reminder off on screen.
            textSwitch(activity, R.id.text_notifications_master_menu_item).performClick()
            // The store is awaited first and the screen second, because the reminder switch may
            // turn off after the save lands.
            settleUntil { !stored("sms", "global") }
            settleUntil { !textSwitch(activity, R.id.text_notifications_appointment_menu_item).isChecked }

            tap(activity.window.decorView, "Update Phone Number")
            // Update Phone Number starts another activity, carrying the web path and the redirect
            // target as extras.
            AppDriver.nextStartedActivity(activity)!!.let {
                assertEquals("/account-settings/patient-information", it.getStringExtra("baseUrl"))
                assertEquals(RedirectUri.MORE, it.getSerializableExtra("redirectUri"))
            }
        }
    }

    @Test
    fun aPartialTextSaveReloadsAndAFailedOneRollsBackUnlessRetried() {
        LoggedInStart.startMainActivity().onActivity { activity ->
            openPreferences(activity, "Text Notifications", R.id.text_notifications_view_flipper)
            val master = textSwitch(activity, R.id.text_notifications_master_menu_item)
            val waitList = textSwitch(activity, R.id.text_notifications_wait_list_menu_item)

            // 207: only the first of [texts on, appointment reminders on] is saved; OK reloads that.
            answerUpdates("sms", 207)
            textSwitch(activity, R.id.text_notifications_appointment_menu_item).performClick()
            errorDialog().tap(DialogInterface.BUTTON_POSITIVE)
            // After OK, the reload shows texts on, since that update was saved, and the reminder
            // off, since it wasn't.
            settleUntil { master.isChecked && !textSwitch(activity, R.id.text_notifications_appointment_menu_item).isChecked }

            // With 500, nothing is saved, and the negative button puts the switch back to off.
            answerUpdates("sms", 500)
            waitList.performClick()
            errorDialog().tap(DialogInterface.BUTTON_NEGATIVE)
            assertFalse(waitList.isChecked)

            // The retry dialog appears while 500 is still queued. Clearing the queue before the
            // positive button lets that retry go through and be stored.
            waitList.performClick()
            val dialog = errorDialog()
            answerUpdates("sms", null)
            dialog.tap(DialogInterface.BUTTON_POSITIVE)
            settleUntil { stored("sms", "waitListNotifications") }
            assertTrue(waitList.isChecked)
            // Once the retry is done, the loading spinner is no longer shown.
            assertFalse(activity.findViewById<View>(R.id.text_notifications_spinner).isShown)
        }
    }

    @Test
    fun emailNotificationsLoadSaveAndRollBackAFailedSave() {
        LoggedInStart.startMainActivity().onActivity { activity ->
            openPreferences(activity, "Email Notifications", R.id.email_notifications_view_flipper)
            assertTrue("Email notifications will be sent to alex.sample@mail.example" in texts(activity.window.decorView))
            // The five switches are listed in the screen's order; the indexes below refer to this
            // list.
            val switches = listOf(
                R.id.email_notifications_video_visits_switch, R.id.email_notifications_appointment_info_switch,
                R.id.email_notifications_messages_switch, R.id.email_notifications_test_results_switch,
                R.id.email_notifications_questionnaires_switch
            ).map { activity.findViewById<SwitchCompat>(it) }
            // The initial state comes from the backend: the first three are on, test results and
            // questionnaires are off.
            assertEquals(listOf(true, true, true, false, false), switches.map { it.isChecked })

            // Index 3 is test results; turning it on is stored under id "testResults".
            switches[3].performClick()
            settleUntil { stored("email", "testResults") }

            // A 500 on email followed by the negative button rolls the questionnaires switch back.
            // The store keeps false.
            answerUpdates("email", 500)
            switches[4].performClick()
            errorDialog().tap(DialogInterface.BUTTON_NEGATIVE)
            assertFalse(switches[4].isChecked)
            assertFalse(stored("email", "questionnaires"))

            tap(activity.window.decorView, "Update Email Address")
            AppDriver.nextStartedActivity(activity)!!.let {
                assertEquals("/account-settings/patient-information", it.getStringExtra("baseUrl"))
                assertEquals(RedirectUri.MORE, it.getSerializableExtra("redirectUri"))
            }
        }
    }
}
