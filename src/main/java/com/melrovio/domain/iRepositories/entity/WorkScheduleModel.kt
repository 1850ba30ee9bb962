/*
 * Holds one saved work schedule entry of a user, with its type, creation date, time and days.
 */
package com.melrovio.domain.iRepositories.entity

import java.util.Date

class WorkScheduleModel(
    val id: String,
    val userId: Int,
    val type: Type,
    val dateCreate: Date,
    val time: DataTime,
    val days: List<Day>
)
