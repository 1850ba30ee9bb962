/*
 * Gson-mapped reply carrying a call id with its full ConsultationItem, user info for both
 * consultant and client, an owner flag, a user state and the member list.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class CreateCallResponse(
    val id: String,
    val consultation: ConsultationItem,
    @SerializedName("consultant_wbp_id")
    val consultantWbpId: Int,
    @SerializedName("consultant_info")
    val consultantInfo: UserInfoResponse,
    @SerializedName("client_wbp_id")
    val clientWbpId: Int,
    @SerializedName("client_info")
    val clientInfo: UserInfoResponse,
    @SerializedName("is_consultation_owner")
    val isConsultationOwner: Boolean,
    @SerializedName("user_state")
    val userState: Int,
    val members: List<InfoUserResponse>
)
