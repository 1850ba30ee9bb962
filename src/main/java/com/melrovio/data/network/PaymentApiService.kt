/*
 * Retrofit endpoints for card payments: fetching the payment public key, listing and deleting
 * saved cards, and creating a payment with a saved or a new card.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.CreatePaymentNewCardRequest
import com.melrovio.data.entity.CreatePaymentResponse
import com.melrovio.data.entity.CreatePaymentSavedCardRequest
import com.melrovio.data.entity.SavedCardItem
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentApiService {

    /**
     * Returns the raw ResponseBody, so the key bypasses the Gson converter and the caller reads
     * the content itself.
     */
    @GET("consultations/api/v1/payment-pub-key")
    fun getPaymentPubKey(): Observable<ResponseBody>

    @GET("consultations/api/v1/card")
    fun getSavedCards(): Observable<List<SavedCardItem>>

    /**
     * The card is chosen by the path segment, while the payment details travel in the JSON body.
     */
    @POST("consultations/api/v1/card/{card_id}/payment")
    fun createPaymentWithSavedCard(@Body request: CreatePaymentSavedCardRequest, @Path("card_id") cardId: String): Observable<CreatePaymentResponse>

    @POST("consultations/api/v1/payment")
    fun createPaymentWithNewCard(@Body request: CreatePaymentNewCardRequest): Observable<CreatePaymentResponse>

    @DELETE("consultations/api/v1/card/{card_id}")
    fun deleteSavedCard(@Path("card_id") cardId: String): Completable
}
