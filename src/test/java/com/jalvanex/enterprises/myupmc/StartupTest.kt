package com.jalvanex.enterprises.myupmc

import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Test
    fun launcherStartsTheAppOnTheLoadingScreenWithItsLogo() {
        AppDriver.launch().onActivity { activity ->
            assertTrue(activity is StartupActivity)
            val logo = activity.findViewById<ImageView>(R.id.loading_logo)
            assertTrue(logo.isShown)
            assertEquals(activity.getString(R.string.transition_logo), logo.transitionName)
        }
    }
}
