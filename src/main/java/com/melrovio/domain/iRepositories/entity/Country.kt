package com.melrovio.domain.iRepositories.entity

/**
 * Citizenship of a user; value is the code sent to and read from the server.
 */
enum class Country(val value: String) {
    RUSSIA("RU")
}
