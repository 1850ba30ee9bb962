/*
 * Declares phone-based sign-in as RxJava Observables in two sets. loginByPhone and login take a
 * phone, then a token and a code. loginByPhoneV3, authV3 (sticker and code) and logoutV3 form the
 * second set.
 */
package com.melrovio.domain.iRepositories

import com.melrovio.domain.iRepositories.entity.AuthV3Model
import com.melrovio.domain.iRepositories.entity.LoginByPhoneModel
import com.melrovio.domain.iRepositories.entity.LoginByPhoneV3Model
import io.reactivex.Observable

interface IAuthRepository {
    fun loginByPhone(phone: String): Observable<LoginByPhoneModel>
    fun login(token: String, code: String): Observable<Any>
    fun loginByPhoneV3(phone: String): Observable<LoginByPhoneV3Model>
    fun authV3(sticker: String, code: String): Observable<AuthV3Model>
    fun logoutV3(): Observable<LoginByPhoneV3Model>
}
