/*
 * Wraps a CategoryModel as a list row, using the category id as the row id, and precomputes
 * everything the category delegate binds. Colors switch on the category's enabled flag, the
 * subtitle text and icon are chosen from fixed category ids, and the background is chosen by the
 * row's position in its group.
 */
package com.melrovio.ru.features.catalog.adapter

import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder

class CategoryRowHolder(
    val category: CategoryModel,
    val position: ItemPosition,
    val shrink: Boolean,
    onClick: ((BaseRowHolder) -> Unit)? = null
) : BaseRowHolder(stringId = category.id, onClick = onClick) {

    /**
     * Read once at construction, so the four colors below reflect the enabled state at that
     * moment; a later change in the model is not picked up by an existing holder.
     */
    val isEnabled = category.isEnabled

    val iconTint =
        if (isEnabled) R.color.icon_link_primary_default
        else R.color.icon_neutral_default
    val titleColor =
        if (isEnabled) R.color.text_primary_default
        else R.color.text_primary_disabled
    val subtitleColor =
        if (isEnabled) R.color.text_comment_default
        else R.color.text_comment_disabled_or_loading
    val chevronColor =
        if (isEnabled) R.color.icon_neutral_default
        else R.color.icon_neutral_disabled_or_loading

    /**
     * Matched against fixed ids; any id not listed here gets the generic last-resort subtitle.
     */
    val subtitleText
        get() =
            when(category.id){
                "6479059d17e8a8ea8c532de1" -> "Выберите, если вы работаете в пункте выдачи заказов"
                "66be781854f26004cde4be35" -> "Выберите, если вы относитесь\nк службе ремонтно-строительных работ и эксплуатации складского комплекса"
                "647905c517e8a8ea8c532de2" -> "Выберите, если вы работаете курьером"
                "647905d617e8a8ea8c532de3" -> "Выберите, если вы водитель"
                "6479173f17e8a8ea8c532e05" -> "Выберите, если вы работаете на складском направлении"
                "647905ea17e8a8ea8c532de4" -> "Выберите, если вы поставщик товаров"
                else -> "Выберите, если больше ничего не осталось"
            }

    /**
     * Uses the same fixed ids as subtitleText; an unlisted id falls back to the pickpoint icon,
     * which is the same drawable used for one of the listed ids.
     */
    val imageResource
        get() =
            when (category.id) {
                "647905ea17e8a8ea8c532de4" -> R.drawable.ic_category_box_closed
                "6479059d17e8a8ea8c532de1" -> R.drawable.ic_category_pickpoint
                "647905c517e8a8ea8c532de2" -> R.drawable.ic_category_courier
                "647905d617e8a8ea8c532de3" -> R.drawable.ic_category_speed
                "6479173f17e8a8ea8c532e05" -> R.drawable.ic_category_warehouse
                "66be781854f26004cde4be35" -> R.drawable.ic_category_worker
                else -> R.drawable.ic_category_pickpoint
            }

    /**
     * Same mapping as BaseSubcategoryRowHolder.backgroundResource, but this class does not extend
     * that base, so a change has to be made in both places.
     */
    val backgroundResource
        get() =
            when (position) {
                ItemPosition.TOP -> R.drawable.background_r16_row_top
                ItemPosition.SOLO -> R.drawable.background_r16_row_v2
                ItemPosition.MIDDLE -> R.drawable.background_row
                ItemPosition.BOTTOM -> R.drawable.background_r16_row_bottom
            }

}
