package com.melrovio.ru.features.profile.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * View object which can be set on click.
 */
class ItemTextArrowHolder(
    val title: String,
    onClick: (ItemTextArrowHolder) -> Unit
) : BaseRowHolder(onClick = { if(it is ItemTextArrowHolder) onClick(it) })
