package com.jalvanex.enterprises.myupmc.shared.auth.domain.usecase

import com.jalvanex.enterprises.myupmc.shared.auth.domain.model.LoginResultDomainModel
import com.jalvanex.enterprises.myupmc.shared.dagger.SchedulerProvider
import com.jalvanex.enterprises.myupmc.shared.services.auth.AuthService
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Signs in on an io thread and answers on the main thread; a failure's cause is its LoginError
 * (see [AuthService.login]).
 */
class LoginWithUsernameAndPasswordUseCase @Inject constructor(
    private val authService: AuthService,
    private val schedulerProvider: SchedulerProvider
) {
    operator fun invoke(username: String, password: String): Single<LoginResultDomainModel> =
        authService.login(username, password)
            .map<LoginResultDomainModel> { termsUpToDate ->
                if (termsUpToDate) LoginResultDomainModel.Success.WithUpToDateTermsAndConditionsVersion
                else LoginResultDomainModel.Success.WithOutdatedTermsAndConditionsVersion
            }
            .subscribeOn(schedulerProvider.io)
            .observeOn(schedulerProvider.ui)
}
