package com.melrovio.domain.iRepositories.entity

/**
 * Kind of a work schedule entry; value is the type code sent to and read from the server.
 */
enum class Type(val value: Int) {
    CONCRETE_DATE(1),
    WEEK_DAYS(2)
}
