/*
 * Builds a delegate for ItemBaseSwitchHolder rows. Each bind sets the switch's checked state from
 * the item and routes user toggles to doOnCheckedChange. It also ties the switch's enabled flag to
 * the item's LiveData through one observer per view holder, which is detached when the view is
 * recycled.
 */
package com.melrovio.ru.base.adapters

import androidx.lifecycle.Observer
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.databinding.ItemBaseSwitchBinding
import android.view.LayoutInflater
import android.view.ViewGroup

fun adapterItemBaseSwitchDelegate(): AdapterDelegate<List<BaseRowHolder>> {
    val inflate: (LayoutInflater, ViewGroup) -> ItemBaseSwitchBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
        ItemBaseSwitchBinding.inflate(layoutInflater, root, false)
    }
    val block: AdapterDelegateViewBindingViewHolder<ItemBaseSwitchHolder, ItemBaseSwitchBinding>.() -> Unit = {
        val onChangeObserver = Observer<Boolean> { isEnabled ->
            binding.switchOnline.isEnabled = isEnabled
        }
        bind {
            // Clearing the listener first keeps the isChecked assignment below from being reported
            // to doOnCheckedChange as a user change.
            binding.switchOnline.setOnCheckedChangeListener(null)
            binding.switchOnline.isChecked = item.isChecked
            binding.switchOnline.setOnCheckedChangeListener { _, checked ->
                item.doOnCheckedChange.invoke(checked)
            }
            // Re-register so the observer is never attached twice
            item.switchState.removeObserver(onChangeObserver)
            item.switchState.observeForever(onChangeObserver)
        }
        onViewRecycled {
            // observeForever is not lifecycle-bound, so without this removal the LiveData would
            // keep updating a view that now shows another row.
            item.switchState.removeObserver(onChangeObserver)
        }
    }
    return adapterDelegateViewBinding<ItemBaseSwitchHolder, BaseRowHolder, ItemBaseSwitchBinding>(
        inflate,
        { item, _, _ ->
            item is ItemBaseSwitchHolder
        }, block = {
            binding.root.setOnClickListener {
                item.onClick?.invoke(item)
            }
            block()
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
}
