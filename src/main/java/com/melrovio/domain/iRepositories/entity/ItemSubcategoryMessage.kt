package com.melrovio.domain.iRepositories.entity

/**
 * Subcategory of a consultation request message, by name only.
 */
class ItemSubcategoryMessage(
        val name: String
)
