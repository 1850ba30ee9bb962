/*
 * Gson model for one schedule entry. The JSON keys wbp_id, begin and end are renamed to userId,
 * dateBegin and dateEnd.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class ItemWorkSchedule(val id: String
                       , @SerializedName("wbp_id")
                       val userId: Int
                       , val type: Int
                       , @SerializedName("begin")
                       val dateBegin: String
                       , @SerializedName("end")
                       val dateEnd: String
                       , val days: Int

)
