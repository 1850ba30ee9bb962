/*
 * User row data; the given onClick is wrapped to run only when BaseRowHolder passes it a
 * UserLikeRegular1Holder.
 */
package com.melrovio.ru.features.favorite.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class UserLikeRegular1Holder(
    val title: String,
    val imageResIdRight: Int,
    val avatarUrl: String,
    val action: () -> Unit,
    onClick: (UserLikeRegular1Holder) -> Unit
) :
    BaseRowHolder(onClick = { if (it is UserLikeRegular1Holder) onClick(it) })
