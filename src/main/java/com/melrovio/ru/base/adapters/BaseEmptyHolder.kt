/*
 * Row model for a blank spacer whose height is given in dp.
 */
package com.melrovio.ru.base.adapters

class BaseEmptyHolder(val dp: Float) : BaseRowHolder()
