/*
 * Row model holding category and subcategory names; the untyped base click callback runs the typed
 * handler only when handed a BaseTextArrow2Holder.
 */
package com.melrovio.ru.base.adapters

class BaseTextArrow2Holder(
    val categoryName : String,
    val subcategoryName : String,
    onClick: (BaseTextArrow2Holder) -> Unit
) : BaseRowHolder(
    onClick = { rowHolder -> (rowHolder as? BaseTextArrow2Holder)?.let { onClick.invoke(it) } }
)
