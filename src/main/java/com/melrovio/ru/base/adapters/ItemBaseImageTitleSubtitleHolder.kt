/*
 * Holds the image resource, title, subtitle and click callback for a list row.
 */
package com.melrovio.ru.base.adapters

class ItemBaseImageTitleSubtitleHolder(
    val imageResId: Int,
    val title: String,
    val subtitle: String,
    val onClickValue: () -> Unit
) : BaseRowHolder()
