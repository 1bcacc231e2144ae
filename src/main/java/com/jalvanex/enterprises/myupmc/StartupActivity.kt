package com.jalvanex.enterprises.myupmc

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
}
