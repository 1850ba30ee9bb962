/*
 * Describes one saved card by its id and mask, and whether it is the default.
 */
package com.melrovio.domain.iRepositories.entity

class SavedCardModel(
    val cardId: String,
    val cardMask: String,
    val default: Boolean
)
