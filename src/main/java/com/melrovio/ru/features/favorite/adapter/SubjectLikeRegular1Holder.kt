/*
 * Row data for a titled image with its own tap action.
 */
package com.melrovio.ru.features.favorite.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Other row types reaching the base click are ignored.
 */
class SubjectLikeRegular1Holder(
    val title: String,
    val imageResId: Int,
    val action: () -> Unit,
    onClick: (SubjectLikeRegular1Holder) -> Unit,
) : BaseRowHolder(onClick = { (it as? SubjectLikeRegular1Holder)?.let { onClick(it) } })
