/*
 * Declares call operations. getIncomingCallLocal returns a plain List directly instead of a
 * stream, and resetListIncomingCall returns nothing. The other members work by callId or return
 * Unit, and all of them return RxJava Observables.
 */
package com.melrovio.domain.iRepositories

import com.melrovio.domain.iRepositories.entity.CallInfoModel
import com.melrovio.domain.iRepositories.entity.CallModel
import io.reactivex.Observable

interface ICallRepository {
    fun getIncomingCallLocal(): List<CallModel>
    fun updateIncomingCallLocal(): Observable<Unit>
    fun getCall(callId: String): Observable<CallModel>
    fun getCallInfo(callId: String): Observable<CallInfoModel>
    fun endCall(callId: String): Observable<Any>
    fun resetListIncomingCall()
}
