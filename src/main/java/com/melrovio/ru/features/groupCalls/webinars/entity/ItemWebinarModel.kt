/*
 * Holds one webinar's fields as ready-to-show strings, including date, cost and member limit.
 */
package com.melrovio.ru.features.groupCalls.webinars.entity

class ItemWebinarModel(
    val title: String,
    val date: String,
    val cost: String,
    val membersLimit: String,
    val description: String
)
