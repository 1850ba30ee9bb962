/*
 * Formatting and conversion helpers: a Time renders as zero-padded hour:minute text, a Date snaps
 * to an entry of the predefined time list, and dp values convert to whole pixels.
 */
package com.melrovio.domain.utils

import android.content.Context

import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.Time

import java.util.Calendar
import java.util.Date

/**
 * Pads only values below 10: 7 becomes "07", while 12 stays "12".
 */
private fun getByValue(value: Int): String {
    return if (value < 10) {
        "0$value"
    } else {
        "$value"
    }
}

fun Time.getFormattedValue(): String = "${getByValue(hour)}:${getByValue(minute)}"

/**
 * Property form of getFormattedValue().
 */
@get:JvmName("formattedValueOf")
val Time.formattedValue: String
    get() = getFormattedValue()

fun Date.toTime(): Time {
    val cal = Calendar.getInstance()
    cal.time = this

    val listTime = DataTime.initListTime()
    // If no entry has the same hour and minute, the first list entry is returned, so the result is
    // never null but may not match the date's time.
    return listTime.firstOrNull { it.hour == cal.get(Calendar.HOUR_OF_DAY) && it.minute == cal.get(Calendar.MINUTE) }
            ?: listTime.first()
}

fun Context.dpToPixSize(value: Float): Int {
    val density = this.resources.displayMetrics.density
    // Rounds up: 10.2dp at density 1.5 gives 15.3, which becomes 16.
    return Math.ceil((value * density).toDouble()).toFloat().toInt()
}
