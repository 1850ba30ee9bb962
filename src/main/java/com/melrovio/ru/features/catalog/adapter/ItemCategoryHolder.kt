/*
 * Builds the adapter delegate that inflates the category row layout and binds a CategoryRowHolder
 * to it. All visuals come from the holder's precomputed values; the delegate only applies them and
 * adjusts the subtitle layout according to the shrink flag.
 */
package com.melrovio.ru.features.catalog.adapter

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemCategoryV2Binding
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.getColorStateListCompat

fun adapterCategoryDelegate(
): AdapterDelegate<List<BaseRowHolder>> = baseAdapterDelegate<CategoryRowHolder, ItemCategoryV2Binding>(
    { inflater, parent -> ItemCategoryV2Binding.inflate(inflater, parent, false) },
    block = {

        bind {
            binding.root.setBackgroundResource(item.backgroundResource)

            binding.tvTitle.text = item.category.name
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, item.titleColor))

            binding.tvSubtitle.text = item.subtitleText
            binding.tvSubtitle.setTextColor(ContextCompat.getColor(context, item.subtitleColor))

            binding.ivIcon.setImageResource(item.imageResource)
            binding.ivIcon.imageTintList = context.getColorStateListCompat(item.iconTint)

            binding.ivChevron.imageTintList = context.getColorStateListCompat(item.chevronColor)

            // Repeats the rule from BaseSubcategoryRowHolder.dividerVisibility, since
            // CategoryRowHolder has no such property: the divider shows only under TOP and MIDDLE
            // rows.
            binding.vDivider.isVisible = item.position != ItemPosition.SOLO && item.position != ItemPosition.BOTTOM

            // Both branches set every property they touch, so a recycled view that was bound
            // earlier in the other mode is fully reset.
            if (item.shrink) {
                // Shrink mode collapses the subtitle to zero height and zero margin, and gives the
                // title 10dp top and 8dp bottom padding instead.
                binding.tvTitle.setPadding(0, context.dpToPixSize(10f), 0, context.dpToPixSize(8f))
                // The cast requires the subtitle's parent to be a ConstraintLayout; any other
                // parent throws ClassCastException here.
                val params = binding.tvSubtitle.layoutParams as ConstraintLayout.LayoutParams
                params.height = 0
                params.topMargin = 0
                binding.tvSubtitle.layoutParams = params
            } else {
                binding.tvTitle.setPadding(0, 0, 0, 0)
                val params = binding.tvSubtitle.layoutParams as ConstraintLayout.LayoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.topMargin = context.dpToPixSize(2f)
                binding.tvSubtitle.layoutParams = params
            }
        }
    }
)
