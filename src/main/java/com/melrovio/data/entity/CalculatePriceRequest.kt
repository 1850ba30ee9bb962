/*
 * Request body with begin and end strings, sent under those same key names.
 */
package com.melrovio.data.entity

class CalculatePriceRequest(
    val begin: String,
    val end: String
)
