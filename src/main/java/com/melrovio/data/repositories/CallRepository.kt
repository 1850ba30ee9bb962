/*
 * Turns the call endpoints of CallApiService into domain models and keeps the incoming calls in
 * memory. updateIncomingCallLocal fills that cache, but only when a token key is stored in the
 * shared preferences. getIncomingCallLocal reads the cache synchronously, and
 * resetListIncomingCall empties it. A caller must therefore let the update stream emit before
 * reading, or it sees the previous list. Single calls and incoming calls are both built by
 * convertFromCreateCallResponseToCallModel.
 */
package com.melrovio.data.repositories

import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.entity.CreateCallResponse
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.CallApiService
import com.melrovio.domain.iRepositories.ICallRepository
import com.melrovio.domain.iRepositories.entity.CallInfoModel
import com.melrovio.domain.iRepositories.entity.CallModel
import com.melrovio.domain.iRepositories.entity.Role
import com.melrovio.domain.iRepositories.entity.UserModelShort
import com.melrovio.domain.iRepositories.entity.UserType
import io.reactivex.Observable

class CallRepository(
        private val callApiService: CallApiService,
        private val sharePrefs: ISharePrefs,
        private val baseMapper: IBaseMapper
) : ICallRepository {

    /**
     * The role is always BROADCASTER and the callId argument is copied into the model as given. If
     * uid is not a numeric string, toInt throws inside map and the stream ends with onError.
     */
    override fun getCallInfo(callId: String): Observable<CallInfoModel> {
        return callApiService.getCallInfo(callId).map { call ->
            CallInfoModel(
                    call.uid.toInt(),
                    call.appId,
                    call.channelName,
                    call.token,
                    callId,
                    Role.BROADCASTER,
                    call.tokenRtm
            )
        }
    }

    /**
     * Holds the last incoming calls that were fetched. Each successful update replaces the whole
     * list instead of merging. updateIncomingCallLocal and resetListIncomingCall write it, and
     * getIncomingCallLocal reads it.
     */
    var listIncomingCall: List<CallModel> = emptyList()

    override fun updateIncomingCallLocal(): Observable<Unit> {
        // Without a stored token, no request is sent and the cache keeps its old contents. The
        // stream still emits Unit, so callers go on the same way.
        return sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN)
                .flatMap { hasToken ->
                    if (hasToken)
                        callApiService.getIncomingCall()
                                .map { data ->
                                    return@map data.map { call ->
                                        convertFromCreateCallResponseToCallModel(call)
                                    }
                                }
                                .flatMap { list ->
                                    listIncomingCall = list
                                    // Unit is emitted only after the assignment above, so a
                                    // subscriber that calls getIncomingCallLocal on emission gets
                                    // the new list.
                                    return@flatMap Observable.just(Unit)
                                }
                    else
                        return@flatMap Observable.just(Unit)
                }
    }

    override fun getIncomingCallLocal(): List<CallModel> {
        return listIncomingCall
    }

    override fun resetListIncomingCall() {
        listIncomingCall = listOf()
    }

    override fun endCall(callId: String): Observable<Any> {
        return callApiService.endCall(callId)
    }

    override fun getCall(callId: String): Observable<CallModel> {
        return callApiService.getCall(callId).map {
            return@map convertFromCreateCallResponseToCallModel(it)
        }
    }

    /**
     * Also public, so other code can reuse it. consultantInfo and clientInfo are dereferenced
     * directly.
     */
    fun convertFromCreateCallResponseToCallModel(call: CreateCallResponse): CallModel {
        return CallModel(
                call.id,
                baseMapper.fromConsultationItemToConsultationModel(call.consultation),
                UserModelShort(call.consultantWbpId, call.consultantInfo.fullName),
                UserModelShort(call.clientWbpId, call.clientInfo.fullName),
                call.isConsultationOwner,
                UserType.values().firstOrNull { it.value == call.userState } ?: UserType.NONE,
                call.members.map { UserModelShort(it.wbpId, if (it.firstName.trim().isEmpty()) "Пользователь" else it.firstName) }
        )
    }

}
