/*
 * Declares consultant lookups as RxJava streams. It covers the own calendar, another consultant's
 * free intervals, claiming time, a filtered and ordered consultant list, and dialog info.
 */
package com.melrovio.domain.interactors.contract

import com.melrovio.domain.iRepositories.entity.ClaimTimeModel
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.domain.iRepositories.entity.DialogInfoModel
import com.melrovio.domain.iRepositories.entity.ItemCalendarModel
import com.melrovio.domain.interactors.realization.OrderType

import io.reactivex.Completable
import io.reactivex.Observable

interface IConsultantInteractor {

    fun getOwnCalendar(): Observable<List<ItemCalendarModel>>

    /**
     * By default no consultation is excluded and webinars are left out.
     */
    fun getCalendarFreeIntervals(
        id: Int,
        exceptConsultId: String = "",
        includeWebinars: Boolean = false
    ): Observable<List<ItemCalendarModel>>

    fun claimTime(request: ClaimTimeModel): Completable

    /**
     * Empty category strings mean no filter. limit 1000 and OrderType.REGULAR apply unless the
     * caller passes others.
     */
    fun getConsultants(
        subcategoryId: String = "",
        categoryId: String = "",
        limit: Int = 1000,
        orderBy: OrderType = OrderType.REGULAR
    ): Observable<List<ConsultantModel>>

    fun getConsultantDialogInfo(id: Int): Observable<DialogInfoModel>

    fun getConsultantById(id: Int): Observable<ConsultantModel>

}
