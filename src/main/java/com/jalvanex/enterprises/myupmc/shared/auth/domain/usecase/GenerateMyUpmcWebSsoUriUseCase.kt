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
 * Builds a single sign-on address into the web app: a one-time token from the backend, then
 * WEB_BASE_URL/sso with the token and the target address (and, when given, where the web sends the
 * app back to). The result or the error arrives on the ui scheduler. Two call forms: the health
 * plan menu's (url, onSuccess, onError) and the medications list's (base, fallback, success, error).
 */
class GenerateMyUpmcWebSsoUriUseCase @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val webSsoApiService: WebSsoApiService,
    @Named(BuildConstantsModule.WEB_BASE_URL) private val webBaseUri: Uri
) {
    operator fun invoke(url: String, onSuccess: (Uri) -> Unit, onError: (Throwable) -> Unit): Disposable =
        generate(url, null, onSuccess, onError)

    operator fun invoke(base: String, fallback: RedirectUri, success: (Uri) -> Unit, error: (Throwable) -> Unit): Disposable =
        generate(base, fallback, success, error)

    private fun generate(target: String, redirectUri: RedirectUri?, success: (Uri) -> Unit, error: (Throwable) -> Unit): Disposable =
        webSsoApiService.getWebSsoToken()
            .map { response ->
                webBaseUri.buildUpon()
                    .encodedPath("/sso")
                    .appendQueryParameter("token", response.token)
                    .appendQueryParameter("target", target)
                    .apply { redirectUri?.let { appendQueryParameter("redirectUri", it.name) } }
                    .build()
            }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.ui)
            .subscribe({ success(it) }, { error(it) })
}
