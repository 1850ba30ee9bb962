/*
 * A single Retrofit endpoint that loads the main page data as one response object.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.MainPageResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface MainPageApiService {
    @GET("consultations/api/v1/main-page")
    fun getMain(): Observable<MainPageResponse>
}
