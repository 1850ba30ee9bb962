/*
 * Builds the delegate for one finance entry row, inflating its binding and filling the icon, sum,
 * date and title from the row's FinanceModel, with the icon and sum both coloured from the entry's
 * type.
 */
package com.melrovio.ru.features.finances.adapter

import android.graphics.PorterDuff
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemFinanceListRegular1Binding
import com.melrovio.ru.utils.getColorCompat

fun adapterFinanceListRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ItemFinanceListRegular1Holder, ItemFinanceListRegular1Binding>(
        { layoutInflater, root ->
            ItemFinanceListRegular1Binding.inflate(layoutInflater, root, false)
        }
    ) {
        bind {
            binding.ivIcon.setImageResource(item.data.type.iconResId)
            // SRC_IN keeps the icon's shape but paints it fully in the type colour.
            binding.ivIcon.setColorFilter(
                context.getColorCompat(item.data.type.iconColorId),
                PorterDuff.Mode.SRC_IN
            )
            binding.tvSum.setTextColor(context.getColorCompat(item.data.type.iconColorId))
            // Joins prefix, amount and currency sign, so prefix "+" with amount 500 gives "+500
            // ₽".
            binding.tvSum.text = item.data.type.prefixValue + item.data.amount + " ₽"
            binding.tvDate.text = DateFormats.format_d_MMMM_yyyy.format(item.data.createDt)
            binding.tvTitle.text = item.data.type.title
        }
    }
