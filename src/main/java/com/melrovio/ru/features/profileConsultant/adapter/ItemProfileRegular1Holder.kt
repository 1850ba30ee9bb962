/*
 * Row data carrying a name, value and url as a BaseRowHolder list item.
 */
package com.melrovio.ru.features.profileConsultant.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemProfileRegular1Holder(
    val name: String,
    val value: String,
    val url: String,
): BaseRowHolder()
