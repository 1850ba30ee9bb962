/*
 * Builds an adapter delegate for UserLikeRegular2Holder rows that inflates the item binding, sends
 * root clicks to the row's onClick and shows its title.
 */
@file:JvmName("UserLikeRegular2HolderKt")

package com.melrovio.ru.features.favorite.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemUserLikeRegular2Binding

fun adapterUserLikeRegular2Delegate(
) = adapterDelegateViewBinding<UserLikeRegular2Holder, BaseRowHolder, ItemUserLikeRegular2Binding>(
    { layoutInflater, root -> ItemUserLikeRegular2Binding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is UserLikeRegular2Holder }
) {
    // The listener is set once per created view; item is read at click time, so it follows the
    // currently bound row.
    binding.root.setOnClickListener {
        item.onClick?.invoke(item)
    }
    bind {
        with(binding) {
            tvTitle.setText(item.title)
        }
    }
}
