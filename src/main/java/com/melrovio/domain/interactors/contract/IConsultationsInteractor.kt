/*
 * Declares consultation operations as RxJava streams. These cover listing and filtering
 * consultations, creating private, group and stream consultations, and paying for them with a new
 * or saved card. They also cover payment types, shifting, cancelling or marking a consultation as
 * failed or done, joining a group, and getting call credentials. Most results are emitted as
 * Observable; card deletion only signals completion.
 */
package com.melrovio.domain.interactors.contract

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
import com.melrovio.domain.iRepositories.entity.UserModelShort

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Date

interface IConsultationsInteractor {
    /**
     * An empty state list, an empty subject id and SearchType.EMPTY are the no-filter defaults.
     */
    fun getConsultations(
        state: List<StateConsultation> = emptyList(),
        subjectId: String = "",
        searchType: SearchType = SearchType.EMPTY
    ): Observable<List<ConsultationModel>>

    /**
     * Emits the users of a consultation in short form.
     */
    fun getInfo(consultationId: String): Observable<List<UserModelShort>>

    fun getOwnConsultations(
        state: StateConsultation,
        type: TypeConsultation
    ): Observable<List<ConsultationModel>>

    fun createPrivateConsultation(data: CreatePrivateConsultationModel): Observable<String>

    /**
     * Emits whether shiftConsultation is allowed for this consultation.
     */
    fun hasAllowShiftConsultation(consultId: String): Observable<Boolean>
    fun shiftConsultation(consultId: String, dateBegin: Date): Observable<Any>
    fun cancelConsultation(consultId: String): Observable<Any>
    /**
     * The failure state is passed as a raw Int, not as StateConsultation.
     */
    fun markConsultationAsFail(consultId: String, state: Int): Observable<Any>
    fun markConsultationAsDone(consultId: String): Observable<Any>

    fun createGroupConsultation(data: CreateGroupConsultationModel): Observable<String>
    fun createConsultationWithPaymentNewCard(
        dataPayment: CreatePaymentNewCardModel,
        consultationId: String
    ): Observable<String>

    /**
     * cardId and consultationId are both String, and the group variant below takes them in another
     * order, so swapped arguments still compile.
     */
    fun createConsultationWithPaymentSavedCard(
        dataPayment: CreatePaymentSavedCardModel,
        cardId: String,
        consultationId: String
    ): Observable<String>

    fun createGroupConsultationWithPaymentSavedCard(
        consultationId: String,
        dataPayment: CreatePaymentSavedCardModel,
        cardId: String
    ): Observable<String>

    fun getPaymentTypes(): Observable<List<PaymentTypeModel>>

    fun deleteSavedCard(cardId: String): Completable

    fun joinToGroupConsultation(id: String): Observable<Any>

    /**
     * Emits the same CallInfoModel type as ICallInteractor.createCall.
     */
    fun getTokenByConsultation(consultationId: String): Observable<CallInfoModel>

    fun createStreamConsultation(data: CreateStreamConsultationModel): Observable<String>
}
