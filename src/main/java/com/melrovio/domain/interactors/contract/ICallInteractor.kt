/*
 * Declares call operations: remote work as RxJava Observables, plus synchronous access to a
 * locally held list of incoming calls.
 */
package com.melrovio.domain.interactors.contract

import com.melrovio.domain.iRepositories.entity.CallInfoModel
import com.melrovio.domain.iRepositories.entity.CallModel

import io.reactivex.Observable

interface ICallInteractor {
    fun createCall(callId: String): Observable<CallInfoModel>
    fun getCall(callId: String): Observable<CallModel>
    fun endCall(callId: String): Observable<Any>
    fun getIncomingCallLocal(): List<CallModel>
    fun resetListIncomingCall(): Unit
    /**
     * Emits a fresh Agora token for the given call as a String.
     */
    fun updateAgoraToken(callId: String): Observable<String>
    /**
     * Refreshes the local incoming-call list that getIncomingCallLocal returns and
     * resetListIncomingCall clears.
     */
    fun updateIncomingCallLocal(): Observable<Unit>
}
