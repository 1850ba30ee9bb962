package com.melrovio.data.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateFormats {

    companion object {
        /**
         * Parses server timestamps with no offset as GMT+0 wall time.
         */
        var format_server = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale
                .getDefault()
        ).apply { timeZone = TimeZone.getTimeZone("GMT+0") }
        /**
         * Formats in the device zone with the offset appended (for example +03:00), so the server
         * can convert the time to UTC itself.
         */
        val format_server_utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }
        /**
         * The formats below use the device locale and zone, so month names and output follow the
         * user's settings.
         */
        var format_dd_MMMM_HH_mm = SimpleDateFormat("dd MMMM',' HH:mm", Locale.getDefault())
        var format_HH_mm = SimpleDateFormat("HH:mm", Locale.getDefault())
        var format_dd_MMM_HH_mm = SimpleDateFormat("dd MMM' в 'HH:mm", Locale.getDefault())
        var format_dd_MMMM = SimpleDateFormat("dd MMMM", Locale.getDefault())
        var format_d_MMMM = SimpleDateFormat("d MMMM", Locale.getDefault())
        var format_d_MMMM_yyyy = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        var format_dd_MM = SimpleDateFormat("dd.MM", Locale.getDefault())
        var format_dd_MMMM_yyyy = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        var format_dd_MMMM_yyyy_HH_mm = SimpleDateFormat("dd MMMM yyyy', 'HH:mm", Locale.getDefault())
        var format_d_MMM_yyyy = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        var format_d_MM_yyyy = SimpleDateFormat("d.MM.yyyy", Locale.getDefault())
        var format_yyyy_MM_dd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var format_dd_MM_yy = SimpleDateFormat("dd.MM.yy", Locale.getDefault())
        var format_dd_MM_yyyy = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        var format_dd_MM_yyyy_HH_mm_ss = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
        var format_dd_MM_yy_HH_mm = SimpleDateFormat("dd.MM.yy' в 'HH:mm", Locale.getDefault())
        var format_dd_MM_yyyy_HH_mm = SimpleDateFormat("dd.MM.yyyy' в 'HH:mm", Locale.getDefault())
        var format_dd_MM_HH_mm = SimpleDateFormat("dd.MM' в 'HH:mm", Locale.getDefault())

        var format_chat_message = SimpleDateFormat("dd MMMM HH:mm", Locale.getDefault())

        /**
         * Points to the same instance as format_dd_MMMM, so changing either one affects both.
         */
        var format_open_closed_dialog = format_dd_MMMM
    }
}
