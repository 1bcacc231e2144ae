package com.jalvanex.enterprises.myupmc.onboarding.page

import com.jalvanex.enterprises.myupmc.shared.mvc.views.ObservableViewMvc

/**
 * One page of the onboarding pager.
 * No code calls a member of it, so it offers only its root view and listener registration.
 */
interface OnBoardingPageViewMvc : ObservableViewMvc<OnBoardingPageViewMvc.Listener> {
    /**
     * Empty: a page reports no events.
     */
    interface Listener
}
