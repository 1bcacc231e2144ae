/*
 * Builds the text notifications screen and drives its controller: onCreateView gets the view from
 * the injected factory and hands it to the controller, while onStart and onStop forward to the
 * controller after the superclass calls.
 */
package com.jalvanex.enterprises.myupmc.more.settings.notifications.text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class TextNotificationsFragment : Hilt_TextNotificationsFragment() {

    /*
        Dependencies
     */

    @Inject
    lateinit var controller: TextNotificationsController

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    /*
        Lifecycle
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val viewMvc = viewMvcFactory.getTextNotificationsMvc(container)

        // The controller must have its view before controller.onStart runs, and Android calls
        // onCreateView ahead of onStart, so this order holds.
        controller.viewMvc = viewMvc

        return viewMvc.rootView

    }

    override fun onStart() {
        super.onStart()

        controller.onStart()
    }

    override fun onStop() {
        super.onStop()

        controller.onStop()
    }

}
