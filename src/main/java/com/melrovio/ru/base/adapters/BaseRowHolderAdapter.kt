/*
 * Adapter over BaseRowHolder rows whose views come from registered delegates. update either diffs
 * the old and new lists to send fine-grained change events or replaces the list outright, and
 * getItemId gives each row's own id when stable ids are enabled.
 */
package com.melrovio.ru.base.adapters

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

open class BaseRowHolderAdapter(vararg delegates: AdapterDelegate<List<BaseRowHolder>>) :
    BaseListDelegationAdapter<BaseRowHolder>(*delegates), RowHolderAdapter {

    override fun getItemId(position: Int): Long = if (hasStableIds())
        items!![position].id
    else super.getItemId(position)

    override fun update(items: List<BaseRowHolder>, animated: Boolean) {
        if (animated) {
            // Rows match only when id and stringId both agree, since rows with just a string id
            // all share NULL_LONG_ID.
            val callback = SimpleDiffUtilCallback(
                oldItems = this.items ?: emptyList(),
                newItems = items,
                { oldItem, newItem ->
                    oldItem.id == newItem.id &&
                        oldItem.stringId == newItem.stringId
                }
            )
            val result = DiffUtil.calculateDiff(callback)
            // The diff runs against the old list first; the new list must be set before
            // dispatching so notifications read the new items.
            this.items = items
            result.dispatchUpdatesTo(this)
        } else {
            update(items)
        }
    }

    fun addDelegate(viewType: Int, delegate: AdapterDelegate<List<BaseRowHolder>>) {
        delegatesManager.addDelegate(viewType, delegate)
    }

    fun <T> getWrappedItem(position: Int): T? =
        (items!![position] as? WrapperViewHolder<T>)?.item

}
