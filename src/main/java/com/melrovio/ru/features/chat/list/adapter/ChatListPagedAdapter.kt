/*
 * Shows paged chat list entries in a RecyclerView, creating one ChatListPagedViewHolder per row
 * and binding it from the adapter's current item. ChatListComparator lets the paging diff decide
 * which rows are the same entry and which need rebinding.
 */
package com.melrovio.ru.features.chat.list.adapter

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

class ChatListPagedAdapter :
    PagingDataAdapter<ChatListPagedHolder, ChatListPagedViewHolder>(ChatListComparator) {
    override fun onBindViewHolder(holder: ChatListPagedViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for placeholder rows that are not loaded yet, and those rows are
        // not bound.
        if (item != null) holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChatListPagedViewHolder {
        return ChatListPagedViewHolder(parent)
    }

    object ChatListComparator :
        DiffUtil.ItemCallback<ChatListPagedHolder>() {
        /**
         * Identity is the user name plus the date, so two entries with equal name and date count
         * as the same item.
         */
        override fun areItemsTheSame(oldItem: ChatListPagedHolder, newItem: ChatListPagedHolder) =
            oldItem.userName == newItem.userName && oldItem.date == newItem.date

        /**
         * Only the listed fields trigger a rebind. A change to the avatar URL, online flag, dialog
         * id, employee id or consultation request state alone leaves the row as it is.
         */
        override fun areContentsTheSame(oldItem: ChatListPagedHolder, newItem: ChatListPagedHolder) =
            oldItem.userName == newItem.userName &&
                    oldItem.message == newItem.message &&
                    oldItem.date == newItem.date &&
                    oldItem.hasNewMessages == newItem.hasNewMessages &&
                    oldItem.chatState == newItem.chatState &&
                    oldItem.subcategoryName == newItem.subcategoryName &&
                    oldItem.isFeedbackRequired == newItem.isFeedbackRequired &&
                    oldItem.answerQuality == newItem.answerQuality

    }
}
