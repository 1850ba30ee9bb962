/*
 * Holds begin and end Date values; the references are read-only, but Date itself is mutable.
 */
package com.melrovio.domain.iRepositories.entity

import java.util.Date

class CalculatePriceModel(
        val begin: Date,
        val end: Date
)
