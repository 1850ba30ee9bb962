/*
 * Row model with a title and avatar URL; its click callback fires only for instances of this
 * class.
 */
package com.melrovio.ru.features.favorite.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class UserLikeRegular2Holder(val title: String, val avatarUrl: String, onClick: (UserLikeRegular2Holder) -> Unit) : BaseRowHolder(
    onClick = {
        if (it is UserLikeRegular2Holder) {
            onClick(it)
        }
    }
)
