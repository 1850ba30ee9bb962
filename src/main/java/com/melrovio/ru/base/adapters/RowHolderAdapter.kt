/*
 * Declares how row adapters receive a new list, optionally animated.
 */
package com.melrovio.ru.base.adapters

interface RowHolderAdapter {
    fun update(items: List<BaseRowHolder>)
    fun update(items: List<BaseRowHolder>, animated: Boolean)
}
