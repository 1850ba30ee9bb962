/*
 * Row model pairing an ItemFeature with a click callback typed to this holder.
 */
package com.melrovio.ru.features.profile.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.features.profile.preview.views.ItemFeature

/**
 * The wrapper lambda checks that the base holder is an ItemTextArrowIconHolder before it calls
 * onClick.
 */
class ItemTextArrowIconHolder(
    val data: ItemFeature,
    onClick: (ItemTextArrowIconHolder) -> Unit,
) : BaseRowHolder(onClick = { rowHolder -> if (rowHolder is ItemTextArrowIconHolder) onClick(rowHolder) })
