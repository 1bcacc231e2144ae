package com.jalvanex.enterprises.myupmc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.jalvanex.enterprises.myupmc.stubs.BackendStandIn
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.system.exitProcess

/**
 * The README's start command: starts the launcher activity from the manifest in Robolectric, as a
 * user's tap on the app (or on a link, when a URI is given) would, and prints what the screen shows
 * (a dialog shown over it included).
 * Arguments: [link URI]. Writes target/screen.png where Robolectric's native graphics work.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        BackendStandIn.start()
        val context = ApplicationProvider.getApplicationContext<App>()
        // MYUPMC_QUICK_LOGIN=username:password: a device where that user turned quick login on
        System.getenv("MYUPMC_QUICK_LOGIN")?.split(":", limit = 2)?.takeIf { it.size == 2 }?.let { (username, password) ->
            context.getSharedPreferences("quick_login", Context.MODE_PRIVATE).edit()
                .putString("username", username).putString("password", password).putBoolean("enabled", true).commit()
            // The session count is set to 1 together with the quick-login values, and only when
            // the variable holds a username and a password.
            context.getSharedPreferences("session_count", Context.MODE_PRIVATE).edit().putInt("session_count", 1).commit()
        }
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // A blank property, which main stores when no argument is given, leaves the plain launcher
        // intent.
        System.getProperty("myupmc.start.link")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        val scenario = ActivityScenario.launch<Activity>(intent)
        // A fixed wait of 20 rounds of idling, each with a 100 ms sleep, gives about two seconds
        // for io work to post its results back.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // When the launched activity started another one, Robolectric only records it. Its class
        // and data are printed, and the texts still come from the first activity.
        scenario.onActivity { first ->
            val activity = shadowOf(first.application).nextStartedActivity?.let { next ->
                println("started: ${next.component?.className ?: next.action} ${next.data ?: ""}")
                null
            } ?: first
            val root = activity.window.decorView
            println("screen: ${activity.javaClass.simpleName}")
            printTexts(root)
            // A dialog over the screen has a window of its own.
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
                println("dialog:")
                printTexts(dialog.window!!.decorView)
            }
            try {
                // Width and height are kept at least 1, because a bitmap cannot be created with a
                // zero size when the view was never laid out.
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("saved target/screen.png")
            } catch (e: Throwable) {
                println("no PNG: ${e.message}")
            }
        }
        BackendStandIn.shutdown()
    }

    private fun printTexts(view: View) {
        // Hidden views are skipped together with their children, and blank texts are not printed.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The link goes through a system property because JUnitCore runs the test class
            // without passing arguments to it.
            System.setProperty("myupmc.start.link", args.firstOrNull() ?: "")
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            // Each failure's trace is printed first, and the exit status is 0 only when the test
            // passed.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
