package com.jalvanex.enterprises.myupmc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a user would (the launcher intent from the manifest, optionally carrying a
 * link) and waits for its main looper and background work to settle.
 */
object AppDriver {

    fun launch(link: String? = null): ActivityScenario<Activity> {
        val context = ApplicationProvider.getApplicationContext<App>()
        // The manifest's launcher intent. The !! fails the test at once if the manifest declares
        // no launcher.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        link?.let {
            // A link turns the intent into a VIEW intent on the same launcher component, as a
            // tapped link arrives.
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        return ActivityScenario.launch<Activity>(intent).also { settle() }
    }

    /** Runs the main looper until nothing is left, giving io threads time to post back. */
    fun settle(rounds: Int = 30) {
        repeat(rounds) {
            // Idling runs the work posted to the main thread. The sleep gives io threads time to
            // post more for the next round. 30 rounds sleep about 0.6 seconds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last idle takes what arrived during the final sleep.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Settles until [condition] holds (or fails after about ten seconds). */
    fun settleUntil(condition: () -> Boolean) {
        // 500 rounds of 20 ms come to about ten seconds of sleeping.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    /** The fragment the activity's nav host shows now. */
    fun currentFragment(activity: Activity): Fragment? = navHost(activity)?.childFragmentManager?.primaryNavigationFragment

    /** The nav host's fragments: the current screen and any dialog destinations over it. */
    fun shownFragments(activity: Activity): List<Fragment> = navHost(activity)?.childFragmentManager?.fragments.orEmpty()

    private fun navHost(activity: Activity): NavHostFragment? =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()

    /** The activity the app started last, as an intent (Robolectric does not start it itself). */
    fun nextStartedActivity(activity: Activity): Intent? = shadowOf(activity.application).nextStartedActivity
}
