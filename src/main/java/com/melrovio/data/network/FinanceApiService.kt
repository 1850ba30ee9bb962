/*
 * Retrofit endpoints for the finance report list and the detail of a single payment.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.FinanceDetailResponse
import com.melrovio.data.entity.FinanceItemResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface FinanceApiService {

    @GET("consultations/api/v1/finance-report")
    fun getFinanceReport(): Observable<List<FinanceItemResponse>>

    /**
     * Retrofit URL-encodes the payment id into the path segment.
     */
    @GET("consultations/api/v1/sales-check/{payment_id}")
    fun getPaymentData(@Path("payment_id") paymentId: String): Observable<FinanceDetailResponse>
}
