/*
 * Holds shared SimpleDateFormat instances for server timestamps and for display text.
 * SharedDateFormat makes calls on one instance take turns, so the companion's single instances can
 * be used from several threads. Most fields are vars and can be reassigned at runtime. Patterns
 * other than the two server ones use the device's locale and default zone.
 */
package com.melrovio.data.utils

import java.text.FieldPosition
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The formats below are single instances used from every thread (mappers run on IO threads), and a
 * SimpleDateFormat keeps its work in its own fields, so each format or parse holds the instance.
 */
class SharedDateFormat(pattern: String, locale: Locale) : SimpleDateFormat(pattern, locale) {
    /**
     * DateFormat.format(Date) and parse(String) route through these two overloads, so the
     * convenience calls are covered as well.
     */
    @Synchronized
    override fun format(date: Date, toAppendTo: StringBuffer, pos: FieldPosition): StringBuffer = super.format(date, toAppendTo, pos)

    @Synchronized
    override fun parse(text: String, pos: ParsePosition): Date? = super.parse(text, pos)
}

class DateFormats {

    companion object {
        /**
         * The pattern carries no zone, so a server string ending T09:00:00 is read as 09:00 UTC
         * whatever the device zone.
         */
        var format_server = SharedDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale
                .getDefault()
        ).apply { timeZone = TimeZone.getTimeZone("GMT+0") }
        /**
         * Writes local time in the default zone captured when the companion was first set up, with
         * that zone's offset appended.
         */
        val format_server_utc = SharedDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }
        var format_dd_MMMM_HH_mm = SharedDateFormat("dd MMMM',' HH:mm", Locale.getDefault())
        var format_HH_mm = SharedDateFormat("HH:mm", Locale.getDefault())
        /**
         * Quoted text inside the pattern is emitted literally between the date and the time.
         */
        var format_dd_MMM_HH_mm = SharedDateFormat("dd MMM' в 'HH:mm", Locale.getDefault())
        var format_dd_MMMM = SharedDateFormat("dd MMMM", Locale.getDefault())
        var format_d_MMMM = SharedDateFormat("d MMMM", Locale.getDefault())
        var format_d_MMMM_yyyy = SharedDateFormat("d MMMM yyyy", Locale.getDefault())
        var format_dd_MM = SharedDateFormat("dd.MM", Locale.getDefault())
        var format_dd_MMMM_yyyy = SharedDateFormat("dd MMMM yyyy", Locale.getDefault())
        var format_dd_MMMM_yyyy_HH_mm = SharedDateFormat("dd MMMM yyyy', 'HH:mm", Locale.getDefault())
        var format_d_MMM_yyyy = SharedDateFormat("d MMM yyyy", Locale.getDefault())
        var format_d_MM_yyyy = SharedDateFormat("d.MM.yyyy", Locale.getDefault())
        var format_yyyy_MM_dd = SharedDateFormat("yyyy-MM-dd", Locale.getDefault())
        var format_dd_MM_yy = SharedDateFormat("dd.MM.yy", Locale.getDefault())
        var format_dd_MM_yyyy = SharedDateFormat("dd.MM.yyyy", Locale.getDefault())
        var format_dd_MM_yyyy_HH_mm_ss = SharedDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
        var format_dd_MM_yy_HH_mm = SharedDateFormat("dd.MM.yy' в 'HH:mm", Locale.getDefault())
        var format_dd_MM_yyyy_HH_mm = SharedDateFormat("dd.MM.yyyy' в 'HH:mm", Locale.getDefault())
        var format_dd_MM_HH_mm = SharedDateFormat("dd.MM' в 'HH:mm", Locale.getDefault())

        var format_chat_message = SharedDateFormat("dd MMMM HH:mm", Locale.getDefault())

        /**
         * Refers to the same instance as format_dd_MMMM when the companion is set up; reassigning
         * either field later does not change the other.
         */
        var format_open_closed_dialog = format_dd_MMMM
    }
}
