package com.melrovio.domain.iRepositories.entity

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A work schedule date: dt for CONCRETE_DATE, days for WEEK_DAYS.
 */
@Parcelize
class DataDate(
    val type: Type,
    val days: List<Day>,
    val dt: Date?
) : Parcelable
