/*
 * Carries a category id, a subcategory id and an integer cost.
 */
package com.melrovio.domain.iRepositories.entity

class AddSubjectModel(
        val categoryId: String,
        val subcategoryId: String,
        val cost: Int
)
