/*
 * Same data shape as the other subcategory holders; it only carries the pair and the callback.
 */
package com.melrovio.ru.features.catalog.adapter

import com.melrovio.domain.iRepositories.entity.SubCategoryModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemSubcategoryMiddleHolder(
    val data: Pair<SubCategoryModel, String>,
    val onClickItem: () -> Unit
) : BaseRowHolder()
