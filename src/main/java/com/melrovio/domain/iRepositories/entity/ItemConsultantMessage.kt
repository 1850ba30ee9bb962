/*
 * A thin wrapper that holds the subcategory a consultant message belongs to.
 */
package com.melrovio.domain.iRepositories.entity

class ItemConsultantMessage(
        val subcategory: ItemSubcategoryMessage
)
