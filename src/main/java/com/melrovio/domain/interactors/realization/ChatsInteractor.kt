package com.melrovio.domain.interactors.realization

import android.net.Uri

import com.melrovio.domain.iRepositories.IChatsRepository
import com.melrovio.domain.iRepositories.IUserRepository
import com.melrovio.domain.iRepositories.entity.ChatInfoModel
import com.melrovio.domain.iRepositories.entity.ChatsInfo
import com.melrovio.domain.iRepositories.entity.ConsultantAvailabilityModel
import com.melrovio.domain.iRepositories.entity.ConsultationRequestModel
import com.melrovio.domain.iRepositories.entity.EditMessageModel
import com.melrovio.domain.iRepositories.entity.ItemUnreadDialogs
import com.melrovio.domain.iRepositories.entity.SendMessageModel
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.utils.chat.Actions

import io.reactivex.Completable
import io.reactivex.Observable

import okhttp3.ResponseBody

/**
 * Реализация работы с [chatsRepository] оболочка с бизнес логикой над данными
 * @property chatsRepository репозиторий со всеми действиями с чатом
 * @property userRepository репозиторий данных пользователя
 */
internal class ChatsInteractor(
    private val chatsRepository: IChatsRepository,
    private val userRepository: IUserRepository
) : IChatsInteractor {
    /**
     * Ищет у [chatsRepository] приватный диалог по [wbpId]
     *
     * @throws [IllegalArgumentException] Если [dialogId] пуст
     * Если необходим просто доступ по wbpId, то использовать [getPrivateChatByWbpIdDebug]
     */
    override fun getPrivateChatByWbpId(wbpId: Int, dialogId: String): Observable<ChatInfoModel> {
        // The check runs before the Observable is created, so an empty dialogId throws immediately
        // to the caller instead of being delivered through onError.
        if (dialogId.isEmpty()) {
            throw IllegalArgumentException("Required dialogId for proper load dialog")
        }

        // This is the same call as getPrivateChatByWbpIdDebug. The only difference between the two
        // methods is the empty check above.
        return chatsRepository.getPrivateChatByWbpId(wbpId, dialogId)
    }

    /** Аналог [getPrivateChatByWbpId] без проверки параметра [dialogId] на пустоту */
    override fun getPrivateChatByWbpIdDebug(wbpId: Int, dialogId: String): Observable<ChatInfoModel> =
        chatsRepository.getPrivateChatByWbpId(wbpId, dialogId)

    /** Отправляет сообщение пользователю [wbpId]*/
    override fun sendMessage(wbpId: Int, data: SendMessageModel): Observable<Any> =
        chatsRepository.sendMessage(wbpId, data)

    /** Редактирование сообщения*/
    override fun editMessage(data: EditMessageModel): Observable<Any> = chatsRepository.editMessage(data)

    /** Отправляет сообщение без указания получателя (wbpId = null)*/
    override fun sendUnassignedMessage(data: SendMessageModel): Observable<Any> =
        chatsRepository.sendMessage(null, data)

    /**
     * Отправляет файл пользователю [wbpId] в диалог [dialogId]
     */
    override fun sendFile(
        wbpId: Int,
        filename: String,
        comment: String,
        contentType: String,
        uri: Uri,
        dialogId: String?,
        consultantSubjectId: String?
    ): Observable<Any> =
        chatsRepository.sendFile(wbpId, filename, comment, contentType, uri, "", dialogId, consultantSubjectId)

    /**
     * Отправляет файл без указания получателя (wbpId = null) с подкатегорией [subcategoryId]
     */
    override fun sendUnassignedFile(
        filename: String,
        comment: String,
        contentType: String,
        uri: Uri,
        subcategoryId: String
    ): Observable<Any> = chatsRepository.sendFile(null, filename, comment, contentType, uri, subcategoryId, null, null)

    /** Загружает файл с сервера по [fileId] файла*/
    override fun getFile(fileId: String): Observable<ResponseBody> = chatsRepository.getFile(fileId)

    /**
     * Удаляет файл с сервера по [fileId] файла
     */
    override fun deleteFile(fileId: String): Observable<String> = chatsRepository.deleteFile(fileId)

    /** Помечает сообщение как прочтенное на сервере*/
    override fun markMessageAsRead(wbpId: Int, msgId: String): Observable<Boolean> =
        chatsRepository.markMessageAsRead(wbpId, msgId)

    /** Проверяет доступность консультанта для запроса*/
    override fun checkAvailability(wbpId: Int, subjectId: String): Observable<ConsultantAvailabilityModel> =
        chatsRepository.checkAvailability(wbpId, subjectId)

    /** Пытается подключиться к каналу чата*/
    override fun tryConnectToChannel() = chatsRepository.tryConnectToChannel()

    /** Подключается к каналу, первым параметром [actions] передается действие, после подключения*/
    override fun connectToChannel(actions: Actions) = chatsRepository.connectToChannel(actions)

    /**
     * Возвращает все чаты пользователя, старый API без разделения по диалогам.
     * Помечено как устаревшее атрибутом [Deprecated]
     */
    @Deprecated(
        message = "Old API. Chats without separation by dialogs"
    )
    override fun getChats(): Observable<ChatsInfo> =
        userRepository.isUserAuthorized().flatMap { isUserAuthorized ->
            if (isUserAuthorized)
                // The repository is called only for authorized users. Otherwise the call
                // short-circuits to an empty list with consultantExist set to true.
                chatsRepository.getChats().flatMap { list ->
                    var hasNewMessages = false
                    // hasNewMessages is true if at least one chat has new messages. An empty list
                    // yields false.
                    list.forEach {
                        if (it.hasNewMessages) {
                            hasNewMessages = true
                        }
                    }

                    // Here consultantExist is always true, whereas getDialogs computes it from the
                    // dialogs.
                    Observable.just(ChatsInfo(hasNewMessages, true, list))
                }
            else Observable.just(ChatsInfo(hasNewMessages = false, hasConsultantMessages = true, emptyList()))
        }

    /**
     * Логика выполнения аналогична [getChats]
     * Возвращать все доступные диалоги, относящийся к пользователю правильным способом
     * [active] - диалоги в работе
     * [await] - диалоги в ожидании
     * [closed] - диалоги в закрытые
     * [limit] - лимит диалогов для выдачи на стороне бэка
     * [offset] - отступ, с какого диалога просматривать, незаменим при ленивой подгрузке диалогов
     * [employeeId] табельный консультанта для проверки, фильтрации
     */
    override fun getDialogs(
        active: Boolean?,
        await: Boolean?,
        closed: Boolean?,
        limit: Int,
        offset: Int,
        employeeId: String?
    ): Observable<ChatsInfo> {
        val isAllNull = active == null && await == null && closed == null

        // When all three status flags are null, every status is requested; once any flag is given,
        // the remaining nulls count as false. Example: (null, null, null) gives (true, true,
        // true), while (true, null, null) gives (true, false, false).
        val resActive = if (isAllNull) true else active ?: false
        val resAwait = if (isAllNull) true else await ?: false
        val resClosed = if (isAllNull) true else closed ?: false

        // A null employeeId passes through as null, while a non-numeric value such as "12a" fails
        // toLong and becomes an IllegalArgumentException. The exception is thrown on the calling
        // thread before any Observable is built, so it does not reach onError.
        val convertedEmployeeId = try {
            employeeId?.toLong()
        } catch (e: Exception) {
            throw IllegalArgumentException("Неверный формат табельного номера")
        }

        return userRepository.isUserAuthorized().flatMap { isUserAuthorized ->
            if (isUserAuthorized)
                // Only offset is clamped, so -5 is sent as 0; limit is passed on unchanged. The
                // repository takes offset before limit, which is the reverse of this method's own
                // parameter order.
                chatsRepository.getDialogs(
                    resActive,
                    resAwait,
                    resClosed,
                    offset.coerceAtLeast(0),
                    limit,
                    convertedEmployeeId
                ).flatMap { list ->
                    var hasNewMessages = false
                    // containsAny starts true and becomes false as soon as one dialog lacks
                    // consultant messages. An empty list therefore reports true, the same value
                    // the unauthorized branch returns.
                    var containsAny = true
                    list.forEach {
                        if (it.hasNewMessages) {
                            hasNewMessages = true
                        }
                        // Unlike hasNewMessages, which is true if any dialog qualifies, this flag
                        // is true only when every dialog qualifies.
                        if (!it.hasConsultantMessages) {
                            containsAny = false
                        }
                    }
                    Observable.just(ChatsInfo(hasNewMessages, containsAny, list))
                }
            else Observable.just(ChatsInfo(hasNewMessages = false, hasConsultantMessages = true, emptyList()))
        }
    }

    /**
     * Проверяет, существует ли диалог с переданным subcategoryId
     * возвращает true/false
     */
    override fun checkDialogExist(
        active: Boolean?,
        await: Boolean?,
        closed: Boolean?,
        subcategoryId: String
    ): Observable<Boolean> {
        val isAllNull = active == null && await == null && closed == null

        // This follows the same null rule as getDialogs, so a request with all flags null checks
        // every status.
        val resActive = if (isAllNull) true else active ?: false
        val resAwait = if (isAllNull) true else await ?: false
        val resClosed = if (isAllNull) true else closed ?: false

        // Only the isExist field reaches the caller; the rest of the repository result is dropped.
        return chatsRepository.checkDialogExist(resActive, resAwait, resClosed, subcategoryId).map {
            it.isExist
        }
    }

    /**
     * Логика выполнения аналогична [getChats]
     * Возвращать все диалоги, которые имеют статус "не оценено"
     */
    override fun getUnratedDialogs(): Observable<ChatsInfo> =
        userRepository.isUserAuthorized().flatMap { isUserAuthorized ->
            if (isUserAuthorized)
                // The flags are fixed rather than computed: an authorized user gets (false, false)
                // with the real list, and an unauthorized user gets (true, true) with an empty
                // list. This is the reverse of the unauthorized defaults in getChats and
                // getDialogs.
                chatsRepository.getUnratedDialogs().flatMap { list ->
                    Observable.just(ChatsInfo(false, false, list))
                }
            else Observable.just(ChatsInfo(true, true, emptyList()))
        }

    /**
     * Возвращать все диалоги, которые имеют статус "не прочитано"
     */
    override fun getUnreadDialogs(): Observable<ItemUnreadDialogs> = chatsRepository.getUnreadDialogs()

    /** Добавление в ЧС Д для пользователя с [wbpId] */
    override fun toBan(wbpId: Int): Completable = chatsRepository.toBan(wbpId)

    /** Удаление из ЧС Д для пользователя с [wbpId] */
    override fun toUnBan(wbpId: Int): Completable = chatsRepository.toUnBan(wbpId)

    override fun pauseDialog(dialogId: String): Completable = chatsRepository.pauseDialog(dialogId)

    override fun unpauseDialog(dialogId: String): Completable = chatsRepository.unpauseDialog(dialogId)

    override fun closeDialog(dialogId: String): Completable = chatsRepository.closeDialog(dialogId)

    /** Отправка запрос на консультацию в виде чата для диалога с [dialogId] */
    override fun requestConsultation(dialogId: String, data: ConsultationRequestModel): Observable<Any> =
        chatsRepository.requestConsultation(dialogId, data)

    /** @param dialogId indicates which dialog is being processed
     *  @param consultationId indicates which consultation request is being processed
     */
    override fun acceptConsultation(dialogId: String, consultationId: String): Observable<Any> =
        chatsRepository.acceptConsultation(dialogId, consultationId)

    /** @param dialogId indicates which dialog is being processed
     *  @param consultationId indicates which consultation request is being processed
     */
    override fun rejectConsultation(dialogId: String, consultationId: String): Observable<Any> =
        chatsRepository.rejectConsultation(dialogId, consultationId)

    override fun changeSubcategoryDialog(dialogId: String, newSubcategoryId: String): Completable =
        chatsRepository.changeSubcategoryDialog(dialogId, newSubcategoryId)
}
