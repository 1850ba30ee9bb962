/*
 * Lists search kinds with their string values, public, stream and EMPTY.
 */
package com.melrovio.domain.iRepositories.entity

enum class SearchType(val value: String) {
    PUBLIC("public"),
    STREAM("stream"),
    EMPTY("")
}
