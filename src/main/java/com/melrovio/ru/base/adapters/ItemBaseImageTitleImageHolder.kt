/*
 * Row model holding two image resources, a title, and separate callbacks for the row and the right
 * image.
 */
package com.melrovio.ru.base.adapters

class ItemBaseImageTitleImageHolder(
    val imageLeftResId: Int,
    val imageRightResId: Int,
    val title: String,
    val onClickItem: () -> Unit,
    val onClickImageRight: () -> Unit,
) : BaseRowHolder()
