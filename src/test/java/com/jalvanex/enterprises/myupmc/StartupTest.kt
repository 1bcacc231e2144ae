package com.jalvanex.enterprises.myupmc

import android.app.Activity
import android.widget.ImageView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Test
    fun launcherStartsTheAppOnTheLoadingScreenWithItsLogo() {
        val context = ApplicationProvider.getApplicationContext<App>()
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!

        ActivityScenario.launch<Activity>(launchIntent).onActivity { activity ->
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity is StartupActivity)
            val logo = activity.findViewById<ImageView>(R.id.loading_logo)
            assertTrue(logo.isShown)
            assertEquals(context.getString(R.string.transition_logo), logo.transitionName)
        }
    }
}
