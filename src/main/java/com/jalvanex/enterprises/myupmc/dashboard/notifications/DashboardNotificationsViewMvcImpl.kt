/*
 * Builds the notifications screen's view from a layout and lets a presenter drive it through the
 * DashboardNotificationsViewMvc calls. The constructor inflates the layout, looks up the list, the
 * two buttons and the flipper, and registers this object as the click listener of both buttons.
 * Every tap therefore goes through onClick and out to each registered Listener. Each show…State
 * call selects one ViewFlipper child by index, so only one state is visible at a time.
 */
package com.jalvanex.enterprises.myupmc.dashboard.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.jalvanex.enterprises.myupmc.R
import com.jalvanex.enterprises.myupmc.shared.mvc.views.BaseObservableViewMvc
import com.jalvanex.enterprises.myupmc.shared.wrappers.ViewCompatWrapper

/**
 * Inflates dashboard_notifications_fragment and forwards taps on its close and try-again buttons
 * to the registered listeners.
 */
class DashboardNotificationsViewMvcImpl(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    private val viewCompatWrapper: ViewCompatWrapper
) : BaseObservableViewMvc<DashboardNotificationsViewMvc.Listener>(),
    DashboardNotificationsViewMvc, View.OnClickListener {

    val closeButton: Button
    val notificationsList: RecyclerView
    val tryAgainButton: Button
    val viewFlipper: ViewFlipper

    init {
        // Passing false for attachToRoot means the inflated view is not added to parent here;
        // parent only supplies the layout params.
        setRootView(inflater.inflate(R.layout.dashboard_notifications_fragment, parent, false))

        closeButton = findViewById(R.id.dashboard_notifications_close_button)
        notificationsList = findViewById(R.id.dashboard_notifications_list)
        tryAgainButton = findViewById(R.id.dashboard_notifications_try_again_button)
        viewFlipper = findViewById(R.id.dashboard_notifications_view_flipper)

        closeButton.setOnClickListener(this)
        tryAgainButton.setOnClickListener(this)
    }

    override fun setAdapter(adapter: DashboardNotificationsAdapter) {
        notificationsList.adapter = adapter
    }

    override fun showContentState() {
        viewFlipper.displayedChild = ViewFlipperChild.CONTENT
    }

    override fun showEmptyState() {
        viewFlipper.displayedChild = ViewFlipperChild.EMPTY
    }

    override fun showErrorState() {
        viewFlipper.displayedChild = ViewFlipperChild.ERROR
    }

    override fun showLoadingState() {
        viewFlipper.displayedChild = ViewFlipperChild.LOADING
    }

    /**
     * Each listener is told about the tapped button in registration order. A view other than the
     * two buttons matches no branch and is ignored.
     */
    override fun onClick(v: View?) {
        for (listener in listeners) {
            when (v) {
                closeButton -> listener.onCloseButtonTap()
                tryAgainButton -> listener.onTryAgainButtonTap()
            }
        }
    }

    companion object {

        /** The order of the flipper's children in the layout. */
        object ViewFlipperChild {
            const val LOADING: Int = 0
            const val CONTENT: Int = 1
            const val ERROR: Int = 2
            const val EMPTY: Int = 3
        }
    }
}
