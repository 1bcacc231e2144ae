/*
 * Hosts the email notification preferences screen and hands the work to the injected controller.
 * onCreateView builds the view through the factory and gives it to the controller before it
 * returns the root, and onStart and onStop are passed on to the controller.
 */
package com.jalvanex.enterprises.myupmc.more.settings.notifications.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The email notification preferences, as TextNotificationsFragment does for text messages. */
@AndroidEntryPoint(Fragment::class)
class EmailNotificationsFragment : Hilt_EmailNotificationsFragment() {

    @Inject
    lateinit var controller: EmailNotificationsController

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewMvc = viewMvcFactory.getEmailNotificationsMvc(container)
        // This is set before the root is returned, so the view is in place by the time onStart
        // reaches the controller.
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
