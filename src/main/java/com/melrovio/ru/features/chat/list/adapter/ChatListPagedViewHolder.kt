/*
 * Inflates item_chat_list and fills it from a ChatListPagedHolder each time the adapter binds a
 * row. What it shows depends on whether the app user is a consultant. Consultants get a copyable
 * name and a consultation-request indicator. Other users get the rate-dialog control and a rating
 * note on closed chats. The status text and the status circle follow the chat state.
 */
package com.melrovio.ru.features.chat.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melrovio.domain.iRepositories.entity.ConsultationRequestState
import com.melrovio.domain.iRepositories.entity.ItemChatState
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.databinding.ItemChatListBinding
import com.melrovio.ru.utils.copyToClipboard
import com.melrovio.ru.utils.getColorStateListCompat

class ChatListPagedViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_list, parent, false)
) {
    /**
     * Binds to the inflated itemView once, so every bind call reuses the same views.
     */
    private val binding = ItemChatListBinding.bind(itemView)

    fun bind(item: ChatListPagedHolder) {
        binding.root.setOnClickListener { item.toSelect() }
        with(binding) {
            tvComment.text = item.message
            tvConsultantName.text = item.userName
            // A long press on the name copies its text to the clipboard, and this listener is
            // attached only for consultants.
            if (App.get().userType.isConsultant()) {
                tvConsultantName.setOnLongClickListener {
                    root.context.copyToClipboard(
                        tvConsultantName.text.toString(),
                        "Скопировано"
                    )
                    true
                }
            }

            tvBadgeCount.visibility = if (item.hasNewMessages) View.VISIBLE else View.GONE
            if (!App.get().userType.isConsultant()) {
                ffConsultationState.visibility = View.GONE
            } else {
                // Maps the request state to a visibility and a tint. Only ACTIVE and ACCEPTED show
                // the indicator. For null, EXPIRED and REJECTED it is hidden, although a tint is
                // still applied.
                val (visibility, colorId) = when (item.consultationRequestState) {
                    null -> View.GONE to R.color.icons_static_w
                    ConsultationRequestState.ACTIVE -> View.VISIBLE to R.color.icons_attention
                    ConsultationRequestState.EXPIRED -> View.GONE to R.color.icons_danger
                    ConsultationRequestState.ACCEPTED -> View.VISIBLE to R.color.icons_success
                    ConsultationRequestState.REJECTED -> View.GONE to R.color.icons_danger
                }
                ffConsultationState.visibility = visibility
                ffConsultationState.backgroundTintList =
                    ffConsultationState.context.getColorStateListCompat(colorId)
            }

            tvSubcategoryName.text = item.subcategoryName
            if (App.get().userType.isConsultant()) {
                pbRateDialog.visibility = View.GONE
            } else {
                // The rate control appears only for a non-consultant, and only when the chat is
                // CLOSED and no answerQuality is set.
                pbRateDialog.visibility =
                    if (item.chatState == ItemChatState.CLOSED && item.isFeedbackRequired)
                        View.VISIBLE
                    else
                        View.GONE
            }
            // Every chat state overwrites tvStatus. ACTIVE and PAUSED show the status circle with
            // the success and attention tints, and CLOSED hides it.
            when (item.chatState) {
                ItemChatState.ACTIVE -> with(binding) {
                    tvStatus.text = "Активен"
                    flStatusCircle.visibility = View.VISIBLE
                    vStatusCircle.backgroundTintList =
                        root.context.getColorStateListCompat(R.color.icons_success)
                }

                ItemChatState.CLOSED -> with(binding) {
                    tvStatus.text = "Завершён"
                    flStatusCircle.visibility = View.GONE
                    if (!App.get().userType.isConsultant()) {
                        pbRateDialog.setOnClickListener { item.toRateDialog(item) }
                        // Appends a bullet followed by either the score or the awaiting-rating
                        // text. For example, quality 5 gives "Завершён • Оценка: 5".
                        tvStatus.append(
                            " \u2022 " +
                                    if (item.answerQuality !== null)
                                        "Оценка: ${item.answerQuality}"
                                    else
                                        "Ожидает оценки"
                        )
                    }
                }

                ItemChatState.PAUSED -> with(binding) {
                    tvStatus.text = "На паузе"
                    flStatusCircle.visibility = View.VISIBLE
                    vStatusCircle.backgroundTintList =
                        root.context.getColorStateListCompat(R.color.icons_attention)
                }
            }
        }
    }
}
