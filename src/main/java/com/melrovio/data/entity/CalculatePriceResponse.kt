/*
 * Response holding a single integer amount, read from the amount key.
 */
package com.melrovio.data.entity

class CalculatePriceResponse(
    val amount: Int
)
