/*
 * Declares the consultation lifecycle as RxJava Observables. Consultations can be created as
 * private, group or stream, then listed, joined, marked done or failed, cancelled or moved to a
 * new start date. Call credentials can also be fetched for a consultation. Each create call emits
 * a String, and most state-changing calls emit Any, so callers usually only check for success or
 * error.
 */
package com.melrovio.domain.iRepositories

import com.melrovio.domain.iRepositories.entity.CallInfoModel
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.CreateGroupConsultationModel
import com.melrovio.domain.iRepositories.entity.CreatePrivateConsultationModel
import com.melrovio.domain.iRepositories.entity.CreateStreamConsultationModel
import com.melrovio.domain.iRepositories.entity.StateConsultation
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.iRepositories.entity.UserModelShort
import io.reactivex.Observable
import java.util.Date

interface IConsultationsRepository {
    fun createPrivateConsultation(data: CreatePrivateConsultationModel): Observable<String>

    fun createGroupConsultation(data: CreateGroupConsultationModel): Observable<String>

    fun createStreamConsultation(data: CreateStreamConsultationModel): Observable<String>

    /**
     * Filters the caller's own consultations by one state and one type, whereas getConsultations
     * below takes a list of states.
     */
    fun getOwnConsultations(
        state: StateConsultation,
        type: TypeConsultation
    ): Observable<List<ConsultationModel>>

    /**
     * state is a list, so several states can be requested at once. The consultations are scoped to
     * one subject and to the given searchType string.
     */
    fun getConsultations(
        state: List<StateConsultation>,
        subjectId: String,
        searchType: String
    ): Observable<List<ConsultationModel>>

    fun markConsultationAsDone(consultId: String): Observable<Any>

    /**
     * Unlike markConsultationAsDone, this takes an extra Int state along with the consultation id.
     */
    fun markConsultationAsFail(consultId: String, state: Int): Observable<Any>

    fun getInfo(consultationId: String): Observable<List<UserModelShort>>

    fun joinToGroupConsultation(id: String): Observable<Any>

    /**
     * Emits a CallInfoModel, the same type that ICallRepository.getCallInfo emits.
     */
    fun getTokenByConsultation(consultationId: String): Observable<CallInfoModel>

    fun cancelConsultation(consultId: String): Observable<Any>

    /**
     * dateBegin is a java.util.Date, which holds an instant in time with no time zone attached.
     */
    fun shiftConsultation(consultId: String, dateBegin: Date): Observable<Any>

    /**
     * Emits a Boolean that can be checked before shiftConsultation is called for the same
     * consultation id.
     */
    fun hasAllowShiftConsultation(consultId: String): Observable<Boolean>
}
