package com.jalvanex.enterprises.myupmc.xealth

import com.jalvanex.enterprises.myupmc.shared.services.auth.LogoutHandler
import com.jalvanex.enterprises.myupmc.xealth.services.XealthContentStore
import javax.inject.Inject

/**
 * Told by AuthService when the user logs out. It clears the Xealth content held for the user's
 * profiles (FetchXealthContent's answers).
 */
class XealthLogoutHandler @Inject constructor(
    private val xealthContentStore: XealthContentStore
) : LogoutHandler {
    override fun onLogout() {
        // Clears every profile's answer, so the next user finds none until content is fetched
        // again.
        xealthContentStore.hasContentByProfile.clear()
    }
}
