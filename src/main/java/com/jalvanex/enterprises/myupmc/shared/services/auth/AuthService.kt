package com.jalvanex.enterprises.myupmc.shared.services.auth

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in session. The session lives for the process; a new launch starts signed out.
 */
@Singleton
class AuthService @Inject constructor() {

    /**
     * The session's access token, null when nobody is signed in. Read on network threads.
     */
    @Volatile
    var accessToken: String? = null

    private val logoutHandlers = LinkedHashMap<Class<*>, LogoutHandler>()

    fun isUserLoggedIn(): Boolean = accessToken != null

    /**
     * Registration runs on every startup, so a handler of an already registered class replaces the
     * earlier instance instead of being added twice.
     */
    @Synchronized
    fun registerLogoutHandler(handler: LogoutHandler) {
        logoutHandlers[handler.javaClass] = handler
    }
}
