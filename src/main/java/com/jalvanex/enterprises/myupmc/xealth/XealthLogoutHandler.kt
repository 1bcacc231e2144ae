package com.jalvanex.enterprises.myupmc.xealth

import com.jalvanex.enterprises.myupmc.shared.services.auth.LogoutHandler
import javax.inject.Inject

/**
 * Told by AuthService when the user logs out. It clears the Xealth content held for the user;
 * nothing holds any yet (the dashboard's FetchXealthContent will), so there is nothing to clear.
 */
class XealthLogoutHandler @Inject constructor() : LogoutHandler {
    override fun onLogout() {
    }
}
