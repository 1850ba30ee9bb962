/*
 * Shows a row holding a nested RecyclerView filled from a list of strings. The row item owns the
 * inner adapter, updateAdapter wraps each string in an ItemProfileRegular2Holder, and bind gives
 * that adapter to the view along with a new LinearSnapHelper.
 */
package com.melrovio.ru.features.profile.preview.adapter

import androidx.recyclerview.widget.LinearSnapHelper
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.NewItemProfileRegular1Binding

fun adapterProfileRegular1Delegate() = baseAdapterDelegate<ItemProfileRegular1Holder, NewItemProfileRegular1Binding>(
    { layoutInflater, root ->
        NewItemProfileRegular1Binding.inflate(
            layoutInflater,
            root,
            false
        )
    }
) {
    bind {
        val snapHelper = LinearSnapHelper()

        // Drop any previous fling listener so the snap helper can be attached again on rebind
        binding.rvList.onFlingListener = null
        snapHelper.attachToRecyclerView(binding.rvList)

        // Because the adapter belongs to the item, a rebind keeps the rows it already holds, and
        // new data arrives only through updateAdapter.
        binding.rvList.adapter = item.adapter
    }
}

class ItemProfileRegular1Holder : BaseRowHolder() {

    val adapter = BaseRowHolderAdapter(adapterProfileRegular2Delegate())

    fun updateAdapter(list: List<String>) {
        adapter.update(list.map { ItemProfileRegular2Holder(it) })
    }

}
