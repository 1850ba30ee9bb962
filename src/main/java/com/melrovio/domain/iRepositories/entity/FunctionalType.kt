/*
 * The kinds of Functional entry, with UNKNOWN as the fallback case.
 */
package com.melrovio.domain.iRepositories.entity

enum class FunctionalType {
    WEBINAR,
    STREAM,
    CATEGORY_LIST,
    UNKNOWN
}
