/*
 * Does the same job as the Regular1 delegate for AddSubjectRegular2Holder rows. It inflates
 * ItemAddSubjectRegular2Binding without attaching it to the parent, shows name in tvTitle and
 * value in tvPrice, and sends ibAction taps to onEnable.
 */
package com.melrovio.ru.features.subjectList.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemAddSubjectRegular2Binding

fun adapterSubjectRegular2Delegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<AddSubjectRegular2Holder, ItemAddSubjectRegular2Binding>(
    { layoutInflater, root ->
        ItemAddSubjectRegular2Binding.inflate(
            layoutInflater,
            root,
            false
        )
    }) {
        bind {
            item.apply {
                // The listener is reassigned on each bind, so a reused view invokes this row's
                // onEnable rather than a previous row's.
                binding.ibAction.setOnClickListener {
                    onEnable()
                }
            }

            binding.tvTitle.text = item.name
            binding.tvPrice.text = item.value
        }
    }
