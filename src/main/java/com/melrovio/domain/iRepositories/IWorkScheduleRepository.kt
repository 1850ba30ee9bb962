/*
 * Declares work-schedule operations. Schedules are listed for a user id, a new entry is created
 * from a DataDate and a DataTime, and an entry is deleted by its String id, which returns
 * Completable.
 */
package com.melrovio.domain.iRepositories

import com.melrovio.domain.iRepositories.entity.DataDate
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.WorkScheduleModel
import io.reactivex.Completable
import io.reactivex.Observable

interface IWorkScheduleRepository {
    fun getWorkSchedule(userId: Int): Observable<List<WorkScheduleModel>>
    fun createWorkSchedule (date: DataDate, time: DataTime): Observable<Any>
    fun deleteWorkSchedule (id: String): Completable
}
