/*
 * Lets adapters over BaseRowHolder lists show subcategory divider rows, using the shared base
 * divider layout.
 */
package com.melrovio.ru.features.catalog.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemBaseDividerBinding

class ItemSubcategoryDivider : BaseRowHolder()

/**
 * The binding is inflated unattached to the parent, and the empty bind block leaves the divider
 * with no per-row data.
 */
fun adapterSubcategoryDividerDelegate(): AdapterDelegate<List<BaseRowHolder>>
     = baseAdapterDelegate<ItemSubcategoryDivider, ItemBaseDividerBinding>({ layoutInflater, viewGroup -> ItemBaseDividerBinding.inflate(layoutInflater, viewGroup, false)}
) {

}
