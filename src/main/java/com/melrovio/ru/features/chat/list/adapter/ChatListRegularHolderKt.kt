/*
 * Builds the list delegate for ChatListHolder rows: it inflates ItemChatListBinding and, on each
 * bind, fills the text views, toggles the new-message badge and maps the item's chat state to a
 * status label and status circle.
 */
package com.melrovio.ru.features.chat.list.adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.domain.iRepositories.entity.ItemChatState
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatListBinding

fun adapterChatListDelegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ChatListHolder, ItemChatListBinding>(
        { layoutInflater, root -> ItemChatListBinding.inflate(layoutInflater, root, false) },
        {
            bind {
                binding.root.setOnClickListener { item.toSelect() }
                binding.tvComment.text = item.message
                binding.tvConsultantName.text = item.userName
                // Only the badge's visibility is set in this bind; its count text is not touched
                // here.
                binding.tvBadgeCount.isVisible = item.hasNewMessages
                binding.tvSubcategoryName.text = item.subcategoryName
                // Only ACTIVE shows the status circle, while PAUSED and CLOSED hide it, with
                // labels meaning Active, Paused and Finished. Any other state changes neither the
                // label nor the circle, so a recycled row keeps the previous item's values.
                when (item.chatState) {
                    ItemChatState.ACTIVE -> {
                        binding.tvStatus.text = "Активен"
                        binding.flStatusCircle.isGone = false
                    }
                    ItemChatState.PAUSED -> {
                        binding.tvStatus.text = "На паузе"
                        binding.flStatusCircle.isGone = true
                    }
                    ItemChatState.CLOSED -> {
                        binding.tvStatus.text = "Завершён"
                        binding.flStatusCircle.isGone = true
                    }
                    else -> Unit
                }
            }
        }
    )
