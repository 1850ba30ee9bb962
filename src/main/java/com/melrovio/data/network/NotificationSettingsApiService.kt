/*
 * Retrofit endpoints that register or remove the push token for the current user's notification
 * settings.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.DeletePushTokenRequest
import com.melrovio.data.entity.SetPushTokenRequest
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.PUT

interface NotificationSettingsApiService {
    @PUT("consultations/api/v1/user-profile/notif-settings/client-token")
    fun setPushToken(@Body request: SetPushTokenRequest): Completable

    @HTTP(method = "DELETE", path = "consultations/api/v1/user-profile/notif-settings/client-token", hasBody = true)
    fun deletePushToken(@Body request: DeletePushTokenRequest): Completable
}
