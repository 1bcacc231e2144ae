package com.jalvanex.enterprises.myupmc.shared.services.auth

import com.jalvanex.enterprises.myupmc.shared.auth.data.QuickLoginStore
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadata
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

    /**
     * The signed-in user's profiles (primary, proxies and the active one), null until
     * LoadUserMetadataUseCase has loaded them after sign-in.
     */
    @Volatile
    var userMetadata: UserMetadata? = null

    private val logoutHandlers = LinkedHashMap<Class<*>, LogoutHandler>()

    fun isUserLoggedIn(): Boolean = accessToken != null

    /** The active profile: the primary account or the proxy the user switched to. */
    fun getCurrentAccount(): UserMetadata.User? = userMetadata?.activeUser

    fun getPrimaryAccount(): UserMetadata.User.Primary? = userMetadata?.primary

    fun getProxies(): List<UserMetadata.User.Proxy> = userMetadata?.proxies.orEmpty()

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
        userMetadata = null
        logoutHandlers.values.forEach { it.onLogout() }
    }
}
