/*
 * Row model for a titled banner with message, image and labelled action button.
 */
package com.melrovio.ru.features.main.adapters

import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemMainBanner2Holder(
    val titleAction: String,
    val title: String,
    val message: String,
    val imageUrl: String,
    val onClickAction: () -> Unit
) : BaseRowHolder()
