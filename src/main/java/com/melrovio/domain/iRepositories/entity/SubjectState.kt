/*
 * Subject states, each with an integer index; UNKNOWN uses -1.
 */
package com.melrovio.domain.iRepositories.entity

enum class SubjectState(val index: Int) {
    ACTIVE(1),
    DISABLE(2),
    DOCS_REQUIRE(20),
    UNKNOWN(-1)
}
