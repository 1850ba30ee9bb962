/*
 * Row model holding a title and the action that expands the row.
 */
package com.melrovio.ru.features.profile.preview.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemProfileRegular4Holder(
    val title: CharSequence,
    val toExpand: () -> Unit
) : BaseRowHolder()
