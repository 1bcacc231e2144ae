package com.jalvanex.enterprises.myupmc

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The launcher: hosts the startup graph, whose loading screen decides where the user goes.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class StartupActivity : Hilt_StartupActivity() {

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewMvcFactory.getStartupViewMvc(null).rootView)
    }

    /**
     * The link that startup leaves on its intent (an authenticated one) goes on to the main
     * activity, whose dashboard workflow routes it.
     */
    override fun startActivity(intent: Intent, options: Bundle?) {
        // Only an explicit MainActivity intent without a link of its own takes the launch intent's
        // link. A link already set is kept, and other targets are untouched.
        if (intent.component?.className == MainActivity::class.java.name && intent.data == null) {
            intent.data = this.intent.data
        }
        // startActivity(Intent) also lands here, since Activity forwards it with null options.
        super.startActivity(intent, options)
    }
}
