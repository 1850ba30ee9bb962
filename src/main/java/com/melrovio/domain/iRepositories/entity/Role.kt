/*
 * Maps each call role to its key string: consultant or listener.
 */
package com.melrovio.domain.iRepositories.entity

enum class Role(val key: String) {
    BROADCASTER("consultant"),
    AUDIENCE("listener")
}
