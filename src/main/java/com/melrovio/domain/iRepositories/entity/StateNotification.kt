/*
 * Lists notification states, read and new plus UNKNOWN, each with its value.
 */
package com.melrovio.domain.iRepositories.entity

enum class StateNotification(val value: String) {
    READ("read"),
    NEW("new"),
    UNKNOWN("")
}
