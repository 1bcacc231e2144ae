package com.jalvanex.enterprises.myupmc.shared.services.auth

import com.jalvanex.enterprises.myupmc.shared.auth.data.QuickLoginStore
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in session. The session lives for the process; a new launch starts signed out.
 */
@Singleton
class AuthService @Inject constructor(private val quickLoginStore: QuickLoginStore) {

    /**
     * The session's access token, null when nobody is signed in. Read on network threads.
     */
    @Volatile
    var accessToken: String? = null

    /** Whether the signed-in user accepted the current terms and conditions version. */
    @Volatile
    var termsAndConditionsVersionUpToDate: Boolean = false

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

    fun isTermsAndConditionsVersionUpToDate(): Boolean = isUserLoggedIn() && termsAndConditionsVersionUpToDate

    /** The user stored for quick login on this device; an error when there is none. */
    fun getUsernameForQuickLoginSession(): Single<String> =
        Single.fromCallable { quickLoginStore.username ?: throw IllegalStateException("no quick login user") }

    /** Ends the session and lets every registered handler drop the user's data. */
    @Synchronized
    fun logout() {
        accessToken = null
        termsAndConditionsVersionUpToDate = false
        logoutHandlers.values.forEach { it.onLogout() }
    }
}
