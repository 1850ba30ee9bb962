/*
 * Declares the Retrofit call endpoints, keyed by call id: posting for a call's token info, reading
 * the call, ending it, and listing incoming calls.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.CallInfoResponse
import com.melrovio.data.entity.CreateCallResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CallApiService {

    @POST("consultations/api/v1/call/{call_id}/token")
    fun getCallInfo(
        @Path("call_id") callId: String
    ): Observable<CallInfoResponse>

    @GET("consultations/api/v1/call/{call_id}")
    fun getCall(
        @Path("call_id") callId: String
    ): Observable<CreateCallResponse>

    /**
     * The Observable<Any> carries an untyped body, so callers rely only on success or error.
     */
    @POST("consultations/api/v1/call/{call_id}/end")
    fun endCall(
        @Path("call_id") callId: String
    ): Observable<Any>

    @GET("consultations/api/v1/call")
    fun getIncomingCall(): Observable<List<CreateCallResponse>>

}
