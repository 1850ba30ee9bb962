/*
 * Groups consultation creation, payment, listing and lifecycle actions, and routes each call to
 * one of two injected repositories. Consultation calls go to the consultations repository, while
 * card and payment calls go to the payment repository. Creating a consultation and paying for it
 * are separate calls, and the payment methods take a consultation id along with the card data.
 * Only getPaymentTypes builds new data, turning saved cards into a list of payment choices. Every
 * other method passes the repository stream through unchanged.
 */
package com.melrovio.domain.interactors.realization

import com.melrovio.domain.iRepositories.IConsultationsRepository
import com.melrovio.domain.iRepositories.IPaymentRepository
import com.melrovio.domain.iRepositories.entity.CallInfoModel
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.CreateGroupConsultationModel
import com.melrovio.domain.iRepositories.entity.CreatePaymentNewCardModel
import com.melrovio.domain.iRepositories.entity.CreatePaymentSavedCardModel
import com.melrovio.domain.iRepositories.entity.CreatePrivateConsultationModel
import com.melrovio.domain.iRepositories.entity.CreateStreamConsultationModel
import com.melrovio.domain.iRepositories.entity.PaymentTypeModel
import com.melrovio.domain.iRepositories.entity.SearchType
import com.melrovio.domain.iRepositories.entity.StateConsultation
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.iRepositories.entity.TypeNewCardModel
import com.melrovio.domain.iRepositories.entity.TypeSavedCardModel
import com.melrovio.domain.iRepositories.entity.UserModelShort
import com.melrovio.domain.interactors.contract.IConsultationsInteractor

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Date

class ConsultationsInteractor(
    private val consultationsRepository: IConsultationsRepository,
    private val paymentRepository: IPaymentRepository
) : IConsultationsInteractor {
    override fun createPrivateConsultation(data: CreatePrivateConsultationModel): Observable<String> =
        consultationsRepository.createPrivateConsultation(data)

    override fun createGroupConsultation(data: CreateGroupConsultationModel): Observable<String> =
        consultationsRepository.createGroupConsultation(data)

    override fun createStreamConsultation(data: CreateStreamConsultationModel): Observable<String> =
        consultationsRepository.createStreamConsultation(data)

    override fun createConsultationWithPaymentNewCard(dataPayment: CreatePaymentNewCardModel, consultationId: String) =
        paymentRepository.createPaymentNewCard(dataPayment, consultationId)

    /**
     * The repository takes its arguments as data, consultationId, cardId, so the last two are
     * swapped relative to this method's signature when forwarded.
     */
    override fun createConsultationWithPaymentSavedCard(
        dataPayment: CreatePaymentSavedCardModel,
        cardId: String,
        consultationId: String
    ) = paymentRepository.createPaymentWithSavedCard(dataPayment, consultationId, cardId)

    /**
     * Makes the same repository call as createConsultationWithPaymentSavedCard; only this method's
     * parameter order differs, with the consultation id first.
     */
    override fun createGroupConsultationWithPaymentSavedCard(
        consultationId: String,
        dataPayment: CreatePaymentSavedCardModel,
        cardId: String
    ) = paymentRepository.createPaymentWithSavedCard(dataPayment, consultationId, cardId)

    /**
     * Each emitted saved-card list becomes one payment list: one saved-card entry per card,
     * keeping its default flag, mask and id, then a single new-card entry at the end. The new-card
     * entry's first argument is true only when there are no saved cards. For example, two cards
     * give three entries with that flag false, and zero cards give one entry with it true.
     */
    override fun getPaymentTypes(): Observable<List<PaymentTypeModel>> =
        paymentRepository.getSavedCards().flatMap { cardList ->
            val paymentList = mutableListOf<PaymentTypeModel>()
            cardList.forEach { card ->
                paymentList.add(TypeSavedCardModel(card.default, card.cardMask, card.cardId))
            }
            paymentList.add(TypeNewCardModel(cardList.isEmpty(), "Банковская карта"))
            // Wrapping the built list in Observable.just inside flatMap emits it once per card
            // list, the same result a plain map would give.
            Observable.just(paymentList)
        }

    override fun deleteSavedCard(cardId: String): Completable = paymentRepository.deleteSavedCard(cardId)

    /**
     * The state is a raw Int, forwarded without any range check here.
     */
    override fun markConsultationAsFail(consultId: String, state: Int): Observable<Any> =
        consultationsRepository.markConsultationAsFail(consultId, state)

    override fun markConsultationAsDone(consultId: String): Observable<Any> =
        consultationsRepository.markConsultationAsDone(consultId)

    /**
     * Only the search type's string value is sent, while the state filter stays a list of enum
     * values.
     */
    override fun getConsultations(
        state: List<StateConsultation>,
        subjectId: String,
        searchType: SearchType
    ): Observable<List<ConsultationModel>> =
        consultationsRepository.getConsultations(state, subjectId, searchType.value)

    override fun getOwnConsultations(state: StateConsultation, type: TypeConsultation): Observable<List<ConsultationModel>> =
        consultationsRepository.getOwnConsultations(state, type)

    override fun hasAllowShiftConsultation(consultId: String): Observable<Boolean> =
        consultationsRepository.hasAllowShiftConsultation(consultId)

    override fun shiftConsultation(consultId: String, dateBegin: Date): Observable<Any> =
        consultationsRepository.shiftConsultation(consultId, dateBegin)

    override fun cancelConsultation(consultId: String): Observable<Any> =
        consultationsRepository.cancelConsultation(consultId)

    override fun joinToGroupConsultation(id: String): Observable<Any> =
        consultationsRepository.joinToGroupConsultation(id)

    override fun getTokenByConsultation(consultationId: String): Observable<CallInfoModel> =
        consultationsRepository.getTokenByConsultation(consultationId)

    override fun getInfo(consultationId: String): Observable<List<UserModelShort>> =
        consultationsRepository.getInfo(consultationId)
}
