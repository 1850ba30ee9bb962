/*
 * Authentication calls pass through to the auth repository, and their Rx streams come back
 * unchanged except in the legacy login. There, a push-token registration is chained after the
 * repository login emits.
 */
package com.melrovio.domain.interactors.realization

import com.melrovio.domain.iRepositories.IAuthRepository
import com.melrovio.domain.iRepositories.INotificationSettingsRepository
import com.melrovio.domain.iRepositories.entity.AuthV3Model
import com.melrovio.domain.iRepositories.entity.LoginByPhoneModel
import com.melrovio.domain.iRepositories.entity.LoginByPhoneV3Model
import com.melrovio.domain.interactors.contract.IAuthInteractor

import io.reactivex.Completable
import io.reactivex.Observable

class AuthInteractor(private val authRepository: IAuthRepository, private val repoNotificationSettings: INotificationSettingsRepository) : IAuthInteractor {

    @Deprecated("old auth")
    override fun loginByPhone(phone: String): Observable<LoginByPhoneModel> = authRepository.loginByPhone(phone)

    @Deprecated("old auth")
    override fun login(token: String, code: String): Completable {
        return authRepository.login(token, code)
            .flatMapCompletable {
                repoNotificationSettings.setPushToken()
            }
    }

    override fun loginByPhoneV3(phone: String): Observable<LoginByPhoneV3Model> = authRepository.loginByPhoneV3(phone)

    override fun authV3(sticker: String, code: String): Observable<AuthV3Model> = authRepository.authV3(sticker, code)

    override fun logoutV3(): Observable<LoginByPhoneV3Model> = authRepository.logoutV3()
}
