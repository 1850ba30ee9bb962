/*
 * Defines a row that carries feedback models, and the delegate that shows it as a nested list. On
 * each bind, every model is wrapped in a regular feedback row and the rows go to an inner adapter.
 */
package com.melrovio.ru.features.profileConsultant.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemProfileFeedbackListBinding
import com.melrovio.ru.features.feedback.adapter.ItemFeedbackListRegularHolder
import com.melrovio.ru.features.feedback.adapter.adapterFeedbackListRegularDelegate

/**
 * Holds the feedback for one profile row, and the list is read again on every bind.
 */
class ItemProfileFeedbackListHolder(
    val data: List<FeedbackModel>
) : BaseRowHolder()

fun adapterProfileFeedbackListDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ItemProfileFeedbackListHolder, ItemProfileFeedbackListBinding>(
        { layoutInflater, root ->
            ItemProfileFeedbackListBinding.inflate(
                layoutInflater,
                root,
                false
            )
        }
    ) {
        bind {
            // A new inner adapter is made on every bind, so a reused view shows only the rows of
            // its current item.
            val adapter: BaseRowHolderAdapter = BaseRowHolderAdapter(
                adapterFeedbackListRegularDelegate()
            )
            binding.rvList.adapter = adapter
            val data: List<FeedbackModel> = item.data
            adapter.update(
                data.map { feedbackModel ->
                    ItemFeedbackListRegularHolder(feedbackModel) {
                        // Nested feedback rows do nothing on click
                    }
                }
            )
        }
    }
