/*
 * Null-tolerant helpers for SimpleDateFormat: a null date formats to an empty string or null, and
 * parseOrNull returns null for null input or any exception thrown while parsing.
 */
@file:JvmName("DateFormatsKt")

package com.melrovio.data.utils

import java.text.SimpleDateFormat
import java.util.Date

fun SimpleDateFormat.formatOrEmpty(date: Date?): String = date?.let { this.format(it) } ?: ""

fun SimpleDateFormat.formatOrNull(date: Date?): String? = date?.let { this.format(it) }

fun SimpleDateFormat.parseOrNull(string: String?): Date? =
    try {
        string?.let { this.parse(string) }
    } catch (ex: Exception) {
        null
    }
