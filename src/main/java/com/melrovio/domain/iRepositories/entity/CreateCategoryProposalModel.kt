package com.melrovio.domain.iRepositories.entity

/**
 * A user's proposal of a new category.
 */
class CreateCategoryProposalModel(
    val name: String,
    val description: String
)
