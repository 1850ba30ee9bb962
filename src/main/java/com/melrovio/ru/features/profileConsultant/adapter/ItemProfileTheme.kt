/*
 * Groups a profile theme's name, value and url as plain read-only fields.
 */
package com.melrovio.ru.features.profileConsultant.adapter

class ItemProfileTheme(
    val name: String,
    val value: String,
    val url: String,
)
