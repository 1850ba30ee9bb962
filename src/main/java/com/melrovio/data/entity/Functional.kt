/*
 * Four plain string fields; if read by Gson, the property names are the JSON keys.
 */
package com.melrovio.data.entity

class Functional(
    val id: String,
    val text: String,
    val title: String,
    val type: String
)
