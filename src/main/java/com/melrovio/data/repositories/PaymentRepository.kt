/*
 * Starts card payments for a consultation, lists and deletes the user's saved cards, and reduces
 * each payment response to the one link the caller must open next. A new-card payment first
 * fetches the server's public key, encrypts the card number and CSC with it, and then posts the
 * request. A saved-card payment needs no key and posts directly with the card id. Saved cards are
 * listed only when a token is stored in shared prefs; otherwise the stream fails with
 * NeedAuthException.
 */
package com.melrovio.data.repositories

import com.melrovio.data.base.NeedAuthException
import com.melrovio.data.entity.CreatePaymentNewCardRequest
import com.melrovio.data.entity.CreatePaymentSavedCardRequest
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.PaymentApiService
import com.melrovio.data.utils.RSAEncrypt
import com.melrovio.domain.iRepositories.IPaymentRepository
import com.melrovio.domain.iRepositories.entity.CreatePaymentNewCardModel
import com.melrovio.domain.iRepositories.entity.CreatePaymentSavedCardModel
import com.melrovio.domain.iRepositories.entity.SavedCardModel

import io.reactivex.Completable
import io.reactivex.Observable

internal class PaymentRepository(
    private val paymentApiService: PaymentApiService,
    private val sharePrefs: ISharePrefs
): IPaymentRepository {
    override fun createPaymentNewCard(data: CreatePaymentNewCardModel, consultationId: String): Observable<String> {
        // flatMap runs the key request and the payment request in sequence, so the payment is
        // never sent before the key arrives; if either request fails, the stream ends with that
        // error.
        return paymentApiService.getPaymentPubKey()
            .flatMap {
                // Card number and CSC are sent RSA-encrypted with the server's public key
                val pubKey = it.string()
                val encryptedPan = RSAEncrypt.encrypt(data.pan, pubKey)
                val encryptedCvv = RSAEncrypt.encrypt(data.csc, pubKey)
                val body = CreatePaymentNewCardRequest(
                    data.consultantUserId, consultationId,
                    data.amount, data.successUrl, data.failUrl,data.expireMonth, data.expireYear,
                    encryptedPan,
                    encryptedCvv,
                    true
                )
                paymentApiService.createPaymentWithNewCard(body)
            }
            .map {
                // A non-empty check3dsLink wins; when it is null or empty, cscLink is returned
                // instead, so a response with check3dsLink "" yields its cscLink.
                if (it.check3dsLink?.isNotEmpty() == true)
                    it.check3dsLink
                else
                    it.cscLink
            }
    }

    override fun getSavedCards(): Observable<List<SavedCardModel>> {
        // The stored-token check emits a boolean, and flatMap picks the API call or the error from
        // it.
        return sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN)
            .flatMap { hasToken ->
                if (hasToken) paymentApiService.getSavedCards()
                    .map { it.map { item -> SavedCardModel(item.cardId, item.cardMask, item.default) }}
                else Observable.error(NeedAuthException())
            }
    }

    override fun createPaymentWithSavedCard(
        data: CreatePaymentSavedCardModel,
        consultationId: String,
        cardId: String
    ): Observable<String> {
        // This body carries no card data, so no public key is fetched; the card is named by the
        // cardId passed next to the body.
        val body = CreatePaymentSavedCardRequest(
            data.consultantUserId, consultationId, data.amount, data.successUrl, data.failUrl
        )
        return paymentApiService.createPaymentWithSavedCard(body, cardId)
            .map {
                // The link is chosen the same way as for a new card.
                if (it.check3dsLink?.isNotEmpty() == true)
                    it.check3dsLink
                else
                    it.cscLink
            }
    }

    override fun deleteSavedCard(cardId: String): Completable {
        // The deletion is passed straight through, with no token check here.
        return paymentApiService.deleteSavedCard(cardId)
    }
}
