/*
 * Builds an adapter delegate that claims only rows that are SubjectLikeRegular2Holder, inflates
 * their binding without attaching it to the parent, and shows each row's title on bind.
 */
package com.melrovio.ru.features.favorite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemSubjectLikeRegular2Binding

fun adapterSubjectLikeRegular2Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<SubjectLikeRegular2Holder, BaseRowHolder, ItemSubjectLikeRegular2Binding>(
        { layoutInflater: LayoutInflater, root: ViewGroup ->
            ItemSubjectLikeRegular2Binding.inflate(
                layoutInflater,
                root,
                false
            )
        },
        on = { item: BaseRowHolder, _: List<BaseRowHolder>, _: Int -> item is SubjectLikeRegular2Holder }
    ) {
        // The listener is set once per created view, and item is read at click time, so a click
        // reaches whichever row is bound at that moment.
        binding.root.setOnClickListener {
            item.onClick?.invoke(item)
        }
        bind {
            binding.tvTitle.text = item.title
        }
    }
