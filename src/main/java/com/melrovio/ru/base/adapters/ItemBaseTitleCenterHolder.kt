/*
 * Row model for a centred title whose row height comes from dp.
 */
package com.melrovio.ru.base.adapters

class ItemBaseTitleCenterHolder(
    val dp: Int,
    val text: String
) : BaseRowHolder()
