package com.jalvanex.enterprises.myupmc.shared.services.auth

import com.jalvanex.enterprises.myupmc.shared.auth.data.QuickLoginStore
import com.jalvanex.enterprises.myupmc.shared.services.auth.exceptions.LoginError
import io.reactivex.rxjava3.core.Completable
import com.jalvanex.enterprises.myupmc.shared.services.auth.model.UserMetadata
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in session. The session lives for the process; a new launch starts signed out.
 */
@Singleton
class AuthService @Inject constructor(
    private val authApiService: AuthApiService,
    private val quickLoginStore: QuickLoginStore
) {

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

    /**
     * Entries are keyed by handler class and kept in registration order. They are read and written
     * only under this object's lock.
     */
    private val logoutHandlers = LinkedHashMap<Class<*>, LogoutHandler>()

    /**
     * A signed-in user holds a token, but userMetadata may still be null.
     */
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

    /** Nobody signed in this launch has no known version, so none that is outdated. */
    fun isTermsAndConditionsVersionUpToDate(): Boolean = !isUserLoggedIn() || termsAndConditionsVersionUpToDate

    /** The user stored for quick login on this device; an error when there is none. */
    fun getUsernameForQuickLoginSession(): Single<String> =
        Single.fromCallable { quickLoginStore.username ?: throw IllegalStateException("no quick login user") }

    /**
     * Signs in, checks the user's terms and conditions version and starts the session: the token
     * and the username kept for this device (the dashboard workflow counts the session). Emits
     * whether the accepted terms version is the current one. A failure's cause is its
     * [LoginError], or the failure itself when it is none of them.
     */
    fun login(username: String, password: String): Single<Boolean> =
        authApiService.login(AuthApiService.LoginRequest(username, password))
            .onErrorResumeNext { Single.error<AuthApiService.LoginResponse>(Exception(toLoginError(it))) }
            .flatMap { response ->
                authApiService.getTermsAndConditionsVersions("Bearer ${response.accessToken}")
                    .onErrorResumeNext { Single.error<AuthApiService.TermsAndConditionsVersions>(Exception(LoginError.TermsAndConditionsCheckFailed)) }
                    .map { versions ->
                        accessToken = response.accessToken
                        // Two null versions count as up to date, while one null version does not.
                        termsAndConditionsVersionUpToDate = versions.acceptedVersion == versions.currentVersion
                        // The session fields are set only after both calls succeed, so a failed
                        // sign-in stores nothing.
                        quickLoginStore.username = username
                        termsAndConditionsVersionUpToDate
                    }
            }

    /** Records the signed-in user's acceptance of the current terms and conditions version. */
    fun acceptTermsAndConditions(): Completable =
        authApiService.acceptTermsAndConditions("Bearer $accessToken")
            .doOnComplete { termsAndConditionsVersionUpToDate = true }

    /** For [username] when given (temporary password), else for the signed-in user. */
    fun changePassword(username: String?, currentPassword: String, newPassword: String): Completable =
        authApiService.changePassword(
            accessToken?.let { "Bearer $it" },
            AuthApiService.ChangePasswordRequest(username, currentPassword, newPassword)
        )

    /**
     * Codes not listed here, e.g. 400, pass through unchanged.
     */
    private fun toLoginError(error: Throwable): Throwable = when {
        error is HttpException && error.code() == 401 -> LoginError.InvalidCredentials
        error is HttpException && error.code() == 403 -> LoginError.TemporaryPassword
        error is HttpException && error.code() == 423 -> LoginError.AccountLocked
        // The 504 check comes before the general check for 500 and above, so a gateway timeout
        // reads as Timeout.
        error is HttpException && error.code() == 504 -> LoginError.Timeout
        error is HttpException && error.code() >= 500 -> LoginError.ServerError
        // SocketTimeoutException is an IOException, so this check must come before that one.
        error is SocketTimeoutException -> LoginError.Timeout
        error is IOException -> LoginError.DeviceOffline
        else -> error
    }

    /** Ends the session and lets every registered handler drop the user's data. */
    @Synchronized
    fun logout() {
        // The session clears before handlers run, so every handler sees the user signed out.
        accessToken = null
        termsAndConditionsVersionUpToDate = false
        userMetadata = null
        // Handlers run in registration order, on the caller's thread, under this lock.
        logoutHandlers.values.forEach { it.onLogout() }
    }
}
