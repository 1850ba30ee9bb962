/*
 * Row model that carries the URL of one photo for the pager list.
 */
package com.melrovio.ru.features.photoPager.adapters

import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemPhotoPagerItemHolder(
    val urlPhoto: String,
) : BaseRowHolder()
