package com.jalvanex.enterprises.myupmc.shared.navigation.navigators

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.navigation.ActivityNavigator
import androidx.navigation.Navigator

/**
 * The activity navigator of the app's nav hosts (MyUpmcNavHostFragment puts it in place of the
 * library's). A destination's `uri` argument becomes the started intent's data, as a browser needs
 * it (a dataPattern "{uri}" would not do: the library URL-encodes what it fills in), and a request
 * code in the arguments under [requestCodeKey] starts the activity for a result.
 */
@Navigator.Name("activity")
class ActivityWithResultNavigator(activity: Activity) : ActivityNavigator(HostActivityContext(activity)) {

    /** Hands the library's starts to the activity, with the data and the request code. */
    private class HostActivityContext(private val activity: Activity) : ContextWrapper(activity) {
        /**
         * This routes the one-argument form through the two-argument one, so both apply the data
         * and the request code.
         */
        override fun startActivity(intent: Intent) = startActivity(intent, null)

        override fun startActivity(intent: Intent, options: Bundle?) {
            // Without a Uri extra named uri, the intent's data stays as the library set it.
            IntentCompat.getParcelableExtra(intent, "uri", Uri::class.java)?.let { intent.data = it }
            // When the code is absent it reads -1. A negative code starts the activity without a
            // result; 0 or more starts it for a result.
            val requestCode = intent.getIntExtra(requestCodeKey, -1)
            if (requestCode < 0) activity.startActivity(intent, options) else activity.startActivityForResult(intent, requestCode, options)
        }
    }

    companion object {
        /**
         * The fully qualified key cannot clash with the destinations' own argument names.
         */
        const val requestCodeKey = "com.jalvanex.enterprises.myupmc.shared.navigation.navigators.ActivityWithResultNavigator.requestCodeKey"
    }
}
