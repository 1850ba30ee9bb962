/*
 * Chip row with a title; its callback fires only for ItemChipsRegular1Holder items.
 */
package com.melrovio.ru.base.adapters

class ItemChipsRegular1Holder(
  val title: String,
  onClick: ((ItemChipsRegular1Holder) -> Unit)
) : BaseRowHolder(
  onClick = {
    if (it is ItemChipsRegular1Holder) onClick.invoke(it)
  }
)
