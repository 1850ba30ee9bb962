/*
 * Title-only row data whose base click forwards only rows of this type to onClick.
 */
package com.melrovio.ru.features.favorite.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class SubjectLikeRegular2Holder(
    val title: String,
    onClick: (SubjectLikeRegular2Holder) -> Unit,
) : BaseRowHolder(onClick = { (it as? SubjectLikeRegular2Holder)?.let { onClick(it) } })
