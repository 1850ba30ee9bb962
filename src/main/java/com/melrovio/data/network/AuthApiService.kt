/*
 * Declares the Retrofit login and logout endpoints in two groups: the manager/api/v2 paths for
 * phone or credential login, and the v2 paths for the V3 auth, captcha code and logoff calls. Each
 * call emits its decoded response once through an Observable.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.AuthV3Request
import com.melrovio.data.entity.AuthV3Response
import com.melrovio.data.entity.LoginByPhoneRequest
import com.melrovio.data.entity.LoginByPhoneResponse
import com.melrovio.data.entity.LoginByPhoneV3Request
import com.melrovio.data.entity.LoginByPhoneV3Response
import com.melrovio.data.entity.LoginRequest
import com.melrovio.data.entity.LoginResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApiService {

    @POST("manager/api/v2/auth/login_by_phone")
    fun loginByPhone(@Body request: LoginByPhoneRequest): Observable<LoginByPhoneResponse>

    @POST("manager/api/v2/auth/login")
    fun login(@Body request: LoginRequest): Observable<LoginResponse>

    @POST("v2/auth")
    fun authV3(@Body request: AuthV3Request): Observable<AuthV3Response>

    @POST("v2/code/wb-captcha")
    fun loginByPhoneV3(@Body request: LoginByPhoneV3Request): Observable<LoginByPhoneV3Response>

    /**
     * The token is sent in the Access-Token header. The parameter is nullable, and Retrofit leaves
     * the header out when it is null. The reply is decoded with the same type as loginByPhoneV3.
     */
    @POST("v2/auth/logoff")
    fun logoutV3(@Header("Access-Token") accessToken: String?): Observable<LoginByPhoneV3Response>
}
