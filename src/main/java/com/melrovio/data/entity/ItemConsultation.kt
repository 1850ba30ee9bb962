/*
 * Describes one consultation from JSON: id, begin and end as strings, an integer amount, and its
 * subject.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class ItemConsultation (val id: String,
                        val begin: String,
                        val end: String,
                        val amount: Int,
                        @SerializedName("consultant_subject") val consultantSubject: ItemConsultantMessage)
