/*
 * Row model for a divider, holding its left and right insets in dp.
 */
package com.melrovio.ru.base.adapters

class BaseDividerHolder(val dpLeft: Float = 0f, val dpRight: Float = 0f) : BaseRowHolder()
