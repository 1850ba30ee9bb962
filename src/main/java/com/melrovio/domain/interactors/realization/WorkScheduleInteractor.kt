/*
 * Forwards work schedule reads, creation and deletion to the work schedule repository and returns
 * its Rx streams without transformation.
 */
package com.melrovio.domain.interactors.realization

import com.melrovio.domain.iRepositories.IWorkScheduleRepository
import com.melrovio.domain.iRepositories.entity.DataDate
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.WorkScheduleModel
import com.melrovio.domain.interactors.contract.IWorkScheduleInteractor

import io.reactivex.Completable
import io.reactivex.Observable

class WorkScheduleInteractor(private val repoWorkSchedule: IWorkScheduleRepository) :
    IWorkScheduleInteractor {

    override fun getWorkSchedule(userId: Int): Observable<List<WorkScheduleModel>> =
        repoWorkSchedule.getWorkSchedule(userId)

    /**
     * Creation takes only a date and a time and no user id, whereas reads are scoped by userId.
     */
    override fun createWorkSchedule(date: DataDate, time: DataTime): Observable<Any> =
        repoWorkSchedule.createWorkSchedule(date, time)

    override fun deleteWorkSchedule(id: String, userId: Int): Completable =
        repoWorkSchedule.deleteWorkSchedule(id)
}
