/*
 * Declares listing a user's work schedules, creating one from a date and time, and deleting one.
 */
package com.melrovio.domain.interactors.contract

import com.melrovio.domain.iRepositories.entity.DataDate
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.WorkScheduleModel

import io.reactivex.Completable
import io.reactivex.Observable

interface IWorkScheduleInteractor {
    fun getWorkSchedule(userId: Int): Observable<List<WorkScheduleModel>>
    fun createWorkSchedule(date: DataDate, time: DataTime): Observable<Any>
    /**
     * Deletion takes both the schedule id and the owning userId.
     */
    fun deleteWorkSchedule(id: String, userId: Int): Completable
}
