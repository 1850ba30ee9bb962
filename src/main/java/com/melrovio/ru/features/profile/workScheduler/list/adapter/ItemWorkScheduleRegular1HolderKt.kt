/*
 * Builds the adapter delegate that inflates the row layout for ItemWorkScheduleRegular1Holder
 * items and binds them. The @file:JvmName annotation fixes the Java-facing class name that holds
 * these top-level functions.
 */
@file:JvmName("ItemWorkScheduleRegular1HolderKt")

package com.melrovio.ru.features.profile.workScheduler.list.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemWorkScheduleRegular1Binding

/**
 * Delegate for [ItemWorkScheduleRegular1Holder] rows: shows title and subtitle and calls
 * [ItemWorkScheduleRegular1Holder.onRemove] when the remove button is tapped.
 */
fun adapterWorkScheduleRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ItemWorkScheduleRegular1Holder, ItemWorkScheduleRegular1Binding>(
        { layoutInflater, root ->
            ItemWorkScheduleRegular1Binding.inflate(
                layoutInflater,
                root,
                false
            )
        }
    ) {
        // bind runs for every item shown, including reused views, so both texts are written each
        // time rather than kept from an earlier row.
        bind {
            binding.tvTitle.text = item.title
            binding.tvSubTitle.text = item.subtitle
            // setOnClickListener replaces any earlier listener, so a recycled row calls only the
            // remove callback of the item it now shows.
            binding.ibRemove.setOnClickListener {
                item.onRemove.invoke()
            }
        }
    }
