/*
 * Loads the user's notifications through NotificationApiService and turns each response item into
 * a domain NotificationItemModel. Both fetch methods share one private mapper. The state-filtered
 * fetch first asks ISharePrefs whether a WB_TOKEN entry exists, and makes no network call when it
 * does not. The mapper turns string type and state codes into enums, builds short user models for
 * the actor, client and consultant, and hands feedback and consultation mapping to IBaseMapper.
 */
package com.melrovio.data.repositories

import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.entity.NotificationItemResponse
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.NotificationApiService
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.INotificationRepository
import com.melrovio.domain.iRepositories.entity.NotificationItemModel
import com.melrovio.domain.iRepositories.entity.StateNotification
import com.melrovio.domain.iRepositories.entity.TypeNotification
import com.melrovio.domain.iRepositories.entity.UserModelShort
import com.melrovio.domain.iRepositories.entity.UserType
import io.reactivex.Completable
import io.reactivex.Observable

class NotificationRepository(
    private val notificationApiService: NotificationApiService,
    private val sharePrefs: ISharePrefs,
    private val baseMapper: IBaseMapper
) :
    INotificationRepository {
    override fun getUserNotifications(): Observable<List<NotificationItemModel>> {
        return notificationApiService
            .getUserNotifications()
            .map { list ->
                list.map { fromNotificationItemResponseToNotificationItemModel(it) }
            }
    }

    /**
     * Only the presence of the WB_TOKEN key is checked here, not whether its value is empty.
     */
    override fun getUserNotifications(state: StateNotification): Observable<List<NotificationItemModel>> {
        return sharePrefs
            .contains(ISharePrefs.Keys.WB_TOKEN)
            .flatMap { hasToken: Boolean ->
                if (hasToken) {
                    notificationApiService
                        .getUserNotifications(state.value)
                        .map { list -> list.map { fromNotificationItemResponseToNotificationItemModel(it) } }
                } else {
                    // Without the key, subscribers get one empty list instead of an error.
                    Observable.just(emptyList())
                }
            }
    }

    override fun makeAllNotificationAsRead(): Completable {
        return notificationApiService.makeAllNotificationAsRead()
    }

    private fun fromNotificationItemResponseToNotificationItemModel(source: NotificationItemResponse): NotificationItemModel {
        // Any code not listed, including a new server type, maps to UNKNOWN rather than failing
        // the whole list.
        val destinationTypeNotification: TypeNotification = when (source.type) {
            "consult_claim" -> TypeNotification.CONSULT_CLAIM
            "new_feedback" -> TypeNotification.NEW_FEEDBACK
            "claim_time_send" -> TypeNotification.CLAIM_TIME_SEND
            "consult_refund" -> TypeNotification.CONSULT_REFUND
            "consult_remind" -> TypeNotification.CONSULT_REMIND
            "claim_time_update" -> TypeNotification.CLAIM_TIME_UPDATE
            "become_consultant_approve" -> TypeNotification.BECOME_CONSULTANT_APPROVE
            "claim_time" -> TypeNotification.CLAIM_TIME
            "become_consultant_reject" -> TypeNotification.BECOME_CONSULTANT_REJECT
            else -> TypeNotification.UNKNOWN
        }
        // Any state other than "read" or "new" becomes UNKNOWN.
        val destinationStateNotification: StateNotification = when (source.state) {
            "read" -> StateNotification.READ
            "new" -> StateNotification.NEW
            else -> StateNotification.UNKNOWN
        }
        val destinationFeedbackModel =
            source.feedback?.let { baseMapper.fromFeedbackItemResponseToFeedbackModel(it) }
        // The actor's id comes from source.actorUserId, not from the actor object. Its state is
        // matched against UserType values and falls back to NONE when nothing matches or the state
        // is null.
        val destinationActorModel = source.actor?.let {
            UserModelShort(
                id = source.actorUserId,
                fullName = it.fullName,
                state = UserType.values().find { state -> state.value == it.state }
                    ?: UserType.NONE
            )
        }
        val destinationConsult =
            source.consult?.let { baseMapper.fromConsultationItemToConsultationModel(it) }

        // A client model is built whenever consult is present, even if consult.client is null. In
        // that case it gets a fixed default name and NONE state.
        val destinationClient = source.consult?.let {
            UserModelShort(
                id = it.clientId,
                fullName = it.client?.fullName ?: "Пользователь",
                state = UserType.values().find { state -> state.value == it.client?.state }
                    ?: UserType.NONE
            )
        }

        // Consultant data on the notification itself wins. Only when source.consultant is null is
        // the consultant taken from the consult, with the same fixed default name.
        val destinationConsultant: UserModelShort? = source.consultant?.let {
            val fullName = with(it) {
                // A whitespace-only name part counts as empty, but non-blank parts are kept
                // untrimmed.
                val first: String = if (firstName.trim().isNotEmpty()) {
                    firstName
                } else ""
                // Worked examples: "Anna" and "Lee" give "Anna Lee". A blank first name gives
                // "Lee". A blank last name gives "Anna". Both blank give "".
                val last: String = if (lastName.trim().isNotEmpty()) {
                    (if (first.isNotEmpty()) "$first " else first) + lastName
                } else first
                last
            }
            UserModelShort(
                fullName = fullName,
                id = it.wbpId,
                state = UserType.values().find { userType -> userType.value == it.state }
                    ?: UserType.NONE
            )
        } ?: source.consult?.let {
            UserModelShort(
                id = it.consultantId,
                fullName = it.consultant?.fullName ?: "Пользователь",
                state = UserType.values().find { userType -> userType.value == it.consultant?.state }
                    ?: UserType.NONE
            )
        }

        // The arguments are positional and must stay in the order of the NotificationItemModel
        // constructor. A null textWithPlaceholder or title becomes "".
        return NotificationItemModel(
            destinationTypeNotification,
            DateFormats.format_server.parse(source.createdDt)!!,
            source.text,
            source.textWithPlaceholder ?: "",
            source.title ?: "",
            destinationFeedbackModel,
            destinationActorModel,
            destinationConsult,
            destinationStateNotification,
            destinationClient,
            destinationConsultant,
            source.ownerId
        )
    }
}
