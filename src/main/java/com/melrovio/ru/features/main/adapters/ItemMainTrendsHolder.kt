/*
 * Describes one trends row holding up to four category slots, and supplies the list adapter
 * delegate that inflates its layout. For each non-null slot, the delegate shows that category's
 * name in the matching title view and makes the matching container pass the category to the row's
 * click callback.
 */
package com.melrovio.ru.features.main.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemMainTrendsBinding

/**
 * Each slot pairs a category with a string, and one shared callback serves all four slots.
 */
class ItemMainTrendsHolder(
    val item1: Pair<CategoryModel, String>?,
    val item2: Pair<CategoryModel, String>?,
    val item3: Pair<CategoryModel, String>?,
    val item4: Pair<CategoryModel, String>?,
    val onClickItem: (itemCategoryModel: CategoryModel?) -> Unit
) : BaseRowHolder()

fun adapterMainTrendsDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ItemMainTrendsHolder, ItemMainTrendsBinding>(
        { layoutInflater, root -> ItemMainTrendsBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            with(item) {

                with(binding) {
                    // A null slot is skipped, so this bind does not change its title text or click
                    // listener.
                    item1?.apply {
                        tvTitle1.text = first.name
                        llContainer1.setOnClickListener { onClickItem.invoke(first) }
                    }
                    item2?.apply {
                        tvTitle2.text = first.name
                        llContainer2.setOnClickListener { onClickItem.invoke(first) }
                    }
                    item3?.apply {
                        tvTitle3.text = first.name
                        llContainer3.setOnClickListener { onClickItem.invoke(first) }
                    }
                    item4?.apply {
                        tvTitle4.text = first.name
                        llContainer4.setOnClickListener { onClickItem.invoke(first) }
                    }
                }
            }

        }
    }
