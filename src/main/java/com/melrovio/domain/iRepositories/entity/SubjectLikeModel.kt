/*
 * Pairs a liked subcategory with its category, creation date and BaseState.
 */
package com.melrovio.domain.iRepositories.entity

import java.util.Date

class SubjectLikeModel(val id: String, val createDt: Date, val category: CategoryModel,
                        val subcategory: SubCategoryModel, val state: BaseState)
