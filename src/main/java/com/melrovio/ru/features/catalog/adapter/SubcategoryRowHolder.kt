/*
 * Row holder for a subcategory item, built from a model-and-string pair; only the model's id, the
 * position and the click callback reach the base holder.
 */
package com.melrovio.ru.features.catalog.adapter

import androidx.annotation.ColorRes
import com.melrovio.domain.iRepositories.entity.SubCategoryModel
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder

class SubcategoryRowHolder(
    val data: Pair<SubCategoryModel, String>,
    position: ItemPosition,
    onClick: ((BaseRowHolder) -> Unit)? = null
) : BaseSubcategoryRowHolder(
    data.first.id, position, onClick
) {
    /**
     * Gives a color resource id, not a resolved color, and always the primary default text color.
     */
    override val titleColor: Int
        @ColorRes get() {
            return R.color.text_primary_default
        }
}
