/*
 * Declares phone authentication as RxJava streams. It has an older pair (loginByPhone, then login
 * with token and code), both marked deprecated, and a V3 set that requests by phone, authenticates
 * with a sticker and code, and logs out.
 */
package com.melrovio.domain.interactors.contract

import com.melrovio.domain.iRepositories.entity.AuthV3Model
import com.melrovio.domain.iRepositories.entity.LoginByPhoneModel
import com.melrovio.domain.iRepositories.entity.LoginByPhoneV3Model

import io.reactivex.Completable
import io.reactivex.Observable

interface IAuthInteractor {
    @Deprecated("old auth")
    fun loginByPhone(phone: String): Observable<LoginByPhoneModel>
    @Deprecated("old auth")
    fun login(token: String, code: String): Completable

    fun loginByPhoneV3(phone: String): Observable<LoginByPhoneV3Model>
    fun authV3(sticker: String, code: String): Observable<AuthV3Model>
    fun logoutV3(): Observable<LoginByPhoneV3Model>
}
