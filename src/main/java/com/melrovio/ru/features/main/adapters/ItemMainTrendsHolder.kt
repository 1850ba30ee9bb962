package com.melrovio.ru.features.main.adapters

import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Each of the four slots may be null; onClickItem also accepts a null category.
 */
class ItemMainTrendsHolder(
    val item1: Pair<CategoryModel, String>?,
    val item2: Pair<CategoryModel, String>?,
    val item3: Pair<CategoryModel, String>?,
    val item4: Pair<CategoryModel, String>?,
    val onClickItem: (itemCategoryModel: CategoryModel?) -> Unit
) : BaseRowHolder()
