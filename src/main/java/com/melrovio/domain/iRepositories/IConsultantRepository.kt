/*
 * Declares consultant lookups by numeric id, as a single profile, dialog info or calendar, plus a
 * filtered consultant list and the caller's own calendar. Reads return RxJava Observables.
 * claimTime returns Completable, so it only reports completion or error.
 */
package com.melrovio.domain.iRepositories

import com.melrovio.domain.iRepositories.entity.CalendarModel
import com.melrovio.domain.iRepositories.entity.ClaimTimeModel
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.domain.iRepositories.entity.DialogInfoModel
import com.melrovio.domain.interactors.realization.OrderType
import io.reactivex.Completable
import io.reactivex.Observable

interface IConsultantRepository {
    fun getConsultantById(
        id: Int
    ): Observable<ConsultantModel>

    fun getConsultantDialogInfo(
        id: Int
    ): Observable<DialogInfoModel>

    /**
     * The list is filtered by subcategory and category ids, capped by limit, and sorted by the
     * OrderType value.
     */
    fun getConsultants(
        subcategoryId: String,
        categoryId: String,
        limit: Int,
        orderBy: OrderType
    ): Observable<List<ConsultantModel>>

    /**
     * exceptConsultId names one consultation to leave out of the calendar, and includeWebinars
     * controls whether webinars are included.
     */
    fun getConsultantCalendar(
        id: Int,
        exceptConsultId: String,
        includeWebinars: Boolean
    ): Observable<CalendarModel>

    fun getOwnCalendar(): Observable<CalendarModel>

    fun claimTime(request: ClaimTimeModel): Completable
}
