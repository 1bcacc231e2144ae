/*
 * Shows the notification preferences screen and turns taps on its email and text entries into
 * navigation. onCreateView builds the view through the injected factory and keeps it, onStart and
 * onStop register and unregister this fragment as its listener, and each tap navigates along the
 * graph action to that channel's screen.
 */
package com.jalvanex.enterprises.myupmc.more.settings.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Notification preferences: leads to the text and the email notification settings. */
@AndroidEntryPoint(Fragment::class)
class NotificationPreferencesFragment : Hilt_NotificationPreferencesFragment(), NotificationPreferencesViewMvc.Listener {

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    private var viewMvc: NotificationPreferencesViewMvc? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        viewMvcFactory.getNotificationPreferencesViewMvc(container).also { viewMvc = it }.rootView

    override fun onStart() {
        super.onStart()

        // Because the fragment is a listener only while started, a tap that arrives after onStop
        // does not navigate.
        viewMvc?.registerListener(this)
    }

    override fun onStop() {
        super.onStop()

        viewMvc?.unregisterListener(this)
    }

    override fun onEmailNotificationsTap() {
        NavHostFragment.findNavController(this).navigate(R.id.action_notification_preferences_fragment_to_email_notifications_fragment)
    }

    override fun onTextNotificationsTap() {
        NavHostFragment.findNavController(this).navigate(R.id.action_notification_preferences_fragment_to_text_notifications_fragment)
    }
}
