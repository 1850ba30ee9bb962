/*
 * Splits ItemCalendarModel entries into three lists, for work, taken and free dates.
 */
package com.melrovio.domain.iRepositories.entity

class CalendarModel(
        val dateWork: List<ItemCalendarModel>,
        val dateTaken: List<ItemCalendarModel>,
        val dateFree: List<ItemCalendarModel>
)
