/*
 * Builds an adapter delegate that handles ChatListRegular1Holder entries in a BaseRowHolder list,
 * inflating ItemChatListRegular1Binding rows. The block outside bind runs once per created view
 * holder, while bind runs each time a holder is filled with an item.
 */
package com.melrovio.ru.features.chat.list.adapter

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.databinding.ItemChatListRegular1Binding
import com.melrovio.ru.utils.CacheStrategy
import com.melrovio.ru.utils.setUri

fun adapterChatListRegular1Delegate(): AdapterDelegate<List<BaseRowHolder>> =
    adapterDelegateViewBinding<ChatListRegular1Holder, BaseRowHolder, ItemChatListRegular1Binding>(
        viewBinding = { layoutInflater, root ->
            ItemChatListRegular1Binding.inflate(layoutInflater, root, false)
        },
    ) {
        // At this point there is no bound item yet; item is read only when the click happens.
        binding.root.setOnClickListener {
            item.onClick?.invoke(item)
        }
        bind {
            // Each bind sets the root's single click listener to the bound item's toSelect.
            binding.root.setOnClickListener {
                item.toSelect()
            }
            // isVisible hides the online marker with GONE when isOnline is false.
            binding.vOnline.isVisible = item.isOnline
            binding.tvMessage.text = item.message
            binding.tvDate.text = item.date
            binding.tvUserName.text = item.userName
            // For example, employeeId 42 shows as "id:42".
            binding.tvEmployeeId.text = "id:" + item.employeeId.toString()
            binding.sdvAvatar.setUri(
                item.urlAvatar,
                CacheStrategy.DISABLE_DISK_CACHE,
                R.drawable.ic_avatar_empty_3
            )

        }
    }
