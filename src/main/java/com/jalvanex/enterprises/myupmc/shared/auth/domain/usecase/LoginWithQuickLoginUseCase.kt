/*
 * invoke handles the prompt's result, and signIn does the store read, sign-in and metadata load on
 * the io scheduler. Every outcome, success or either error kind, is delivered on the ui scheduler.
 */
package com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase

import androidx.fragment.app.Fragment
import com.jalvanex.enterprises.myupmc.shared.auth.data.QuickLoginStore
import com.jalvanex.enterprises.myupmc.shared.auth.domain.model.QuickLoginResultDomainModel
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import com.jalvanex.enterprises.myupmc.shared.services.auth.exceptions.LoginError
import com.jalvanex.enterprises.myupmc.shared.services.crypto.model.BiometricResult
import com.jalvanex.enterprises.myupmc.stubs.BiometricPromptStandIn
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Asks the biometric prompt (hosted by [Fragment]), then signs the stored quick login user in with
 * the stored credentials and loads their metadata; answers on the main thread. Errors are
 * [QuickLoginResultDomainModel.Error]s: Biometric (the prompt's error) or Login (the LoginError,
 * InvalidCredentials when no credentials are stored).
 */
class LoginWithQuickLoginUseCase @Inject constructor(
    private val authService: AuthService,
    private val loadUserMetadataUseCase: LoadUserMetadataUseCase,
    private val quickLoginStore: QuickLoginStore,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * Any result other than BiometricResult.Error goes on to sign in. An Error becomes a Biometric
     * error without reading the store or calling the network. The final observeOn covers that
     * error too.
     */
    operator fun invoke(fragment: Fragment): Single<QuickLoginResultDomainModel> =
        BiometricPromptStandIn.authenticate(fragment)
            .flatMap<QuickLoginResultDomainModel> { result ->
                when (result) {
                    is BiometricResult.Error -> Single.error(QuickLoginResultDomainModel.Error.Biometric(result))
                    else -> signIn()
                }
            }
            .observeOn(schedulerProvider.ui)

    /**
     * Called from inside flatMap, so the credentials are read when the prompt succeeds, not when
     * invoke is called. A store cleared in between is therefore seen here.
     */
    private fun signIn(): Single<QuickLoginResultDomainModel> {
        val username = quickLoginStore.username
        val password = quickLoginStore.password
        // If either value is missing, the call fails at once with InvalidCredentials and makes no
        // network call.
        if (username == null || password == null) {
            return Single.error(QuickLoginResultDomainModel.Error.Login(LoginError.InvalidCredentials))
        }
        // login emits whether the accepted terms are current, and toSingleDefault carries that
        // flag through the metadata load. onErrorResumeNext wraps any failure from login or from
        // the metadata load as a Login error. It passes the throwable's cause when there is one
        // and the throwable itself otherwise.
        return authService.login(username, password)
            .flatMap { termsUpToDate -> loadUserMetadataUseCase().toSingleDefault(termsUpToDate) }
            .map<QuickLoginResultDomainModel> { termsUpToDate ->
                if (termsUpToDate) QuickLoginResultDomainModel.Success.WithUpToDateTermsAndConditionsVersion
                else QuickLoginResultDomainModel.Success.WithOutdatedTermsAndConditionsVersion
            }
            .onErrorResumeNext { Single.error<QuickLoginResultDomainModel>(QuickLoginResultDomainModel.Error.Login(it.cause ?: it)) }
            .subscribeOn(schedulerProvider.io)
    }
}
