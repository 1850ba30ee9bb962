/*
 * Builds the list delegate that inflates ItemChatListRegular2Binding rows for
 * ChatListRegular2Holder items and, on each bind, copies the holder's fields into the row's views
 * and wires the row click to the holder.
 */
package com.melrovio.ru.features.chat.list.adapter

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.baseAdapterDelegate
import com.melrovio.ru.databinding.ItemChatListRegular2Binding
import com.melrovio.ru.utils.CacheStrategy
import com.melrovio.ru.utils.setUri

fun adapterChatListRegular2Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    baseAdapterDelegate<ChatListRegular2Holder, ItemChatListRegular2Binding>(
        { layoutInflater, root -> ItemChatListRegular2Binding.inflate(layoutInflater, root, false) },
        {
            // Runs on every bind and sets each view, so a recycled row keeps nothing from the item
            // it showed before.
            bind {
                binding.root.setOnClickListener { item.toSelect() }
                binding.vOnline.isVisible = item.isOnline
                binding.tvMessage.text = item.message
                binding.tvDate.text = item.date
                binding.tvUserName.text = item.userName
                // The id gets a fixed prefix, e.g. employeeId 42 is shown as "id:42".
                binding.tvEmployeeId.text = "id:${item.employeeId}"
                binding.sdvAvatar.setUri(
                    item.urlAvatar,
                    CacheStrategy.DISABLE_DISK_CACHE,
                    R.drawable.ic_avatar_empty_3
                )
            }
        }
    )
