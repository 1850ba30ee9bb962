/*
 * Declares reading real-time statuses for one or several wbp ids and setting the own status.
 */
package com.melrovio.domain.interactors.contract

import com.melrovio.domain.iRepositories.entity.RtStatusModel

import io.reactivex.Observable

interface IRtStatusInteractor {
    fun getRtStatus(wbpId: Int): Observable<RtStatusModel>
    fun getRtStatuses(ids: List<Int>): Observable<List<RtStatusModel>>
    fun setRtStatus(): Observable<Any>
}
