/*
 * Hosts the What's New view in a dialog fragment and maps its two button taps to callbacks carried
 * in the fragment's arguments. The view is built in onCreateView, and the fragment listens to it
 * only between onStart and onStop. Each tap looks up the ParcelizableListener stored under the
 * tap's name and runs its callback.
 */
package com.jalvanex.enterprises.myupmc.whatsnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jalvanex.enterprises.myupmc.mvc.listeners.ParcelizableListener
import com.jalvanex.enterprises.myupmc.mvc.views.ViewMvcFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * What is new in this version of the app, shown on the dashboard once for each version. Its
 * buttons call the onCloseButtonTap and onWhatsNewButtonTap arguments.
 */
@AndroidEntryPoint(DialogFragment::class)
class WhatsNewDialogFragment : Hilt_WhatsNewDialogFragment(), WhatsNewViewMvc.Listener {

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory

    private lateinit var viewMvc: WhatsNewViewMvc

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog is handed over so the view can dismiss it after a tap; it can be null.
        viewMvc = viewMvcFactory.getWhatsNewViewMvc(dialog, container)
        return viewMvc.rootView
    }

    override fun onStart() {
        super.onStart()
        viewMvc.registerListener(this)
    }

    override fun onStop() {
        super.onStop()
        viewMvc.unregisterListener(this)
    }

    override fun onCloseButtonTap() = invokeArgument("onCloseButtonTap")

    override fun onWhatsNewButtonTap() = invokeArgument("onWhatsNewButtonTap")

    @Suppress("DEPRECATION")
    private fun invokeArgument(name: String) {
        // A missing entry or a null callback does nothing; requireArguments throws when the
        // fragment has no arguments.
        requireArguments().getParcelable<ParcelizableListener>(name)?.callback?.invoke()
    }
}
