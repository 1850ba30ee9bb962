/*
 * Lists the consultant ordering options, each carrying a string value.
 */
package com.melrovio.domain.interactors.realization

enum class OrderType(val value: String) {
    NEW("new"),
    REGULAR("")
}
