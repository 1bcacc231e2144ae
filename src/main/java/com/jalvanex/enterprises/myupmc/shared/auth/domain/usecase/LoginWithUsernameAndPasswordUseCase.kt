package com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase

import com.jalvanex.enterprises.myupmc.shared.auth.domain.model.LoginResultDomainModel
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Signs in and loads the user's metadata on an io thread and answers on the main thread; a
 * sign-in failure's cause is its LoginError (see [AuthService.login]).
 */
class LoginWithUsernameAndPasswordUseCase @Inject constructor(
    private val authService: AuthService,
    private val loadUserMetadataUseCase: LoadUserMetadataUseCase,
    private val schedulerProvider: SchedulerProvider
) {
    /**
     * subscribeOn covers the whole chain, login and metadata load included. A metadata failure
     * fails the login, even though the session may already be open.
     */
    operator fun invoke(username: String, password: String): Single<LoginResultDomainModel> =
        authService.login(username, password)
            .flatMap { termsUpToDate -> loadUserMetadataUseCase().toSingleDefault(termsUpToDate) }
            .map<LoginResultDomainModel> { termsUpToDate ->
                if (termsUpToDate) LoginResultDomainModel.Success.WithUpToDateTermsAndConditionsVersion
                else LoginResultDomainModel.Success.WithOutdatedTermsAndConditionsVersion
            }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.ui)
}
