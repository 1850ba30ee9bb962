package com.melrovio.domain.iRepositories.entity

/**
 * Week days in order; value is the day's bit, and a set of days is sent as the sum of values.
 */
enum class Day(val value: Int, val title: String) {
    MONDAY(1, "Пн"),
    TUESDAY(2, "Вт"),
    WEDNESDAY(4, "Ср"),
    THURSDAY(8, "Чт"),
    FRIDAY(16, "Пт"),
    SATURDAY(32, "Сб"),
    SUNDAY(64, "Вс")
}
