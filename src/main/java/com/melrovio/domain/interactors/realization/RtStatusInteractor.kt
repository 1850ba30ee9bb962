/*
 * Sets and reads RtStatus values by forwarding each call to the injected repository. Statuses can
 * be read one at a time by wbpId or together for a list of ids.
 */
package com.melrovio.domain.interactors.realization

import com.melrovio.domain.iRepositories.IRtStatusRepository
import com.melrovio.domain.iRepositories.entity.RtStatusModel
import com.melrovio.domain.interactors.contract.IRtStatusInteractor

import io.reactivex.Observable

class RtStatusInteractor(
    private val rtStatusRepository: IRtStatusRepository
) : IRtStatusInteractor {

    override fun setRtStatus(): Observable<Any> {
        return rtStatusRepository.setRtStatus()
    }

    override fun getRtStatus(wbpId: Int): Observable<RtStatusModel> {
        return rtStatusRepository.getRtStatus(wbpId)
    }

    /**
     * Returns one stream whose emissions carry a list covering the requested ids.
     */
    override fun getRtStatuses(ids: List<Int>): Observable<List<RtStatusModel>> {
        return rtStatusRepository.getRtStatuses(ids)
    }
}
