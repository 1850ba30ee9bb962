/*
 * A footer row model that holds one action callback, together with the adapter delegate that draws
 * it. The delegate handles only MainFooter1Holder items. When it creates the view, it forwards
 * root taps to the holder's generic onClick. On each bind it wires pbAction to doAction.
 */
package com.melrovio.ru.features.catalog.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemMainFooter1Binding

class MainFooter1Holder(
    val doAction: () -> Unit
) : BaseRowHolder()

fun adapterMainFooter1Delegate(): AdapterDelegate<List<BaseRowHolder>> = adapterDelegateViewBinding<MainFooter1Holder, BaseRowHolder, ItemMainFooter1Binding>(
    on = { item, _, _ -> item is MainFooter1Holder },
    block = {
        // The whole row forwards taps to the holder's generic click handler
        binding.root.setOnClickListener {
            // onClick is nullable, so tapping the row does nothing when no handler is assigned.
            item.onClick?.invoke(item)
        }
        bind {
            // This listener is set in bind, so pbAction always calls doAction on the item that is
            // currently bound.
            binding.pbAction.setOnClickListener {
                item.doAction.invoke()
            }
        }
    },
    viewBinding = { layoutInflater, root ->
        ItemMainFooter1Binding.inflate(layoutInflater, root, false)
    }
)
