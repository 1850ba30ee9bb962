/*
 * Row model that holds one integer, dp, on top of BaseRowHolder.
 */
package com.melrovio.ru.base.adapters

class ItemBaseProgressHolder(val dp: Int) : BaseRowHolder()
