/*
 * Builds the delegate for UserLikeRegular1Holder rows: it inflates a detached binding, and each
 * bind sets the title and the image, whose own click runs the row's action rather than its
 * onClick.
 */
package com.melrovio.ru.features.favorite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemUserLikeRegular1Binding
import com.melrovio.ru.utils.getDrawableCompat

fun adapterUserLikeRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<UserLikeRegular1Holder, BaseRowHolder, ItemUserLikeRegular1Binding>(
        { layoutInflater: LayoutInflater, root: ViewGroup ->
            ItemUserLikeRegular1Binding.inflate(
                layoutInflater,
                root,
                false
            )
        },
        on = { item: BaseRowHolder, _: List<BaseRowHolder>, _: Int -> item is UserLikeRegular1Holder }
    ) {
        // Set once per view holder; item resolves to the currently bound row when the click
        // happens.
        binding.root.setOnClickListener {
            item.onClick?.invoke(item)
        }
        bind {
            binding.tvTitle.text = item.title
            binding.ivImage.setImageDrawable(context.getDrawableCompat(item.imageResIdRight))
            // Reassigned on every bind because the action belongs to the row now bound.
            binding.ivImage.setOnClickListener {
                item.action()
            }
        }
    }
