/*
 * Builds the list delegate for comment rows: it inflates the comment layout without attaching it
 * to the parent and shows the holder's text in the title view.
 */
package com.melrovio.ru.base.adapters

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.databinding.ItemBaseCommentBinding

fun adapterBaseCommentDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ItemBaseCommentHolder, ItemBaseCommentBinding>(
        { layoutInflater, root -> ItemBaseCommentBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            binding.tvTitle.text = item.text
        }
    }
