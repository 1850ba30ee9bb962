package com.melrovio.data.entity

/**
 * Price calculation request; begin and end are sent as plain strings, format unchecked here.
 */
internal class CalculatePriceRequest(
    val begin: String,
    val end: String
)
