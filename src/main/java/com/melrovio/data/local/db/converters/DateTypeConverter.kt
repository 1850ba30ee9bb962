/*
 * Maps a Date to epoch milliseconds and back for Room, passing null through unchanged both ways.
 */
package com.melrovio.data.local.db.converters

import androidx.room.TypeConverter

import java.util.Date

class DateTypeConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return if (value == null) null else Date(value)
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
