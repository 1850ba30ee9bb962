/*
 * Base model for rows shown by the list adapters: each row carries a numeric id, an optional
 * string id and click callbacks. ItemsState pairs an immutable row list with a flag telling the
 * adapter whether to animate the change, and removing a row through minus yields a new state with
 * animation switched on.
 */
package com.melrovio.ru.base.adapters

import kotlin.random.Random

abstract class BaseRowHolder(
    id: Long? = null,
    val stringId: String? = null,
    val onClick: ((BaseRowHolder) -> Unit)? = null
) {

    companion object {
        const val NULL_LONG_ID = -1L
    }

    // Without any identifier a random id is generated; a string id alone leaves NULL_LONG_ID
    val id = id ?: if (stringId == null) Random.nextLong() else NULL_LONG_ID

    var onViewClick: ((BaseRowHolder, String) -> Unit)? = null

    data class ItemsState(
        val items: List<BaseRowHolder> = emptyList(),
        val animateChanges: Boolean = false
    ) {

        val size: Int
            get() = items.size

        fun <T> getWrappedItems(): List<T> =
            items.mapNotNull { (it as? WrapperViewHolder<T>)?.item }

        /**
         * indexOf finds only the first equal row, so one copy is removed; a row not in the list
         * returns this state unchanged, keeping its animateChanges.
         */
        operator fun minus(item: BaseRowHolder): ItemsState {
            val index = items.indexOf(item)
            return if (index >= 0)
                ItemsState(items.toMutableList().also {
                    it.removeAt(index)
                }, animateChanges = true)
            else this
        }

    }

}
