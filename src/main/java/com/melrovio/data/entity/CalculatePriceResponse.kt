package com.melrovio.data.entity

/**
 * Calculated price; amount is an Int, so fractional values would not fit.
 */
internal class CalculatePriceResponse(
    val amount: Int
)
