/*
 * Builds the list-adapter delegate for SubcategoryRowHolder rows. The on check picks rows by type.
 * The setup block runs once per created view, and bind runs each time an item is shown, applying
 * background, title, colour, divider and an optional description.
 */
package com.melrovio.ru.features.catalog.adapter

import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemSubcategoryBinding

fun adapterSubcategoryDelegate(): AdapterDelegate<List<BaseRowHolder>> {
    return adapterDelegateViewBinding<SubcategoryRowHolder, BaseRowHolder, ItemSubcategoryBinding>(
        { inflater, root ->
            ItemSubcategoryBinding.inflate(inflater, root, false)
        },
        on = { item, _, _ ->
            item is SubcategoryRowHolder
        }
    ) {

        // Reads item when the tap happens, so it targets the row bound at that moment; a null
        // onClick makes the tap do nothing.
        binding.root.setOnClickListener {
            item.onClick?.invoke(item)
        }

        bind {
            binding.root.setBackgroundResource(item.backgroundResource)
            binding.tvTitle.text = item.data.first.name
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, item.titleColor))
            binding.vDivider.isVisible = item.dividerVisibility
            Log.d("Description",item.data.first.description.toString())
            // A null, empty or blank description clears the text and uses GONE, so a recycled view
            // shows no stale text and takes no space.
            item.data.first.description.let {
                if (!it.isNullOrBlank()) {
                    binding.tvDescription.text = it
                    binding.tvDescription.visibility = View.VISIBLE
                } else {
                    binding.tvDescription.text = ""
                    binding.tvDescription.visibility = View.GONE
                }
            }
            // Sets the same listener again on every bind, replacing the one from the setup block.
            binding.root.setOnClickListener {
                item.onClick?.invoke(item)
            }
        }
    }
}
