/*
 * Turns domain-level consultation requests into calls on the consultations API service and maps
 * the responses back into domain models, all as RxJava Observables. The three create methods build
 * the same request type. Each formats the begin and end dates with the server UTC format, sets the
 * consultation type code and reduces the response to its id. List queries send states and types as
 * their index or value codes and pass every returned item through the base mapper. Calls that
 * change a consultation's state hand back the service's Observable untouched. The class keeps no
 * state besides its two injected collaborators.
 */
package com.melrovio.data.repositories

import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.entity.CreateConsultationRequest
import com.melrovio.data.entity.ShiftConsultationRequest
import com.melrovio.data.network.ConsultationsApiService
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.IConsultationsRepository
import com.melrovio.domain.iRepositories.entity.CallInfoModel
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.CreateGroupConsultationModel
import com.melrovio.domain.iRepositories.entity.CreatePrivateConsultationModel
import com.melrovio.domain.iRepositories.entity.CreateStreamConsultationModel
import com.melrovio.domain.iRepositories.entity.Role
import com.melrovio.domain.iRepositories.entity.StateConsultation
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.iRepositories.entity.UserModelShort

import io.reactivex.Observable

import java.util.Date

class ConsultationsRepository(
    private val consultationsApiService: ConsultationsApiService,
    private val baseMapper: IBaseMapper
) : IConsultationsRepository {
    /**
     * Among the create methods, only private consultations send consultantUserId and
     * isContinuation. Group consultations add membersLimit and cost instead, and stream
     * consultations send only the description.
     */
    override fun createPrivateConsultation(data: CreatePrivateConsultationModel): Observable<String> {
        return consultationsApiService.createConsultation(
            CreateConsultationRequest(
                consultantUserId = data.consultantUserId, begin = DateFormats.format_server_utc.format(
                    data.begin
                ), end = DateFormats.format_server_utc.format(data.end),
                consultantSubjectId = data.consultantSubjectId, isContinuation = data.isContinuation,
                type = TypeConsultation.PRIVATE.value
            )
        )
            .map { it.id }
    }

    /**
     * No consultant user id is passed here, so that request field, like any other argument left
     * out, takes the request class's default value.
     */
    override fun createGroupConsultation(data: CreateGroupConsultationModel): Observable<String> {
        return consultationsApiService.createConsultation(
            CreateConsultationRequest(
                begin = DateFormats.format_server_utc.format(data.begin),
                end = DateFormats.format_server_utc.format(data.end),
                consultantSubjectId = data.consultantSubjectId,
                type = TypeConsultation.GROUP.value,
                membersLimit = data.membersLimit,
                cost = data.cost,
                description = data.description
            )
        )
            .map { it.id }
    }

    /**
     * Stream creation sends neither a member limit nor a cost, only the time range, subject, type
     * code and description.
     */
    override fun createStreamConsultation(data: CreateStreamConsultationModel): Observable<String> {
        return consultationsApiService.createConsultation(
            CreateConsultationRequest(
                begin = DateFormats.format_server_utc.format(data.begin),
                end = DateFormats.format_server_utc.format(data.end),
                consultantSubjectId = data.consultantSubjectId,
                type = TypeConsultation.STREAM.value,
                description = data.description
            )
        )
            .map { it.id }
    }

    /**
     * The state code is forwarded exactly as given, without mapping it through StateConsultation.
     */
    override fun markConsultationAsFail(consultId: String, state: Int): Observable<Any> {
        return consultationsApiService.markConsultationAsFail(consultId, state)
    }

    override fun markConsultationAsDone(consultId: String): Observable<Any> {
        return consultationsApiService.markConsultationAsDone(consultId)
    }

    override fun getConsultations(
        state: List<StateConsultation>,
        subjectId: String,
        searchType: String
    ): Observable<List<ConsultationModel>> {
        // Each requested state is sent as its index, in list order; an empty state list is still
        // passed on as an empty index list.
        return consultationsApiService.getConsultations(
            state.map { it.index }, subjectId, searchType
        ).map { it.map { baseMapper.fromConsultationItemToConsultationModel(it) } }
    }

    override fun getOwnConsultations(
        state: StateConsultation,
        type: TypeConsultation
    ): Observable<List<ConsultationModel>> {
        // A single state and type are sent as their index and value codes; every returned item is
        // mapped one to one, keeping order.
        return consultationsApiService.getOwnConsultations(state.index, type.value)
            .map { it.map { baseMapper.fromConsultationItemToConsultationModel(it) } }
    }

    override fun hasAllowShiftConsultation(consultId: String): Observable<Boolean> {
        // Only the available flag of the check response reaches the caller.
        return consultationsApiService.checkShiftConsultation(consultId).map { it.available }
    }

    override fun shiftConsultation(consultId: String, dateBegin: Date): Observable<Any> {
        // The body carries just the new begin time in server UTC format, and the consultation id
        // is passed as a separate argument.
        return consultationsApiService.shiftConsultation(
            ShiftConsultationRequest(
                begin = DateFormats.format_server_utc.format(
                    dateBegin
                )
            ), consultId
        )
    }

    override fun cancelConsultation(consultId: String): Observable<Any> =
        consultationsApiService.cancelConsultation(consultId)

    override fun joinToGroupConsultation(id: String): Observable<Any> {
        return consultationsApiService.joinToGroupConsultation(id)
    }


    override fun getTokenByConsultation(consultationId: String): Observable<CallInfoModel> {
        // Converts the token response into the call connection info, with uid converted by toInt
        // and the RTM token passed as tokenRtm.
        return consultationsApiService.getTokenByConsultation(consultationId)
            .map {
                // The role is looked up by key, and an unknown key falls back to AUDIENCE; for
                // example, a role value matching no Role key yields AUDIENCE.
                CallInfoModel(
                    it.uid.toInt(),
                    it.appId,
                    it.channelName,
                    it.token,
                    it.callId,
                    Role.values().find { role -> role.key == it.role } ?: Role.AUDIENCE,
                    tokenRtm = it.rtmToken
                )
            }
    }

    override fun getInfo(consultationId: String): Observable<List<UserModelShort>> {
        return consultationsApiService.getInfo(consultationId)
            .map {
                // Each member is reduced to its wbpId and first name, keeping the order of the
                // response list.
                it.members.map { UserModelShort(it.wbpId, it.firstName) }
            }
    }
}
