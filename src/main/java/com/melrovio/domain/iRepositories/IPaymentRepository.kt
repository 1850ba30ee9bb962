/*
 * Declares card payments for a consultation. A payment can use a new card or a saved card, and
 * saved cards can be listed and deleted. Both payment calls take the consultation id and emit a
 * String. Deleting a card returns Completable and emits nothing.
 */
package com.melrovio.domain.iRepositories

import com.melrovio.domain.iRepositories.entity.CreatePaymentNewCardModel
import com.melrovio.domain.iRepositories.entity.CreatePaymentSavedCardModel
import com.melrovio.domain.iRepositories.entity.SavedCardModel
import io.reactivex.Completable
import io.reactivex.Observable

interface IPaymentRepository {

    fun getSavedCards(): Observable<List<SavedCardModel>>

    fun createPaymentNewCard(
        data: CreatePaymentNewCardModel,
        consultationId: String
    ): Observable<String>

    /**
     * In addition to the payment data and consultation id, this takes the id of the saved card to
     * charge.
     */
    fun createPaymentWithSavedCard(
        data: CreatePaymentSavedCardModel,
        consultationId: String,
        cardId: String
    ): Observable<String>

    fun deleteSavedCard(
        cardId: String
    ): Completable
}
