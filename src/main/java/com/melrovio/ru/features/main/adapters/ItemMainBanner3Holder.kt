/*
 * Row model for a banner holding only an image URL, without any action callback.
 */
package com.melrovio.ru.features.main.adapters

import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemMainBanner3Holder(
    val imageUrl: String
) : BaseRowHolder()
