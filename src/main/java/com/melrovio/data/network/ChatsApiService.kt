/*
 * Declares the Retrofit endpoints for private chats and consultation dialogs. Chat calls are keyed
 * by the receiver's wbp id and can be narrowed to a dialog id. Dialog lifecycle calls are keyed by
 * dialog id and return Completable. Consultation requests come in an older form addressed by
 * request id alone and a form scoped to a dialog. Files go up either as a multipart part or as a
 * raw RequestBody, with name and comment in the query string, and come down as a raw ResponseBody.
 */
package com.melrovio.data.network

import com.melrovio.data.entity.ChangeSubcategoryRequest
import com.melrovio.data.entity.ChatInfoResponse
import com.melrovio.data.entity.CheckAvailabilityModel
import com.melrovio.data.entity.ConsultationRequest
import com.melrovio.data.entity.DialogExistResponse
import com.melrovio.data.entity.DialogItemResponse
import com.melrovio.data.entity.EditMessageRequest
import com.melrovio.data.entity.ItemChatInfo
import com.melrovio.data.entity.SendMessageRequest
import com.melrovio.data.entity.SendUnassignedMessageRequest
import com.melrovio.data.entity.UnreadDialogsResponse

import io.reactivex.Completable
import io.reactivex.Observable

import kotlin.Unit

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatsApiService {

    @GET("chats/api/v1/private-chat")
    fun getChats(): Observable<List<ItemChatInfo>>

    /**
     * mark_as_read=true is fixed in the path, so every fetch through this method also asks the
     * server to mark the chat read.
     */
    @GET("chats/api/v1/private-chat/{receiver_wbp_id}?mark_as_read=true")
    fun getPrivateChatByWbpId(@Path("receiver_wbp_id") receiverWbpId: Int): Observable<ChatInfoResponse>

    /**
     * Same path as getPrivateChatByWbpId. Retrofit appends dialog_id after the fixed mark_as_read
     * parameter, which narrows the chat to one dialog.
     */
    @GET("chats/api/v1/private-chat/{receiver_wbp_id}?mark_as_read=true")
    fun getPrivateDialogByWbpId(
        @Path("receiver_wbp_id") receiverWbpId: Int,
        @Query("dialog_id") dialogId: String
    ): Observable<ChatInfoResponse>

    /**
     * checkAvailability posts to this same path with an extra test query parameter.
     */
    @POST("chats/api/v1/private-chat/{receiver_wbp_id}/msg")
    fun sendMessage(
        @Path("receiver_wbp_id") receiverWbpId: Int,
        @Body request: SendMessageRequest
    ): Observable<Any>

    @POST("consultations/api/v1/dialog/{dialog_id}/subcategory/set")
    fun changeSubcategoryDialog(
        @Path("dialog_id") dialogId: String,
        @Body newSubcategoryId: ChangeSubcategoryRequest,
    ): Completable

    /**
     * Unlike sendMessage, there is no receiver id in the path, only the request body.
     */
    @POST("chats/api/v1/private-chat/msg")
    fun sendUnassignedMessage(
        @Body request: SendUnassignedMessageRequest
    ): Observable<Any>

    /**
     * The three deprecated calls address a consultation request by its id alone. The dialog-scoped
     * variants below also take the dialog id.
     */
    @Deprecated("Old API version. Use '/dialog/:dialog_id/consultation-request' instead")
    @POST("chats/api/v1/consultation-request")
    fun requestConsultation(@Body request: ConsultationRequest): Observable<Any>

    @Deprecated("Old API version. Use '/dialog/:dialog_id/consultation-request' instead")
    @POST("chats/api/v1/consultation-request/{consultation_request_id}/accept")
    fun acceptConsultation(@Path("consultation_request_id") consultationRequestId: String): Observable<Any>

    @Deprecated("Old API version. Use '/dialog/:dialog_id/consultation-request' instead")
    @POST("chats/api/v1/consultation-request/{consultation_request_id}/reject")
    fun rejectConsultation(@Path("consultation_request_id") consultationRequestId: String): Observable<Any>

    @POST("chats/api/v1/dialog/{dialog_id}/consultation-request")
    fun requestConsultationInDialog(
        @Path("dialog_id") dialogId: String,
        @Body request: ConsultationRequest,
    ): Observable<Any>

    @POST("chats/api/v1/dialog/{dialog_id}/consultation-request/{consultation_request_id}/accept")
    fun acceptConsultationInDialog(
        @Path("dialog_id") dialogId: String,
        @Path("consultation_request_id") consultationRequestId: String,
    ): Observable<Any>

    @POST("chats/api/v1/dialog/{dialog_id}/consultation-request/{consultation_request_id}/reject")
    fun rejectConsultationInDialog(
        @Path("dialog_id") dialogId: String,
        @Path("consultation_request_id") consultationRequestId: String,
    ): Observable<Any>

    /**
     * Sends the file as a multipart part, while the name and comment still travel as query
     * parameters.
     */
    @Deprecated("Don't use it. Unstable")
    @Multipart
    @POST("chats/api/v1/private-chat/{receiver_wbp_id}/file")
    fun sendFile(
        @Path("receiver_wbp_id") receiverWbpId: Int,
        @Query("file_name") fileName: String,
        @Query("comment") comment: String,
        @Part file: MultipartBody.Part,
    ): Observable<Any>

    /**
     * The raw RequestBody becomes the whole HTTP body, so its own content type is sent. A null
     * dialogId drops dialog_id from the URL.
     */
    @POST("chats/api/v1/private-chat/{receiver_wbp_id}/file")
    fun sendFileV2(
        @Body data: RequestBody,
        @Path("receiver_wbp_id") receiverWbpId: Int,
        @Query("file_name") fileName: String,
        @Query("comment") comment: String,
        @Query("dialog_id") dialogId: String?,
    ): Observable<Any>

    /**
     * Same path as sendFileV2 but passes the consultant subject id instead of the dialog id. A
     * null id leaves the parameter out.
     */
    @POST("chats/api/v1/private-chat/{receiver_wbp_id}/file")
    fun sendFileV2Client(
        @Body data: RequestBody,
        @Path("receiver_wbp_id") receiverWbpId: Int,
        @Query("file_name") fileName: String,
        @Query("comment") comment: String,
        @Query("consultant_subject_id") subjectId: String?,
    ): Observable<Any>

    /**
     * Response<Unit> keeps the status code visible to the caller, and Retrofit discards the body.
     */
    @POST("chats/api/v1/private-chat/{receiver_wbp_id}/msg/{msg_id}/read")
    fun markMessageAsRead(
        @Path("receiver_wbp_id") receiverWbpId: Int,
        @Path("msg_id") messageId: String,
    ): Observable<Response<Unit>>

    @DELETE("chats/api/v1/private-chat-file/{file_id}")
    fun deleteFile(@Path("file_id") fileId: String): Observable<String>

    /**
     * Returns the raw ResponseBody, which the caller reads and must close.
     */
    @GET("chats/api/v1/private-chat-file/{file_id}")
    fun getFile(@Path("file_id") fileId: String): Observable<ResponseBody>

    @POST("chats/api/v1/private-chat/msg/edit")
    fun editMessage(@Body request: EditMessageRequest): Observable<Any>

    /**
     * Uploads without a receiver id in the path. subcategoryId is non-null, so subcategory_id is
     * always sent.
     */
    @POST("chats/api/v1/private-chat/file")
    fun sendUnassignedFile(
        @Body data: RequestBody,
        @Query("file_name") fileName: String,
        @Query("comment") comment: String,
        @Query("subcategory_id") subcategoryId: String,
    ): Observable<Any>

    /**
     * Pause and resume map to set-await-on and set-await-off. Like closeDialog, they report only
     * completion or error.
     */
    @POST("consultations/api/v1/dialog/{dialog_id}/set-await-on")
    fun pauseDialog(@Path("dialog_id") dialogId: String): Completable

    @POST("consultations/api/v1/dialog/{dialog_id}/set-await-off")
    fun unpauseDialog(@Path("dialog_id") dialogId: String): Completable

    @POST("consultations/api/v1/dialog/{dialog_id}/close")
    fun closeDialog(@Path("dialog_id") dialogId: String): Completable

    /**
     * The three state parameters share one name, so Retrofit repeats state once for each non-null
     * value. For example, activeState "A", awaitState null and closeState "C" give
     * state=A&state=C. A null employeeId drops that filter, and offset and limit page the list.
     */
    @GET("consultations/api/v1/dialog")
    fun getDialogs(
        @Query("state") activeState: String?,
        @Query("state") awaitState: String?,
        @Query("state") closeState: String?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("employee_id") employeeId: Long?,
    ): Observable<List<DialogItemResponse>>

    /**
     * feedback_required=true is fixed in the path, so only dialogs matching that filter come back.
     */
    @GET("consultations/api/v1/dialog?feedback_required=true")
    fun getUnratedDialogs(): Observable<List<DialogItemResponse>>

    @GET("consultations/api/v1/dialog/unread-count")
    fun getUnreadDialogs(): Observable<UnreadDialogsResponse>

    /**
     * Uses the same repeated-state scheme as getDialogs, limited to one subcategory.
     */
    @GET("consultations/api/v1/dialog/exist")
    fun checkDialogExist(
        @Query("subcategory_id") subcategoryId: String,
        @Query("state") activeState: String?,
        @Query("state") awaitState: String?,
        @Query("state") closeState: String?,
    ): Observable<DialogExistResponse>

    /**
     * Ban and unban target the receiver by wbp id and report only completion or error.
     */
    @POST("chats/api/v1/private-chat/{receiver_wbp_id}/ban")
    fun toBan(@Path("receiver_wbp_id") receiverWbpId: Int): Completable

    @POST("chats/api/v1/private-chat/{receiver_wbp_id}/unban")
    fun toUnBan(@Path("receiver_wbp_id") receiverWbpId: Int): Completable

    /**
     * Posts to the same path as sendMessage but adds test to the query and decodes a
     * CheckAvailabilityModel instead of an untyped body.
     */
    @POST("chats/api/v1/private-chat/{receiver_wbp_id}/msg")
    fun checkAvailability(
        @Path("receiver_wbp_id") receiverWbpId: Int,
        @Query("test") test: Boolean,
        @Body request: SendMessageRequest,
    ): Observable<CheckAvailabilityModel>

}
