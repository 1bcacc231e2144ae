package com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase

import android.net.Uri
import com.jalvanex.enterprises.myupmc.shared.auth.domain.model.RedirectUri
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.dagger.modules.BuildConstantsModule
import com.jalvanex.enterprises.myupmc.shared.services.auth.WebSsoApiService
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Named

/**
 * Builds a single sign-on address into the web app: the web app's sso page with a one-time token
 * for the session, the address to go on to and, when given, the app screen to come back to.
 * Injected into DashboardController, which calls no member of it. Two call forms: the medications
 * list's (base, fallback, success, error) and the health plan menu's (url, onSuccess, onError).
 */
class GenerateMyUpmcWebSsoUriUseCase @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val webSsoApiService: WebSsoApiService,
    @Named(BuildConstantsModule.WEB_BASE_URL) private val webBaseUri: Uri
) {
    /** [success] gets the address on the ui thread, or [error] why there is none. */
    operator fun invoke(
        base: String,
        fallback: RedirectUri,
        success: (Uri) -> Unit,
        error: (Throwable) -> Unit
    ): Disposable = generate(base, fallback, success, error)

    /** The same without a screen to come back to. */
    operator fun invoke(url: String, onSuccess: (Uri) -> Unit, onError: (Throwable) -> Unit): Disposable =
        generate(url, null, onSuccess, onError)

    /**
     * Each call requests a new token. The builder percent-encodes query values, so base may carry
     * its own query. fallback is sent by its enum name, e.g. MEDICAL_RECORDS, and is left out in
     * the url form. The token call runs on io and the callbacks on ui; disposing stops both
     * callbacks.
     */
    private fun generate(
        base: String,
        fallback: RedirectUri?,
        success: (Uri) -> Unit,
        error: (Throwable) -> Unit
    ): Disposable = webSsoApiService.createWebSsoToken()
        .map { token ->
            webBaseUri.buildUpon()
                .appendPath("sso")
                .appendQueryParameter("token", token.token)
                .appendQueryParameter("redirect", base)
                .apply { fallback?.let { appendQueryParameter("fallback", it.name) } }
                .build()
        }
        .subscribeOn(schedulerProvider.io)
        .observeOn(schedulerProvider.ui)
        .subscribe({ success(it) }, { error(it) })
}
