/*
 * Helpers that adapt typed click handlers to the BaseRowHolder callback types and build
 * view-binding delegates that wire a row's root view click to its onClick.
 */
package com.melrovio.ru.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The reified check ignores rows of any other type, so a handler written for one subclass can sit
 * in the base onClick field.
 */
inline fun <reified T> convertOnClickAction(noinline action: (T) -> Unit): ((BaseRowHolder) -> Unit) = { rowHolder: BaseRowHolder ->
    if (rowHolder is T) action(rowHolder)
}

inline fun <reified T> convertOnViewClickAction(noinline action: (T, String) -> Unit): ((BaseRowHolder, String) -> Unit) = { rowHolder: BaseRowHolder, tag: String ->
    if (rowHolder is T) action(rowHolder, tag)
}

inline fun <reified I : BaseRowHolder, reified V : ViewBinding> baseAdapterDelegate(
    noinline viewBinding: (inflater: LayoutInflater, parent: ViewGroup) -> V,
    noinline block: AdapterDelegateViewBindingViewHolder<I, V>.() -> Unit
): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<I, BaseRowHolder, V>(
        viewBinding = viewBinding,
        block = {
            binding.root.setOnClickListener {
                // item is read at click time, so the listener follows whichever row is bound now;
                // the caller's block runs afterwards and may replace it.
                item.onClick?.invoke(item)
            }
            block()
        }
    )
