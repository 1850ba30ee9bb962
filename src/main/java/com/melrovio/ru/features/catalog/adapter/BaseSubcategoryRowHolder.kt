/*
 * Base for subcategory rows: picks the rounded background and divider visibility from the row's
 * ItemPosition, and offers a default title color that subclasses can override.
 */
package com.melrovio.ru.features.catalog.adapter

import androidx.annotation.ColorRes
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder

abstract class BaseSubcategoryRowHolder(
    stringId: String,
    val position: ItemPosition,
    onClick: ((BaseRowHolder) -> Unit)? = null
) : BaseRowHolder(stringId = stringId, onClick = onClick) {

    val backgroundResource
        get() =
            when (position) {
                ItemPosition.TOP -> R.drawable.background_r16_row_top
                ItemPosition.SOLO -> R.drawable.background_r16_row_v2
                ItemPosition.MIDDLE -> R.drawable.background_row
                ItemPosition.BOTTOM -> R.drawable.background_r16_row_bottom
            }

    /**
     * True only for TOP and MIDDLE, so the last row of a group and a lone row draw no divider.
     */
    val dividerVisibility
        get() =
            position != ItemPosition.SOLO && position != ItemPosition.BOTTOM

    @get:ColorRes
    open val titleColor: Int = R.color.text_primary_default
}
