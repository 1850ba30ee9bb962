/*
 * Request for creating a work schedule entry; with no SerializedName annotations, Gson uses the
 * property names type, begin, end and days as keys.
 */
package com.melrovio.data.entity

class CreateScheduleWorkRequest(
    val type: Int,
    val begin: String,
    val end: String,
    val days: Int
)
