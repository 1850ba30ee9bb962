/*
 * Runs the phone sign-in flows against the auth API and keeps the resulting access token under
 * WB_TOKEN in shared preferences. The older flow is loginByPhone followed by login. The V3 flow is
 * loginByPhoneV3, which returns a payload with a sticker, followed by authV3 with that sticker and
 * the user's code. logoutV3 reads the token that login or authV3 stored earlier and sends it to
 * the service.
 */
package com.melrovio.data.repositories

import com.melrovio.data.entity.AuthV3Request
import com.melrovio.data.entity.LoginByPhoneRequest
import com.melrovio.data.entity.LoginByPhoneV3Request
import com.melrovio.data.entity.LoginRequest
import com.melrovio.data.entity.Options
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.AuthApiService
import com.melrovio.domain.iRepositories.IAuthRepository
import com.melrovio.domain.iRepositories.entity.AuthV3Model
import com.melrovio.domain.iRepositories.entity.LoginByPhoneModel
import com.melrovio.domain.iRepositories.entity.LoginByPhoneV3Model
import com.melrovio.domain.iRepositories.entity.PayloadV3Model
import io.reactivex.Observable

class AuthRepository(private val authApiService: AuthApiService, private val sharePrefs: ISharePrefs) : IAuthRepository {

    override fun loginByPhone(phone: String): Observable<LoginByPhoneModel> {

        // Strips formatting characters, so "+7 (999) 123-45-67" becomes "79991234567". Only the
        // cleaned number goes to the server.
        val phoneNumber = phone.replace(" ", "")
                .replace("(", "")
                .replace(")", "")
                .replace("-", "")
                .replace("+", "")

        return authApiService.loginByPhone(LoginByPhoneRequest(phoneNumber, true)).map {
            // The model keeps the phone exactly as it was passed in, not the cleaned number.
            LoginByPhoneModel(
                token = it.token,
                tillNextRequest = it.tillNextRequest,
                codeLength = it.codeLength,
                phone = phone)
        }
    }

    override fun login(token: String, code: String): Observable<Any> {

        return authApiService.login(LoginRequest(token, Options(code))).flatMap {
            // Because of flatMap, the returned Observable emits what putString emits, not the
            // login response. The token is saved before any subscriber gets a value.
            sharePrefs.putString(ISharePrefs.Keys.WB_TOKEN, it.token)
        }

    }


    override fun loginByPhoneV3(phone: String): Observable<LoginByPhoneV3Model> {

        val phoneNumber = phone.replace(" ", "")
            .replace("(", "")
            .replace(")", "")
            .replace("-", "")
            .replace("+", "")

        return authApiService.loginByPhoneV3(LoginByPhoneV3Request(phoneNumber)).map {
            LoginByPhoneV3Model(
                result = it.result,
                payload = it.payload?.let {
                    // Fills missing payload fields with defaults, "" or a ttl of -1. A null
                    // payload stays null in the model.
                    PayloadV3Model(
                        authMethod = it.authMethod ?: "",
                        ttl = it.ttl ?: -1,
                        sticker = it.sticker ?: ""
                    )
                },
                error = it.error
            )
        }
    }

    override fun authV3(sticker: String, code: String): Observable<AuthV3Model> {

        // The code must parse as an Int, so "1234" becomes 1234. A non-numeric code throws
        // NumberFormatException when authV3 is called, before any request is made.
        return authApiService.authV3(AuthV3Request(sticker, code.toInt(),null)).map {
            it.payload?.accessToken?.let {
                // blockingFirst waits inside map, so the token is stored before the model is
                // emitted. It is only stored when the payload has an accessToken.
                sharePrefs.putString(ISharePrefs.Keys.WB_TOKEN,it).blockingFirst()
            }
            AuthV3Model(it.result,it.payload?.accessToken, it.error)
        }
    }

    override fun logoutV3(): Observable<LoginByPhoneV3Model> {
       // The flag is set to false on every call, before the stored token is read.
       sharePrefs.putBoolean(ISharePrefs.Keys.DEVICE_ID_MANUALLY_GENERATED,false)
        // Blocks until the saved token is read, then passes it to the logout request.
        val token = sharePrefs.getString(ISharePrefs.Keys.WB_TOKEN).blockingFirst()
        return authApiService.logoutV3(token).map {
            LoginByPhoneV3Model(
                result = it.result,
                payload = it.payload?.let {
                    // Maps the response the same way as loginByPhoneV3, including the "" and -1
                    // defaults.
                    PayloadV3Model(
                        authMethod = it.authMethod ?: "",
                        ttl = it.ttl ?: -1,
                        sticker = it.sticker ?: ""
                    )
                },
                error = it.error
            )
        }
    }
}
