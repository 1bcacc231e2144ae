package com.jalvanex.enterprises.myupmc.dashboard

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * The dashboard screen's view.
 * No code calls a member of it yet, so it offers only its root view and listener registration.
 */
interface DashboardViewMvc : ObservableViewMvc<DashboardViewMvc.Listener> {
    interface Listener
}
