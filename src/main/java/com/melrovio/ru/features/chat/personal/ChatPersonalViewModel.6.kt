package com.melrovio.ru.features.chat.personal

import androidx.lifecycle.MutableLiveData
import com.melrovio.data.utils.DateFormats
import com.melrovio.data.utils.GenerateUrlImage
import com.melrovio.domain.iRepositories.entity.ItemMessageModel
import com.melrovio.domain.iRepositories.entity.MessageType
import com.melrovio.ru.App
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import com.melrovio.ru.utils.DebugMenuManager
import com.melrovio.ru.utils.distinctByLast
import java.util.Calendar
import java.util.Date

class ChatPersonalViewModel : BaseViewModel() {

    private var chatId: String? = null
    private var isUnassignedChat = false

    private var dialogId: String? = null

    private val _consultationTitleStatus = MutableLiveData<ConsultationTitleStatus>()

    private val _isAttachFileAvailable: MutableLiveData<Boolean> = MutableLiveData()

    private var messages = ArrayList<ItemMessageModel>()

    /**
     * Builds the chat rows from `messages`, then publishes them with `updateAdapter` and updates
     * the consultation title from the most recent consultation event.
     */
    private fun initListV2() {
        messages?.let {

            if (it.isNotEmpty()) {
                _isAttachFileAvailable.value = true
            }

            val dataArrayList = arrayListOf<TypeHolder>()
            var lastConsultation: ItemMessageModel? = null
            val itemsList =
                messages.sortedByDescending { it.dt }.distinctByLast { it.fileId }.toList()

            fun addSystemMessage(
                dataArrayList: ArrayList<TypeHolder>,
                text: String
            ) {
                // If the row before is the 16F spacer left by an earlier system message, it is
                // removed first. That way back-to-back system messages share a single trailing
                // spacer instead of stacking gaps.
                val lastMessage = dataArrayList.lastOrNull()
                if (lastMessage != null) {
                    if (lastMessage is TypeHolder.Empty && lastMessage.value == 16F) {
                        dataArrayList.removeAt(dataArrayList.lastIndex)
                    }
                }
                dataArrayList.add(TypeHolder.Regular3(text))
                dataArrayList.add(TypeHolder.Empty(16F))
            }

            fun addSystemAlertMessage(
                dataArrayList: ArrayList<TypeHolder>,
                text: String
            ) {
                dataArrayList.add(TypeHolder.SystemMessageAlert(text))
                dataArrayList.add(TypeHolder.Empty(16F))
            }

            // Adds a 10F gap only between rows. It does nothing on an empty list or right after
            // any spacer, so a 16F gap is never followed by a 10F one.
            fun addSmallPadding(dataArrayList: ArrayList<TypeHolder>) {
                if (!dataArrayList.isEmpty() && dataArrayList.last() !is TypeHolder.Empty) {
                    dataArrayList.add(
                        TypeHolder.Empty(
                            10F
                        )
                    )
                }
            }

            fun addOpenDialogMessage(
                dataArrayList: ArrayList<TypeHolder>,
                item: ItemMessageModel?
            ) {
                // With a null item the current date is shown. The unassigned-chat footer relies on
                // this.
                val calendar = Calendar.getInstance()
                calendar.time = item?.dt ?: Date()

                addSystemMessage(
                    dataArrayList,
                    "Диалог открыт: " + DateFormats.format_dd_MMMM.format(calendar.time)
                )
            }


            // `prevItem` is only used for the dialog-closed check below.
            itemsList.forEachIndexed { index, itemMessageModel ->

                val nextItem = itemsList.getOrNull(index + 1)
                val prevItem = itemsList.getOrNull(index - 1)

                when (itemMessageModel.type) {
                    MessageType.MESSAGE -> {

                        // Messages not owned by the current user get an avatar only when the next
                        // older item is not another non-owned message. A run of such messages
                        // therefore shows the photo once, on the oldest message of the run.
                        if (!isMessageOwner(itemMessageModel)) {

                            if (nextItem != null && nextItem.type == MessageType.MESSAGE) {
                                // Если предыдущее собщение от оператора или ЛК то на скрываем аватарку
                                if (isMessageOwner(nextItem)) {
                                    addSmallPadding(dataArrayList)
                                    dataArrayList.add(
                                        TypeHolder.Regular2(
                                            itemMessageModel.id,
                                            itemMessageModel.text,
                                            DateFormats.format_chat_message.format(itemMessageModel.dt),
                                            GenerateUrlImage.getPhoto(itemMessageModel.wbpId)
                                        )
                                    )
                                } else {
                                    addSmallPadding(dataArrayList)
                                    dataArrayList.add(
                                        TypeHolder.Regular4(
                                            itemMessageModel.id,
                                            itemMessageModel.text,
                                            DateFormats.format_chat_message.format(itemMessageModel.dt)
                                        )
                                    )
                                }
                            } else {
                                addSmallPadding(dataArrayList)
                                dataArrayList.add(
                                    TypeHolder.Regular2(
                                        itemMessageModel.id,
                                        itemMessageModel.text,
                                        DateFormats.format_chat_message.format(itemMessageModel.dt),
                                        GenerateUrlImage.getPhoto(itemMessageModel.wbpId)
                                    )
                                )
                            }
                        } else {
                            addSmallPadding(dataArrayList)
                            dataArrayList.add(
                                TypeHolder.Regular1(
                                    itemMessageModel.id,
                                    itemMessageModel.text,
                                    DateFormats.format_chat_message.format(itemMessageModel.dt),
                                    itemMessageModel.chatId,
                                    itemMessageModel.dialogId
                                )
                            )
                        }
                    }
                    MessageType.FILE -> {

                        addSmallPadding(dataArrayList)
                        // A missing content type counts as an image. The label then reads "Img",
                        // and the last argument falls back to "image/jpeg".
                        val contentType = itemMessageModel.itemFile?.contentType ?: "image"
                        val fileType = if (contentType.contains("image")) {
                            "Img"
                        } else if (contentType.contains("video")) {
                            "Video"
                        } else {
                            "PDF"
                        }


                        val fileSize = "%.1f".format(
                            (itemMessageModel.itemFile?.size
                                ?: 0F) / 1000000F
                        ).replace(",", ".").toDouble()

                        val fileName = itemMessageModel.itemFile?.name ?: "File"

                        dataArrayList.add(
                            TypeHolder.RegularFile(
                                fileName,
                                itemMessageModel.id,
                                "$fileType $fileSize MB, ${
                                    DateFormats.format_chat_message.format(
                                        itemMessageModel.dt
                                    )
                                }",
                                DateFormats.format_chat_message.format(itemMessageModel.dt),
                                itemMessageModel.fileId,
                                GenerateUrlImage.getFile(
                                    itemMessageModel.fileId
                                ),
                                isMessageOwner(itemMessageModel),
                                itemMessageModel.itemFile?.contentType ?: "image/jpeg",
                            )
                        )
                    }
                    MessageType.CONSULTATION_REQUEST_EXPIRED -> {

                        val text = itemMessageModel.text.ifBlank {
                            "Запрос на консультацию истёк"
                        }

                        addSystemMessage(
                            dataArrayList,
                            text
                        )

                        // The list runs newest first, so the first consultation event met is the
                        // most recent one. Later, older events must not overwrite it.
                        if (lastConsultation == null) {
                            lastConsultation = itemMessageModel
                        }
                    }
                    MessageType.CONSULTATION_REQUEST -> {

                        addSystemMessage(dataArrayList, itemMessageModel.text)

                        if (lastConsultation == null) {
                            lastConsultation = itemMessageModel
                        }
                    }
                    MessageType.CONSULTATION_REQUEST_ACCEPTED -> {
                        addSystemMessage(dataArrayList, itemMessageModel.text)
                        if (lastConsultation == null) {
                            lastConsultation = itemMessageModel
                        }
                    }
                    MessageType.CONSULTATION_REQUEST_REJECTED -> {
                        addSystemMessage(dataArrayList, itemMessageModel.text)
                        if (lastConsultation == null) {
                            lastConsultation = itemMessageModel
                        }
                    }
                    MessageType.CONSULTATION_REQUEST_PAY -> {
                        addSmallPadding(dataArrayList)

                        // Non-owned payment requests use Regular10 and owned ones use Regular11.
                        // Both require `consultationRequest` to be present.
                        if (!isMessageOwner(itemMessageModel)) {
                            dataArrayList.add(
                                TypeHolder.Regular10(
                                    itemMessageModel.id,
                                    itemMessageModel.consultationRequest!!,
                                    DateFormats.format_chat_message.format(itemMessageModel.dt)
                                )
                            )
                        } else {
                            dataArrayList.add(
                                TypeHolder.Regular11(
                                    itemMessageModel.id,
                                    itemMessageModel.consultationRequest!!,
                                    DateFormats.format_chat_message.format(itemMessageModel.dt)
                                )
                            )
                        }
                    }
                    MessageType.CONSULTATION_REQUEST_PAY_EXPIRED -> {
                        addSmallPadding(dataArrayList)

                        // Here the owner check picks the other way round: owned rows use Regular13
                        // and others use Regular18.
                        if (isMessageOwner(itemMessageModel)) {
                            dataArrayList.add(
                                TypeHolder.Regular13(
                                    itemMessageModel.id,
                                    itemMessageModel.consultationRequest!!,
                                    DateFormats.format_chat_message.format(itemMessageModel.dt)
                                )
                            )
                        } else {
                            dataArrayList.add(
                                TypeHolder.Regular18(
                                    itemMessageModel.id,
                                    itemMessageModel.consultationRequest!!,
                                    DateFormats.format_chat_message.format(itemMessageModel.dt)
                                )
                            )
                        }
                    }
                    MessageType.CONSULTATION_CANCEL -> {

                        val text = itemMessageModel.text.ifBlank {
                            "Консультация отменена"
                        }

                        addSystemMessage(dataArrayList, text)
                    }
                    MessageType.DIALOG_AWAIT -> {

                        val text = itemMessageModel.text.ifBlank {
                            "Диалог на паузе"
                        }

                        addSystemMessage(dataArrayList, text)
                    }
                    MessageType.DIALOG_ACTIVE -> {

                        // The open-date text is only built when the server text is blank.
                        val text = itemMessageModel.text.ifBlank {
                            val calendar = Calendar.getInstance()
                            calendar.time = itemMessageModel.dt
                            "Диалог открыт: " + DateFormats.format_dd_MMMM.format(calendar.time)
                        }

                        addSystemMessage(dataArrayList, text)
                    }
                    MessageType.DIALOG_CLOSED -> {

                        // A closed dialog always shows its own date text, and any server-supplied
                        // text is ignored.
                        val calendar = Calendar.getInstance()
                        calendar.time = itemMessageModel.dt

                        addSystemMessage(
                            dataArrayList,
                            "Диалог закрыт: " + DateFormats.format_dd_MMMM.format(calendar.time)
                        )
                    }
                    MessageType.NEW_DISTRIBUTED_DIALOG -> {
                        val text = itemMessageModel.text.ifBlank {
                            "Диалог распределён новому оператору"
                        }

                        addSystemMessage(dataArrayList, text)
                    }
                    MessageType.DIALOG_SUBJECT_CHANGED -> {
                        val text = itemMessageModel.text.ifBlank {
                            "Тема обращения изменена. Ожидайте ответа квалифицированного специалиста"
                        }

                        addSystemMessage(dataArrayList, text)
                    }
                }

                // Unassigned chats get no per-item "dialog opened" rows. They receive a single
                // footer after the loop instead.
                if (!isUnassignedChat) {
                    // Если это последнее сообщение
                    if (nextItem == null) {
                        // `nextItem` is null only for the oldest item, so this "dialog opened" row
                        // always follows the oldest message.
                        addOpenDialogMessage(dataArrayList, itemMessageModel)
                    } else if (nextItem.type == MessageType.DIALOG_CLOSED && prevItem != null) {
                        // With this debug flag set, only the row after the oldest item is shown.
                        if (!debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ONLY_ONE_OPEN_DIALOG_MESSAGE)) {
                            // Если следующее сообщение диалог закрыт "Сегодня написал оператор, диалог закрыт"
                            addOpenDialogMessage(dataArrayList, itemMessageModel)
                        }
                    }
                }
            }

