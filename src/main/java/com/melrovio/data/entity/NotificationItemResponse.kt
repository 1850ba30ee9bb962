/*
 * Gson model for one notification entry. Plain text sits beside an optional text_with_placeholder
 * and an optional title. feedback, actor, consult and consultant are nullable nested objects.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * actor_wbp_id and wbp_id are renamed to actorUserId and ownerId, both non-null Int, while the
 * nested actor object may be null. created_dt maps to createdDt.
 */
class NotificationItemResponse(val type: String
                                     , @SerializedName("created_dt")
                                    val createdDt: String
                                     , val text: String
                                     , @SerializedName("text_with_placeholder")
                                    val textWithPlaceholder: String?
                                    , @SerializedName("title")
                                    val title: String?
                                     , val feedback: FeedbackItemResponse?
                                     , val actor: UserInfoResponse?
                                     , @SerializedName("actor_wbp_id")
                                    val actorUserId: Int
                                    , val consult: ConsultationItem?
                                    , val state: String
                                    , @SerializedName("wbp_id")
                                    val ownerId: Int
                                    , val consultant: InfoUserResponse?
)
