/*
 * Row model holding an image resource, a title and a click callback.
 */
package com.melrovio.ru.base.adapters

class ItemBaseImageTitleHolder(
    val imageResId: Int,
    val title: String,
    val onClickValue: () -> Unit
) : BaseRowHolder()