            // The footer goes after every history row: padding, the prompt alert, and then a
            // "dialog opened" row dated today.
            if (isUnassignedChat) {
                addSmallPadding(dataArrayList)
                val text =
                    "Напишите текст вашего обращения. В ближайшее время оператор возьмет его в обработку\nи ответит вам"
                addSystemAlertMessage(dataArrayList, text)
                addOpenDialogMessage(dataArrayList, null)
            }

            updateAdapter(dataArrayList)
            // Runs after the adapter update. A null argument resets the title to None.
            announcePendingConsultation(lastConsultation)
        } ?: run {
            overlapViewState.value =
                OverlapViewData(OverlapView.Type.EMPTY_CHAT_PERSONAL)
        }
    }

    /**
     * Maps the most recent consultation event to the title state. Types not listed in the `when`
     * leave the current title as it is.
     */
    private fun announcePendingConsultation(lastConsultation: ItemMessageModel?) {
        // Any exception is swallowed and the previous title stays. That includes a null
        // `consultationRequest` reaching `!!` when accept or reject is invoked.
        try {
            lastConsultation?.let {

                when (it.type) {
                    // An expired or rejected request clears the title.
                    MessageType.CONSULTATION_REQUEST_EXPIRED -> {
                        _consultationTitleStatus.value = ConsultationTitleStatus.None("")
                    }
                    MessageType.CONSULTATION_REQUEST_REJECTED -> {
                        _consultationTitleStatus.value = ConsultationTitleStatus.None("")
                    }
                    MessageType.CONSULTATION_REQUEST -> {

                        // Consultants get accept and reject actions. Other users only see that the
                        // request is awaiting an answer.
                        _consultationTitleStatus.value = if (App.get().userType.isConsultant()) {
                            ConsultationTitleStatus.Requested(
                                consultation = DateFormats.format_dd_MMMM_yyyy_HH_mm.format(
                                    lastConsultation.consultationRequest?.dateBegin ?: ""
                                ),
                                toAccept = {
                                    toAccept(
                                        consultationId = lastConsultation.consultationRequest!!.id,
                                        messageId = lastConsultation.id
                                    )
                                },
                                toReject = {
                                    toReject(
                                        consultationId = lastConsultation.consultationRequest!!.id,
                                        messageId = lastConsultation.id
                                    )
                                }
                            )
                        } else {
                            ConsultationTitleStatus.Await(
                                consultation = DateFormats.format_dd_MMMM_yyyy_HH_mm.format(
                                    lastConsultation.consultationRequest?.dateBegin ?: ""
                                )
                            )
                        }
                    }
                    MessageType.CONSULTATION_REQUEST_ACCEPTED -> {
                        // 30 * 60 * 1000 = 1,800,000 ms. The scheduled title is shown only while
                        // the acceptance message is at most 30 minutes old. After that the title
                        // is left unchanged.
                        if (it.dt.time + 30 * 60 * 1000 >= Date().time) {
                            _consultationTitleStatus.value =
                                ConsultationTitleStatus.Scheduled(
                                    consultation = DateFormats.format_dd_MMMM_yyyy_HH_mm.format(
                                        lastConsultation.consultationRequest?.dateBegin ?: ""
                                    )
                                )
                        }
                    }
                }

            } ?: run {
                // With no consultation event in the history, the title is cleared.
                _consultationTitleStatus.value = ConsultationTitleStatus.None("")
            }

        } catch (e: Exception) {
            // noop
        }
    }
}
