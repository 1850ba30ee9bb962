package com.melrovio.ru.features.chat.personal

import androidx.lifecycle.MutableLiveData
import com.melrovio.data.local.ISharePrefs
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseEmptyHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular10Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular11Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular12Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular13Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular14Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular15Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular16Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular17Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular18Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular19Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular1Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular2Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular3Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular4Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular5Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular6Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular7Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular8Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegular9Holder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegularFileHolder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegularPdfMineHolder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalRegularPdfNotMineHolder
import com.melrovio.ru.features.chat.personal.adapter.ChatPersonalSystemMessageAlert
import com.melrovio.ru.features.chat.personal.dialog.ActionListDialog
import com.melrovio.ru.features.chat.personal.dialog.ActionListElement
import com.melrovio.ru.features.chat.personal.dialog.ChatMessageAction
import com.melrovio.ru.utils.SingleLiveEvent

/**
 * Maps the chat's TypeHolder items to adapter rows and exposes them through _items. Long-press
 * actions are published as one-shot dialog events, so a dialog is not shown again when an observer
 * re-subscribes.
 */
class ChatPersonalViewModel() : BaseViewModel() {

    private val _items: MutableLiveData<List<BaseRowHolder>> = MutableLiveData(listOf())

    /**
     * SingleLiveEvent delivers each ActionListDialog once, so the same dialog does not reappear
     * after a configuration change.
     */
    private val _showActionListDialog = SingleLiveEvent<ActionListDialog>()

    private var lastMessageId: String? = null
    private var message: String? = null

