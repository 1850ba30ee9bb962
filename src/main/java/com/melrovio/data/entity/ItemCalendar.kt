/*
 * Carries a schedule as three lists of ItemInterval, read from the JSON keys work_intervals,
 * taken_intervals and free_intervals.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class ItemCalendar (@SerializedName("work_intervals") val workIntervals: List<ItemInterval>,
                    @SerializedName("taken_intervals") val takenIntervals: List<ItemInterval>,
                    @SerializedName("free_intervals") val freeIntervals: List<ItemInterval>)
