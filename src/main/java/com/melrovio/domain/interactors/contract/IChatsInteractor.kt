/*
 * Declares chat and dialog operations for the client. These cover channel connection, listing and
 * filtering dialogs, reading and marking messages, and sending text and files, either to a user by
 * wbpId or unassigned to a subcategory. They also cover consultation requests inside a dialog,
 * pausing, closing and moving dialogs, and banning users. Remote calls return RxJava Observable or
 * Completable, while the two channel methods return Unit.
 */
package com.melrovio.domain.interactors.contract

import android.net.Uri

import com.melrovio.domain.iRepositories.entity.ChatInfoModel
import com.melrovio.domain.iRepositories.entity.ChatsInfo
import com.melrovio.domain.iRepositories.entity.ConsultantAvailabilityModel
import com.melrovio.domain.iRepositories.entity.ConsultationRequestModel
import com.melrovio.domain.iRepositories.entity.EditMessageModel
import com.melrovio.domain.iRepositories.entity.ItemUnreadDialogs
import com.melrovio.domain.iRepositories.entity.SendMessageModel
import com.melrovio.domain.utils.chat.Actions

import io.reactivex.Completable
import io.reactivex.Observable

import okhttp3.ResponseBody

interface IChatsInteractor {

    /**
     * The caller supplies Actions here; the retry variant takes no arguments.
     */
    fun connectToChannel(actions: Actions): Unit
    fun tryConnectToChannel(): Unit

    /**
     * Flags default to null and are left unset. limit 200 with offset 0 asks for the first 200
     * dialogs. A second page would use offset 200.
     */
    fun getDialogs(
        active: Boolean? = null,
        await: Boolean? = null,
        closed: Boolean? = null,
        limit: Int = 200,
        offset: Int = 0,
        employeeId: String? = null
    ): Observable<ChatsInfo>
    fun getUnreadDialogs(): Observable<ItemUnreadDialogs>
    fun markMessageAsRead(wbpId: Int, msgId: String): Observable<Boolean>
    /**
     * Has the same signature and result type as getPrivateChatByWbpId.
     */
    fun getPrivateChatByWbpIdDebug(wbpId: Int, dialogId: String): Observable<ChatInfoModel>
    fun getPrivateChatByWbpId(wbpId: Int, dialogId: String): Observable<ChatInfoModel>
    fun getUnratedDialogs(): Observable<ChatsInfo>
    /**
     * Only subcategoryId is required; the state flags default to null, and the result is a single
     * Boolean.
     */
    fun checkDialogExist(active: Boolean? = null,
                         await: Boolean? = null,
                         closed: Boolean? = null,
                         subcategoryId: String): Observable<Boolean>
    fun requestConsultation(dialogId: String, data: ConsultationRequestModel): Observable<Any>
    fun rejectConsultation(dialogId: String, consultationId: String): Observable<Any>
    fun unpauseDialog(dialogId: String): Completable
    fun pauseDialog(dialogId: String): Completable
    fun changeSubcategoryDialog(dialogId: String, newSubcategoryId: String): Completable
    /**
     * Sends to the user given by wbpId, while sendUnassignedMessage takes only the message data.
     */
    fun sendMessage(wbpId: Int, data: SendMessageModel): Observable<Any>
    fun editMessage(data: EditMessageModel): Observable<Any>
    fun sendUnassignedMessage(data: SendMessageModel): Observable<Any>
    /**
     * dialogId and consultantSubjectId are nullable. The file content comes from uri, and the
     * name, comment and MIME type travel beside it.
     */
    fun sendFile(
        wbpId: Int,
        filename: String,
        comment: String,
        contentType: String,
        uri: Uri,
        dialogId: String?,
        consultantSubjectId: String?
    ): Observable<Any>
    /**
     * Has no wbpId or dialog and ties the file to a subcategory instead.
     */
    fun sendUnassignedFile(
        filename: String,
        comment: String, contentType: String,
        uri: Uri,
        subcategoryId: String
    ): Observable<Any>
    @Deprecated("old version. Can't retrieve dialogs, only chats")
    fun getChats(): Observable<ChatsInfo>
    /**
     * Emits a raw OkHttp ResponseBody, which the consumer must read and close.
     */
    fun getFile(fileId: String): Observable<ResponseBody>
    fun deleteFile(fileId: String): Observable<String>
    fun closeDialog(dialogId: String): Completable
    fun checkAvailability(wbpId: Int, subjectId: String): Observable<ConsultantAvailabilityModel>
    fun acceptConsultation(dialogId: String, consultationId: String): Observable<Any>
    /**
     * Ban and unban both act on a wbpId and only signal completion.
     */
    fun toBan(wbpId: Int): Completable
    fun toUnBan(wbpId: Int): Completable
}
