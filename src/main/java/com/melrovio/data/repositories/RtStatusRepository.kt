/*
 * Sends the current user's last-seen time to the server and reads other users' statuses back as
 * domain models. When no token is stored, sending is skipped and Unit is emitted instead of an
 * error, so callers need no login check. Reads turn the numeric status code into UserState and
 * parse the last-seen text into a date.
 */
package com.melrovio.data.repositories

import com.melrovio.data.entity.RtStatusRequest
import com.melrovio.data.entity.RtStatusResponse
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.RtStatusApiService
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.IRtStatusRepository
import com.melrovio.domain.iRepositories.entity.RtStatusModel
import com.melrovio.domain.iRepositories.entity.UserState

import io.reactivex.Observable

import java.util.Calendar

internal class RtStatusRepository(
    private val rtStatusApiService: RtStatusApiService,
    private val sharePrefs: ISharePrefs
): IRtStatusRepository {

    override fun setRtStatus(): Observable<Any> {
        return sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).flatMap { hasToken ->
            if (hasToken) {
                // The last-seen value is the current device time, formatted with the UTC server
                // format.
                val lastSeen = Calendar.getInstance().time.let { DateFormats.format_server_utc.format(it) }
                rtStatusApiService.setRtStatus(RtStatusRequest(lastSeen))
            }else{
                // Unit keeps the stream successful when the user is not signed in.
                Observable.just(Unit)
            }
        }
    }

    override fun getRtStatus(wbpId: Int): Observable<RtStatusModel> {
        return rtStatusApiService.getRtStatus(wbpId).map { mapFromRtStatusResponseToRtStatusModel(it) }
    }

    override fun getRtStatuses(ids: List<Int>): Observable<List<RtStatusModel>> {
        return rtStatusApiService.getRtStatuses(ids).map {
            it.map { item -> mapFromRtStatusResponseToRtStatusModel(item) }
        }
    }

    private fun mapFromRtStatusResponseToRtStatusModel(item: RtStatusResponse): RtStatusModel {
        // Only codes 1, 2 and 3 have their own states; any other code, such as 0 or 4, becomes
        // NONE.
        val state = when(item.rtStatus){
            1 -> UserState.READY
            2 -> UserState.OFFLINE
            3 -> UserState.BUSY
            else -> UserState.NONE
        }
        // Parsing uses format_server; if the parse result is null, !! throws inside map, and the
        // stream ends with that error.
        return RtStatusModel(DateFormats.format_server.parse(item.lastSeen)!!, state, item.wbpId)
    }
}
