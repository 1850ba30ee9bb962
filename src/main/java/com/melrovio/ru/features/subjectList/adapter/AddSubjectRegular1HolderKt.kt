/*
 * Creates a list adapter delegate for AddSubjectRegular1Holder rows. It inflates
 * ItemAddSubjectRegular1Binding without attaching it to the parent, and each bind shows the row's
 * name and value and sends ibAction taps to onDisable.
 */
package com.melrovio.ru.features.subjectList.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemAddSubjectRegular1Binding

fun adapterSubjectRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<AddSubjectRegular1Holder, ItemAddSubjectRegular1Binding>(
    { layoutInflater, root ->
        ItemAddSubjectRegular1Binding.inflate(
            layoutInflater,
            root,
            false
        )
    }) {
        bind {
            item.apply {
                // The listener is set again on every bind, replacing the previous one, so a reused
                // view calls the current row's callback.
                binding.ibAction.setOnClickListener {
                    onDisable()
                }
            }

            binding.tvTitle.text = item.name
            binding.tvPrice.text = item.value
        }
    }
