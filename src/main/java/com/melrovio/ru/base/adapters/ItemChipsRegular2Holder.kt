/*
 * Chip row with a title; its callback fires only for ItemChipsRegular2Holder items.
 */
package com.melrovio.ru.base.adapters

class ItemChipsRegular2Holder(
  val title: String,
  onClick: ((ItemChipsRegular2Holder) -> Unit)
) : BaseRowHolder(
  onClick = {
    if (it is ItemChipsRegular2Holder) onClick.invoke(it)
  }
)
