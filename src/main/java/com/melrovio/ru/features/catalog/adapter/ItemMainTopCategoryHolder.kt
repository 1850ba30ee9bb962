/*
 * Row model for a top-level category tile that pairs a CategoryModel with a String and a click
 * callback. It derives the tile's icon from the category's name and its isEnabled flag.
 */
package com.melrovio.ru.features.catalog.adapter

import androidx.annotation.DrawableRes
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemMainTopCategoryHolder(
    val data: Pair<CategoryModel, String>,
    val onClickItem: () -> Unit
) : BaseRowHolder() {
    @get:DrawableRes
    val imageResource: Int
        get() {
            val enabled = data.first.isEnabled
            val name = data.first.name
            // Names must match the exact text. For a listed name, enabled picks the normal icon
            // and disabled picks its _blur variant. Any other name gets the sklad icon whether or
            // not it is enabled.
            return when(name) {
                "Перевозчик" -> {
                    if(enabled) R.drawable.ic_main_category_perevozchik else R.drawable.ic_main_category_perevozchik_blur
                }
                "Курьер" -> {
                    if(enabled) R.drawable.ic_main_category_courier else R.drawable.ic_main_category_courier_blur
                }
                "Пункты выдачи заказов" -> {
                    if(enabled) R.drawable.ic_main_category_pvz else R.drawable.ic_main_category_pvz_blur
                }
                "Поставщики" -> {
                    if(enabled) R.drawable.ic_main_category_postavshik else R.drawable.ic_main_category_postavshik_blur
                }
                else -> R.drawable.ic_main_category_sklad //Склад
            }
        }

}
