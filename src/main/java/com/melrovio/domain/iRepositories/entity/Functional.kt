/*
 * A plain holder pairing text and a title with a FunctionalType.
 */
package com.melrovio.domain.iRepositories.entity

class Functional (
        val text: String,
        val title: String,
        val type: FunctionalType
)
