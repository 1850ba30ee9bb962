/*
 * Request body sending an integer consultant id as consultant_wbp_id, together with a free-text
 * comment.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class ClaimTimeRequest(@SerializedName("consultant_wbp_id") val consultantWbpId: Int, val comment: String)