    // Remembers the id of the first item that has one, then maps the chat items to adapter rows.
    private fun updateAdapter(typeHolders: List<TypeHolder>) {
        // lastMessageId is the id of the first item whose _messageId is not blank, so its value
        // depends on the order of typeHolders. If every id is blank, or the list is empty,
        // lastMessageId becomes null.
        lastMessageId = typeHolders
            .firstOrNull { it._messageId.isNotBlank() }
            ?._messageId
        // The whole row list is replaced on each call, and the mapping runs on the calling thread.
        // Assigning value rather than posting means this must be called on the main thread.
        _items.value = typeHolders.map {
            when (it) {
                is TypeHolder.Regular1 -> {
                    // Regular1 rows get both copy and, for consultants, edit actions. The
                    // copy-only variants below (Regular2, Regular4) never offer edit, whatever the
                    // user type.
                    ChatPersonalRegular1Holder(
                        it.message,
                        it.time,
                        { view ->
                            _showActionListDialog.value = ActionListDialog.newInstance(
                                arrayListOf(
                                    ActionListElement(
                                        R.drawable.ic_action_copy,
                                        "Копировать",
                                        false,
                                        ChatMessageAction.CopyToClipboard(it.message, "Сообщение скопировано")
                                    )
                                ).also { list ->
                                    if (App.get().userType.isConsultant()) {
                                        // The edit action is added only when the current user type
                                        // is a consultant. It is appended after copy, so copy
                                        // stays first in the dialog.
                                        list.add(ActionListElement(
                                            R.drawable.ic_action_edit,
                                            "Редактировать",
                                            false,
                                            ChatMessageAction.EditMessage(it.message, it.messageId, it.chatId)
                                        ))
                                    }
                                }
                            )
                            // Returning true from the long-click handler marks the event as
                            // consumed.
                            true
                        }
                    )
                }
                is TypeHolder.Regular2 -> {
                    ChatPersonalRegular2Holder(
                        it.message,
                        it.time,
                        it.avatarUrl,
                        {
                            // Tapping the avatar opens the profile. This callback is separate from
                            // the long-press action list.
                            toProfile()
                        },
                        { view ->
                            _showActionListDialog.value = ActionListDialog.newInstance(
                                arrayListOf(
                                    ActionListElement(
                                        R.drawable.ic_action_copy,
                                        "Копировать",
                                        false,
                                        ChatMessageAction.CopyToClipboard(it.message, "Сообщение скопировано")
                                    )
                                )
                            )
                            true
                        }
                    )
                }
                is TypeHolder.Regular3 -> {
                    ChatPersonalRegular3Holder(
                        it.date
                    )
                }
                is TypeHolder.Regular4 -> {
                    ChatPersonalRegular4Holder(
                        it.message,
                        it.time,
                        { view ->
                            _showActionListDialog.value = ActionListDialog.newInstance(
                                arrayListOf(
                                    ActionListElement(
                                        R.drawable.ic_action_copy,
                                        "Копировать",
                                        false,
                                        ChatMessageAction.CopyToClipboard(it.message, "Сообщение скопировано")
                                    )
                                )
                            )
                            true
                        }
                    )
                }
                is TypeHolder.Regular5 -> {
                    ChatPersonalRegular5Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular6 -> {
                    ChatPersonalRegular6Holder(
                        it.dataConsultation,
                        it.time,
                        {
                            // Accept and reject pass both the consultation id and this row's
                            // _messageId, so they need the consultation row's own message id, not
                            // lastMessageId.
                            toAccept(it.dataConsultation.id, it._messageId)
                        },
                        {
                            toReject(it.dataConsultation.id, it._messageId)
                        }
                    )
                }
                is TypeHolder.Regular7 -> {
                    ChatPersonalRegular7Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular8 -> {
                    ChatPersonalRegular8Holder(
                        it.dataConsultation
                    )
                }
                is TypeHolder.Regular9 -> {
                    ChatPersonalRegular9Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular10 -> {
                    ChatPersonalRegular10Holder(
                        it.dataConsultation,
                        {
                            // Price, formatted price and id are read from dataConsultation at
                            // click time, not when the row is built.
                            getPaymentTypes(it.dataConsultation.price, it.dataConsultation.formattedPrice, it.dataConsultation.id)
                        },
                        it.time
                    )
                }
                is TypeHolder.Regular11 -> {
                    ChatPersonalRegular11Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular12 -> {
                    ChatPersonalRegular12Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular13 -> {
                    ChatPersonalRegular13Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular14 -> {
                    ChatPersonalRegular14Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular15 -> {
                    ChatPersonalRegular15Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular16 -> {
                    ChatPersonalRegular16Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular17 -> {
                    ChatPersonalRegular17Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular18 -> {
                    ChatPersonalRegular18Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Regular19 -> {
                    ChatPersonalRegular19Holder(
                        it.dataConsultation,
                        it.time
                    )
                }
                is TypeHolder.Empty -> {
                    // Empty rows carry only the value handed to BaseEmptyHolder.
                    BaseEmptyHolder(it.value)
                }
                is TypeHolder.RegularFile -> {
                    when {
                        // The checks are substring matches on the type string and are tried in
                        // order. A type that contains both "image" and "video" is treated as an
                        // image, and anything containing neither falls through to the document
                        // branch.
                        it.type.contains("image") -> {
                            ChatPersonalRegularFileHolder(
                                it.message,
                                it.time,
                                it.fileUrl,
                                sharePrefs.getString(ISharePrefs.Keys.WB_TOKEN)
                                    .blockingFirst(),
                                it.isMine,
                                {
                                    // Images open the viewer with fileUrl as the link. The video
                                    // and document branches pass fileId under the same MEDIAL_LINK
                                    // key instead.
                                    navigateTo(ScreenTransitionNew(R.id.ToViewMediaFragment, mutableListOf(
                                        CustomBundle(KeyBundle.MEDIAL_LINK, it.fileUrl),
                                        CustomBundle(KeyBundle.MEDIA_TYPE, "image")
                                    )))
                                }
                            )
                        }
                        it.type.contains("video") -> {
                            ChatPersonalRegularFileHolder(
                                it.message,
                                it.time,
                                it.fileUrl,
                                sharePrefs.getString(ISharePrefs.Keys.WB_TOKEN)
                                    .blockingFirst(),
                                it.isMine,
                                {
                                    // For video, MEDIAL_LINK carries fileId, not fileUrl, even
                                    // though the holder itself is still built with fileUrl.
                                    navigateTo(ScreenTransitionNew(R.id.ToViewMediaFragment, mutableListOf(
                                        CustomBundle(KeyBundle.MEDIAL_LINK, it.fileId),
                                        CustomBundle(KeyBundle.MEDIA_TYPE, "video")
                                    )))
                                }
                            )
                        }
                        else -> {
                            // Every non-image, non-video file goes to the pdf holders, and the
                            // viewer is always opened with media type "pdf" whatever the actual
                            // type string is. isMine only picks between the two layouts, and it is
                            // still passed into the holder as well.
                            if (it.isMine) {
                                ChatPersonalRegularPdfMineHolder(
                                    it.name,
                                    it.message,
                                    it.time,
                                    it.fileUrl,
                                    sharePrefs.getString(ISharePrefs.Keys.WB_TOKEN)
                                        .blockingFirst(),
                                    it.isMine,
                                    {
                                        navigateTo(ScreenTransitionNew(
                                            R.id.ToViewMediaFragment, mutableListOf(
                                                CustomBundle(KeyBundle.MEDIAL_LINK, it.fileId),
                                                CustomBundle(KeyBundle.MEDIA_TYPE, "pdf")
                                            )))
                                    }
                                )
                            } else {
                                ChatPersonalRegularPdfNotMineHolder(
                                    it.name,
                                    it.message,
                                    it.time,
                                    it.fileUrl,
                                    sharePrefs.getString(ISharePrefs.Keys.WB_TOKEN)
                                        .blockingFirst(),
                                    it.isMine,
                                    {
                                        navigateTo(ScreenTransitionNew(
                                            R.id.ToViewMediaFragment, mutableListOf(
                                                CustomBundle(KeyBundle.MEDIAL_LINK, it.fileId),
                                                CustomBundle(KeyBundle.MEDIA_TYPE, "pdf")
                                            )))
                                    }
                                )
                            }
                        }
                    }
                }
                is TypeHolder.SystemMessageAlert -> {
                    // System alerts show text only and have no click or long-press handlers.
                    ChatPersonalSystemMessageAlert(it.text)
                }
            }
        }
    }
}
