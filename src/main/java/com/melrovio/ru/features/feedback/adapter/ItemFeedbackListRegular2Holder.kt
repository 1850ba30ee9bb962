/*
 * Turns a FeedbackModel into a feedback list row: the holder carries the model, and the delegate
 * inflates the row binding and fills its subcategory, comment, client name and creation date views
 * on each bind.
 */
package com.melrovio.ru.features.feedback.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemFeedbackListRegular2Binding

class ItemFeedbackListRegular2Holder(val data: FeedbackModel) : BaseRowHolder()

/**
 * Inflates with attachToRoot false, so the RecyclerView attaches the row view itself.
 */
fun adapterFeedbackListRegular2Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ItemFeedbackListRegular2Holder, ItemFeedbackListRegular2Binding>(
        { layoutInflater, root -> ItemFeedbackListRegular2Binding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            // A missing subcategory sets null text, which leaves the view empty.
            binding.tvSubcategory.text = item.data.subcategory?.name
            binding.tvComment.text = item.data.comment
            binding.tvName.text = item.data.clientFullName
            binding.tvCreateDate.text = DateFormats.format_d_MMMM.format(item.data.createDt)
        }
    }
