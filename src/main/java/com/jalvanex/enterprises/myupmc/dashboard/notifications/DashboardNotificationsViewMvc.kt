package com.jalvanex.enterprises.myupmc.dashboard.notifications

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The dashboard notifications screen's view: a list of notification rows with loading, error and
 * empty states, a close button and a try-again button.
 */
interface DashboardNotificationsViewMvc : ObservableViewMvc<DashboardNotificationsViewMvc.Listener> {

    /**
     * Every registered listener gets each tap.
     */
    interface Listener {
        fun onCloseButtonTap()
        fun onTryAgainButtonTap()
    }

    /**
     * The adapter supplies the notification rows.
     */
    fun setAdapter(adapter: DashboardNotificationsAdapter)

    /** Content, empty, error and loading states replace one another. */
    fun showContentState()

    /**
     * Shown when the load succeeded with no notifications.
     */
    fun showEmptyState()

    fun showErrorState()

    fun showLoadingState()
}
