/*
 * Gives callers consultant lookups, calendar queries and time claiming by passing each call to the
 * single injected consultant repository. Every method returns the repository's Rx stream
 * unchanged, except the two calendar methods. Those map each emitted calendar to its dateFree
 * list, so callers get only the free intervals. No state is kept here, so the calls can be made in
 * any order.
 */
package com.melrovio.domain.interactors.realization

import com.melrovio.domain.iRepositories.IConsultantRepository
import com.melrovio.domain.iRepositories.entity.ClaimTimeModel
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.domain.iRepositories.entity.DialogInfoModel
import com.melrovio.domain.iRepositories.entity.ItemCalendarModel
import com.melrovio.domain.interactors.contract.IConsultantInteractor

import io.reactivex.Completable
import io.reactivex.Observable

class ConsultantInteractor(
    private val consultantRepository: IConsultantRepository
) : IConsultantInteractor {

    /**
     * The OrderType enum itself is forwarded, not its string value, so turning it into a request
     * value is left to the repository.
     */
    override fun getConsultants(subcategoryId: String, categoryId: String, limit: Int, orderBy: OrderType) =
        consultantRepository.getConsultants(subcategoryId, categoryId, limit, orderBy)

    override fun getConsultantById(id: Int): Observable<ConsultantModel> = consultantRepository.getConsultantById(id)

    override fun getConsultantDialogInfo(id: Int): Observable<DialogInfoModel> =
        consultantRepository.getConsultantDialogInfo(id)

    override fun getCalendarFreeIntervals(
        id: Int,
        exceptConsultId: String,
        includeWebinars: Boolean
    ) = consultantRepository.getConsultantCalendar(id, exceptConsultId, includeWebinars).map { it.dateFree }

    override fun getOwnCalendar(): Observable<List<ItemCalendarModel>> =
        consultantRepository.getOwnCalendar().map { it.dateFree }

    override fun claimTime(request: ClaimTimeModel): Completable = consultantRepository.claimTime(request)

}
