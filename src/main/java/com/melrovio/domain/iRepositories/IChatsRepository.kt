/*
 * Declares the chat layer. A channel connection is set up through connectToChannel with an Actions
 * object, or through tryConnectToChannel, and neither returns a stream. Everything else is an
 * RxJava call that works by user wbpId, dialogId or fileId. Queries and sends emit values, while
 * moderation and dialog state changes return Completable, which only signals completion or error.
 */
package com.melrovio.domain.iRepositories

import android.net.Uri
import com.melrovio.domain.iRepositories.entity.ChatInfoModel
import com.melrovio.domain.iRepositories.entity.ConsultantAvailabilityModel
import com.melrovio.domain.iRepositories.entity.ConsultationRequestModel
import com.melrovio.domain.iRepositories.entity.DialogExistModel
import com.melrovio.domain.iRepositories.entity.EditMessageModel
import com.melrovio.domain.iRepositories.entity.ItemChatInfoModel
import com.melrovio.domain.iRepositories.entity.ItemUnreadDialogs
import com.melrovio.domain.iRepositories.entity.SendMessageModel
import com.melrovio.domain.utils.chat.Actions
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.ResponseBody

interface IChatsRepository {
    /**
     * Returns Unit, so no result or error comes back through the return value. The Actions object
     * is the only argument passed in.
     */
    fun connectToChannel(actions: Actions)
    fun tryConnectToChannel()
    /**
     * The three flags choose dialog states, offset and limit page through the results, and a null
     * employeeId means no employee filter is passed.
     */
    fun getDialogs(
        active: Boolean,
        await: Boolean,
        closed: Boolean,
        offset: Int,
        limit: Int,
        employeeId: Long?
    ): Observable<List<ItemChatInfoModel>>

    fun getUnratedDialogs(): Observable<List<ItemChatInfoModel>>
    fun getUnreadDialogs(): Observable<ItemUnreadDialogs>
    fun getChats(): Observable<List<ItemChatInfoModel>>
    fun getPrivateChatByWbpId(wbpId: Int, dialogId: String): Observable<ChatInfoModel>
    /**
     * wbpId is nullable here, unlike in getPrivateChatByWbpId, so a message can be sent without a
     * target user id.
     */
    fun sendMessage(
        wbpId: Int?,
        data: SendMessageModel
    ): Observable<Any>

    /**
     * The file content is given as an Android Uri, with its name and MIME type passed separately.
     * dialogId and consultantSubjectId may be null.
     */
    fun sendFile(
        wbpId: Int?,
        filename: String,
        comment: String,
        contentType: String,
        uri: Uri,
        subcategoryId: String,
        dialogId: String?,
        consultantSubjectId: String?
    ): Observable<Any>

    /**
     * Emits an OkHttp ResponseBody. The subscriber must read it and then close it to release the
     * underlying connection.
     */
    fun getFile(
        fileId: String
    ): Observable<ResponseBody>

    fun deleteFile(
        fileId: String
    ): Observable<String>

    fun editMessage(
        data: EditMessageModel
    ): Observable<Any>

    /**
     * The ban, unban, pause, unpause, close and subcategory-change calls below return Completable,
     * so callers learn only whether the call succeeded.
     */
    fun toBan(
        wbpId: Int
    ): Completable

    fun toUnBan(
        wbpId: Int
    ): Completable

    fun pauseDialog(
        dialogId: String
    ): Completable

    fun unpauseDialog(
        dialogId: String
    ): Completable

    fun closeDialog(
        dialogId: String
    ): Completable

    fun changeSubcategoryDialog(
        dialogId: String,
        newSubcategoryId: String
    ): Completable

    /**
     * Emits a Boolean rather than completing empty, so callers get a result value for the read
     * mark.
     */
    fun markMessageAsRead(
        wbpId: Int,
        msgId: String
    ): Observable<Boolean>

    fun acceptConsultation(
        dialogId: String,
        consultationId: String
    ): Observable<Any>

    fun rejectConsultation(
        dialogId: String,
        consultationId: String
    ): Observable<Any>

    fun requestConsultation(
        dialogId: String,
        data: ConsultationRequestModel
    ): Observable<Any>

    /**
     * Takes the same three state flags as getDialogs, but filters by one subcategory and emits a
     * single DialogExistModel instead of a list.
     */
    fun checkDialogExist(
        active: Boolean,
        await: Boolean,
        closed: Boolean,
        subcategoryId: String
    ): Observable<DialogExistModel>

    fun checkAvailability(
        wbpId: Int,
        subjectId: String
    ): Observable<ConsultantAvailabilityModel>
}
