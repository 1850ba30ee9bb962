/*
 * Stores a BigDecimal as plain-notation text; null becomes an empty string, and blank or
 * unparsable text reads back as zero.
 */
package com.melrovio.data.local.db.converters

import androidx.room.TypeConverter

import java.math.BigDecimal

class BigDecimalTypeConverter {
    @TypeConverter
    fun bigDecimalToString(input: BigDecimal?): String = input?.toPlainString() ?: ""

    @TypeConverter
    fun stringToBigDecimal(input: String?): BigDecimal =
        if (!input.isNullOrBlank()) input.toBigDecimalOrNull() ?: BigDecimal.valueOf(0.0) else BigDecimal.valueOf(0.0)
}
