/*
 * Builds a list adapter delegate that inflates the regular feedback row and fills it with one
 * review's subcategory, comment, client name and creation date.
 */
package com.melrovio.ru.features.profileConsultant.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemProfileFeedbackItemRegular2Binding

fun adapterProfileFeedbackRegular2Delegate(): AdapterDelegate<List<BaseRowHolder>> {
    // Passing false lets the parent supply layout params without attaching the view, since the
    // list attaches rows itself.
    return baseAdapterDelegate<ItemProfileFeedbackRegular2Holder, ItemProfileFeedbackItemRegular2Binding>(
        { layoutInflater, root ->
            ItemProfileFeedbackItemRegular2Binding.inflate(
                layoutInflater,
                root,
                false
            )
        }
    ) {
        bind {
            // The text is null when no subcategory is set.
            binding.tvSubcategory.text = item.data.subcategory?.name
            binding.tvComment.text = item.data.comment
            binding.tvName.text = item.data.clientFullName
            // createDt is rendered through the shared DateFormats pattern.
            binding.tvCreateDate.text =
                DateFormats.format_d_MMMM.format(item.data.createDt)
        }
    }
}
