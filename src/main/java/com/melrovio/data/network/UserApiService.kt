/*
 * Retrofit endpoints for the user profile: reading it or the info for a given user id, editing it,
 * managing photos, switching duty state and deleting all user data.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.InfoUserResponse
import com.melrovio.data.entity.SaveInfoUserRequest
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Every call returns an Rx type, so nothing is sent until the caller subscribes.
 */
interface UserApiService {
    // получаем информацию о пользователе
    @GET("consultations/api/v1/user-profile")
    fun getInfoUser(): Observable<InfoUserResponse>

    /**
     * This overload calls user-info/{id} instead of user-profile and returns info for the given
     * numeric id in the same response type.
     */
    @GET("consultations/api/v1/user-info/{id}")
    fun getInfoUser(@Path("id") userId: Int): Observable<InfoUserResponse>

    // редактируем информацию о пользователе
    @PUT("consultations/api/v1/user-profile")
    fun saveInfoUser(@Body request: SaveInfoUserRequest): Completable

    // добавление аватарки
    @POST("consultations/api/v1/user-profile/user-photo")
    fun updateAvatar(@Body data: RequestBody): Completable

    // удаление аватарки
    @DELETE("consultations/api/v1/user-profile/user-photo/{photo_id}")
    fun removePhoto(@Path("photo_id") photoId: String): Completable

    // установка аватарки по-умолчанию
    @POST("consultations/api/v1/user-profile/user-photo/{photo_id}/set-as-main")
    fun setAsMainPhoto(@Path("photo_id") photoId: String): Completable

    // включить/отключить, выключить, оффлайн
    @POST("consultations/api/v1/user-profile/off-duty")
    fun doDutyOff(): Completable

    /**
     * Duty on and duty off are separate POST requests with no body. The Completable only signals
     * success or failure.
     */
    @POST("consultations/api/v1/user-profile/on-duty")
    fun doDutyOn(): Completable

    // удаляем все данные пользователя
    @POST("consultations/api/v1/user-profile/delete-all-user-data")
    fun removeUser(): Completable
}
