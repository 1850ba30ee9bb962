/*
 * Call actions and incoming-call list upkeep are delegated to the call repository. Both createCall
 * and updateAgoraToken fetch call info; updateAgoraToken narrows it to the token string.
 */
package com.melrovio.domain.interactors.realization

import com.melrovio.domain.iRepositories.ICallRepository
import com.melrovio.domain.iRepositories.entity.CallInfoModel
import com.melrovio.domain.iRepositories.entity.CallModel
import com.melrovio.domain.interactors.contract.ICallInteractor

import io.reactivex.Observable

class CallInteractor(private val repoCall: ICallRepository) : ICallInteractor {

    override fun endCall(callId: String) = repoCall.endCall(callId)

    override fun updateIncomingCallLocal() = repoCall.updateIncomingCallLocal()

    override fun resetListIncomingCall() = repoCall.resetListIncomingCall()

    override fun getIncomingCallLocal(): List<CallModel> = repoCall.getIncomingCallLocal()

    override fun getCall(callId: String): Observable<CallModel> = repoCall.getCall(callId)

    override fun createCall(callId: String): Observable<CallInfoModel> = repoCall.getCallInfo(callId)

    override fun updateAgoraToken(callId: String): Observable<String> {
        // Each call makes a fresh call-info request, and each emitted model is mapped to its
        // token. Repository errors reach the subscriber unchanged.
        return repoCall.getCallInfo(callId)
            .flatMap {
                Observable.just(it.token)
            }
    }
}
