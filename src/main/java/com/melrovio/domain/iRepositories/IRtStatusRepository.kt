/*
 * Declares lookups of RtStatusModel for a list of user ids or a single wbpId, and a setter that
 * takes no arguments.
 */
package com.melrovio.domain.iRepositories

import com.melrovio.domain.iRepositories.entity.RtStatusModel
import io.reactivex.Observable

interface IRtStatusRepository {
    fun getRtStatuses(ids: List<Int>): Observable<List<RtStatusModel>>
    fun getRtStatus(wbpId: Int): Observable<RtStatusModel>
    fun setRtStatus(): Observable<Any>
}
