/*
 * Adapts a chat REST service and a single WebSocket connection into the app's domain chat models.
 * Most methods forward to ChatsApiService and reshape each response through the private converters
 * at the bottom, which share the message, user and consultation mapping logic. The socket is
 * opened from the constructor and from tryConnectToChannel, and only while a WB token is stored.
 * Each socket event is posted to the main thread and handed to the Actions listener registered
 * through connectToChannel. The fields actions, isOpenSocket and socketClient are shared between
 * the callers and the socket callbacks, and events that arrive before a listener is registered are
 * lost.
 */
package com.melrovio.data.repositories

import android.app.Application
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.entity.ChangeSubcategoryRequest
import com.melrovio.data.entity.CheckAvailabilityModel
import com.melrovio.data.entity.ConsultationRequest
import com.melrovio.data.entity.EditMessageRequest
import com.melrovio.data.entity.ItemConsultation
import com.melrovio.data.entity.ItemMessageResponse
import com.melrovio.data.entity.SendMessageRequest
import com.melrovio.data.entity.SendUnassignedMessageRequest
import com.melrovio.data.entity.UserInfoChatResponse
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.ChatsApiService
import com.melrovio.data.utils.DateFormats
import com.melrovio.data.utils.InputStreamRequestBody
import com.melrovio.data.utils.Urls
import com.melrovio.domain.iRepositories.IChatsRepository
import com.melrovio.domain.iRepositories.entity.ChatInfoModel
import com.melrovio.domain.iRepositories.entity.ChatState
import com.melrovio.domain.iRepositories.entity.ConsultantAvailabilityModel
import com.melrovio.domain.iRepositories.entity.ConsultationRequestModel
import com.melrovio.domain.iRepositories.entity.ConsultationRequestState
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.DialogExistModel
import com.melrovio.domain.iRepositories.entity.EditMessageModel
import com.melrovio.domain.iRepositories.entity.ItemChatInfoModel
import com.melrovio.domain.iRepositories.entity.ItemChatState
import com.melrovio.domain.iRepositories.entity.ItemConsultantMessage
import com.melrovio.domain.iRepositories.entity.ItemConsultationModel
import com.melrovio.domain.iRepositories.entity.ItemFile
import com.melrovio.domain.iRepositories.entity.ItemMessageModel
import com.melrovio.domain.iRepositories.entity.ItemSubcategoryMessage
import com.melrovio.domain.iRepositories.entity.ItemUnreadDialogs
import com.melrovio.domain.iRepositories.entity.MessageState
import com.melrovio.domain.iRepositories.entity.MessageType
import com.melrovio.domain.iRepositories.entity.SendMessageModel
import com.melrovio.domain.iRepositories.entity.UserInfoChatModel
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.utils.chat.Actions
import com.melrovio.domain.utils.toTime
import com.melrovio.locale.IDeviceManager
import io.reactivex.Completable
import io.reactivex.Observable
import java.net.URI
import java.util.Date
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSocket
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import retrofit2.HttpException

class ChatsRepository(
        private val chatsApiService: ChatsApiService,
        private val sharePrefs: ISharePrefs,
        private val deviceManager: IDeviceManager,
        private val baseMapper: IBaseMapper,
        private val application: Application
) : IChatsRepository {
    /**
     * Listener for socket events, replaced by connectToChannel. Every callback reaches it through
     * a safe call, so while it is null, opens, messages, closes and errors are silently skipped.
     */
    private var actions: Actions? = null

    /**
     * True from the current client's onOpen until its onClose. It keeps initSocket from building a
     * second connection and stops the delayed reconnect once a connection has been reopened.
     */
    private var isOpenSocket = false

    /**
     * The client treated as current. The callbacks compare themselves to it by identity, so a
     * client that has been replaced can neither clear isOpenSocket nor schedule reconnects.
     */
    private var socketClient: WebSocketClient? = null

    /**
     * initSocket waits on the preferences, the device id and connectBlocking, so constructing the
     * repository blocks the calling thread until the first connection attempt finishes, unless no
     * token is stored.
     */
    init {
        initSocket()
    }

    override fun getPrivateChatByWbpId(wbpId: Int, dialogId: String): Observable<ChatInfoModel> {
        // An empty dialogId loads the whole private chat for the user, and any other value loads
        // that single dialog. The response shape is the same in both cases.
        val request = if(dialogId.isEmpty()) chatsApiService.getPrivateChatByWbpId(wbpId)
        else chatsApiService.getPrivateDialogByWbpId(wbpId, dialogId)
        return request.map {
            ChatInfoModel(it.id,
                    it.users.map { user -> fromUserInfoChatResponseToUserInfoChatModel(user) },
                    it.messages.map { msg ->
                        val res = fromItemMessageResponseToItemMessageModel(msg)
                        // The converter returns null only for a null input, so a null entry in the
                        // messages list throws here and the Observable ends with an error.
                        res!!
                    },
                    it.consultantSubjectId)
        }
    }

    override fun sendMessage(wbpId: Int?, data: SendMessageModel): Observable<Any> {
        // A null wbpId means the message has no addressed user. It goes to the unassigned
        // endpoint, and that request also carries the test flag, which the addressed request
        // leaves out.
        return if (wbpId == null)
            chatsApiService.sendUnassignedMessage(SendUnassignedMessageRequest(data.text, data.test, data.subjectId, data.dialogId))
        else
            chatsApiService.sendMessage(wbpId, SendMessageRequest(data.text, data.subjectId, data.dialogId))
    }

    override fun editMessage(data: EditMessageModel): Observable<Any> {
        return chatsApiService.editMessage(
                EditMessageRequest(data.chatId, data.messageId, data.textMessage)
        )
    }

    override fun sendFile(wbpId: Int?, filename: String, comment: String, contentType: String, uri: Uri, subcategoryId: String,
                          dialogId: String?, consultantSubjectId: String?): Observable<Any> {
        // The body streams the file from the content resolver when it is written. checkNotNull
        // throws IllegalStateException right away, before any Observable exists, if contentType is
        // not a valid type/subtype pair such as "image/png".
        val input = InputStreamRequestBody(checkNotNull(contentType.toMediaTypeOrNull()), application.contentResolver, uri)
        // The route is picked in this order. With no wbpId the file goes to the unassigned upload
        // keyed by subcategory. A non-null consultantSubjectId wins over dialogId. Otherwise the
        // dialog upload is used, and it may receive a null dialogId.
        return if (wbpId == null)
            chatsApiService.sendUnassignedFile(input, filename, comment, subcategoryId)
        else if (consultantSubjectId != null)
            chatsApiService.sendFileV2Client(input, wbpId, filename, comment, consultantSubjectId)
        else chatsApiService.sendFileV2(input, wbpId, filename, comment, dialogId)
    }

    override fun getFile(fileId: String): Observable<ResponseBody> {
        return chatsApiService.getFile(fileId)
    }

    override fun deleteFile(fileId: String): Observable<String> {
        return chatsApiService.deleteFile(fileId)
    }

    override fun markMessageAsRead(wbpId: Int, msgId: String): Observable<Boolean> {
        // Only an exact HTTP 200 yields true. Any other status carried in the Response, 204
        // included, yields false and is not an error.
        return chatsApiService.markMessageAsRead(wbpId, msgId).map {
            it.code() == 200
        }
    }

    /**
     * Sends the availability request with a check flag set to true and an empty text. Conflicts
     * come back as HTTP 400 with a JSON body, so that error is turned back into a normal value
     * before it is mapped.
     */
    override fun checkAvailability(wbpId: Int, subjectId: String) =
        chatsApiService.checkAvailability(wbpId, true, SendMessageRequest("", subjectId))
            .onErrorReturn {
                // Only a 400 body is parsed. Every other failure, network errors included, becomes
                // the "throw exception" value, and so does a body that Gson cannot read.
                if (it is HttpException && it.response()?.code() == 400) {
                    return@onErrorReturn try {
                        val error = it.response()!!.errorBody()?.string()
                        Gson().fromJson(error, CheckAvailabilityModel::class.java)
                    } catch (ex: Exception) {
                        return@onErrorReturn CheckAvailabilityModel("throw exception")
                    }
                } else {
                    return@onErrorReturn CheckAvailabilityModel("throw exception")
                }
            }
            .map {
                // Successful and recovered responses share this mapping. For example, "" or
                // "not_found" gives AVAILABLE, "dialog_with_consultant_already_exists" gives
                // DIALOG_CONSULTANT_EXIST, and "throw exception" or any unknown code gives
                // PARSE_ERROR.
                when {
                    it.error.isBlank() || it.error == "not_found" -> ConsultantAvailabilityModel.AVAILABLE
                    it.error == "dialog_already_exists" -> ConsultantAvailabilityModel.DIALOG_THEME_EXIST
                    it.error == "dialog_with_consultant_already_exists" -> ConsultantAvailabilityModel.DIALOG_CONSULTANT_EXIST
                    else -> ConsultantAvailabilityModel.PARSE_ERROR
                }
            }

    private fun initSocket() {
        // Does nothing while a socket is open or no token is stored. After login a caller has to
        // call tryConnectToChannel for a socket to exist.
        if (isOpenSocket || !sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).blockingFirst())
            return

        val socketUri = URI(Urls.BASE_URL_SOCKET_CHAT)
        // The library runs these callbacks on its own threads. Each one posts its work to the main
        // looper, so Actions is only ever called on the main thread.
        val client: WebSocketClient = object : WebSocketClient(socketUri) {
            override fun onOpen(handshakedata: ServerHandshake?) {
                Log.d("CHAT_SOCKET", "onOpen ${handshakedata?.httpStatusMessage}")
                // The flag is set on the socket thread before the main-thread post. initSocket can
                // see it at once, even before the listener's onOpen has run.
                isOpenSocket = true
                Handler(Looper.getMainLooper()).post {
                    actions?.onOpen()
                }
            }

            override fun onMessage(message: String?) {
                Log.d("CHAT_SOCKET", "message $message")
                Handler(Looper.getMainLooper()).post {
                    // Parsing and conversion also run on the main thread. A malformed frame, or a
                    // date the server format cannot read, throws inside this posted block.
                    val response = Gson().fromJson<ItemMessageResponse>(message, ItemMessageResponse::class.java)
                    actions?.onResult(fromItemMessageResponseToItemMessageModel(response)!!)
                }
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                Log.d("CHAT_SOCKET", "onClose")
                // initSocket makes a new client current before closing the old one, so the old
                // client's close returns here. It leaves the flag alone and the new client is not
                // reconnected.
                if (socketClient !== this) return
                isOpenSocket = false
                Handler(Looper.getMainLooper()).post {
                    actions?.onClose()
                }
                // Reconnects one second after a close, but only if this is still the current
                // client and no onOpen has set isOpenSocket again in that time. This makes
                // reconnect attempts repeat while the server stays unreachable.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isOpenSocket && socketClient === this)
                        // reconnect reuses this same client object and keeps the headers it was
                        // built with. A token stored after the client was built is only sent once
                        // initSocket builds a new client.
                        reconnect()
                }, 1000)
            }

            override fun onError(ex: Exception?) {
                Log.d("CHAT_SOCKET", "onError ${ex?.message}")
                Handler(Looper.getMainLooper()).post {
                    // When the exception has no message, a fixed Russian text that includes the
                    // exception's string form is sent instead, so the listener always gets a
                    // non-null text.
                    actions?.onError(ex?.message ?: "Неизвестная ошибка $ex")
                }
            }

            // The library's default turns on endpoint identification through SSLParameters, which
            // older Android versions lack. Below API 24 the host is checked by hand once the
            // socket exists.
            override fun onSetSSLParameters(sslParameters: SSLParameters?) {
                if (Build.VERSION.SDK_INT >= 24)
                    super.onSetSSLParameters(sslParameters)
                else
                    (socket as? SSLSocket)?.let { verifyHostname(it, socketUri.host) }
            }
        }


        val wbToken = sharePrefs.getString(ISharePrefs.Keys.WB_TOKEN).blockingFirst()
        // Headers must be added before connecting, because they are sent in the opening handshake.
        // The token and validation key are read fresh from preferences on every build.
        client.addHeader("deviceId", deviceManager.getDeviceId().blockingGet())
        client.addHeader("wb-apptype", "android")
        client.addHeader("Authorization", "Bearer ${sharePrefs.getString(ISharePrefs.Keys.WB_TOKEN).blockingFirst()}")
        client.addHeader("cookie", "wbx-validation-key=${sharePrefs.getString(ISharePrefs.Keys.WBX_VALIDATION_KEY).blockingFirst()}")
        // The new client becomes current before the old one is closed. That ordering is what makes
        // the identity check in onClose ignore the old client.
        val oldClient = socketClient
        socketClient = client
        oldClient?.close()
        // Blocks the calling thread until the handshake succeeds or fails. A failure shows up
        // through onError and onClose, not as an exception here.
        client.connectBlocking()
    }

    // Check that the socket's certificate matches the chat host before any request data is sent
    private fun verifyHostname(socket: SSLSocket, host: String) {
        socket.startHandshake()
        val session = socket.session
        // The platform's default verifier matches the host against the names in the peer
        // certificate. On a mismatch the socket is closed and the thrown exception ends the
        // connection attempt.
        if (HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)) {
            Log.d("CHAT_SOCKET", "Hostname verified")
        } else {
            socket.close()
            Log.e("CHAT_SOCKET", "Expected $host, found ${session.peerPrincipal}")
            throw SSLHandshakeException("Expected $host, found ${session.peerPrincipal}")
        }
    }

    override fun connectToChannel(actions: Actions) {
        // Only stores the listener and does not open a socket. A second call replaces the first
        // listener, so only one receives events.
        this.actions = actions
    }

    override fun tryConnectToChannel() {
        // Retry entry point for callers. It is a no-op while connected or while no token is
        // stored.
        initSocket()
    }

    @Deprecated("Old style. Only chats, without dialogs inside every chat")
    override fun getChats(): Observable<List<ItemChatInfoModel>> {
        // The older chat list has no dialog data, so those fields get fixed values: always active,
        // consultant messages flagged, category "0", feedback not required, and no subcategory.
        return chatsApiService.getChats().map { list ->
            list.map { item ->
                ItemChatInfoModel(
                        item.id,
                        item.users.map { user -> fromUserInfoChatResponseToUserInfoChatModel(user) },
                        item.hasNewMessages,
                        true,
                        item.lastTextMsg?.let { fromItemMessageResponseToItemMessageModel(it) },
                        ItemChatState.ACTIVE,
                        consultantSubjectId = "",
                        categoryId = "0",
                        subCategoryModel = null,
                        employeeId = item.employeeId,
                        currentWbpId = item.currentWbpId,
                        feedbackRequired = false,
                        feedback = null,
                        consultationRequestState = null,
                        isUndistributed = false)
            }
        }
    }

    override fun getDialogs(active: Boolean, await: Boolean, closed: Boolean, offset: Int, limit: Int, employeeId: Long?): Observable<List<ItemChatInfoModel>> {
        // A false flag sends null for that state. Each dialog is given exactly two users, client
        // first and consultant second, with a placeholder for either one that is missing. An
        // unknown state code maps to CLOSED, and feedback counts as required whenever feedbackId
        // is blank.
        return chatsApiService.getDialogs(
                if (active) "active" else null,
                if (await) "await" else null,
                if (closed) "closed" else null,
                offset, limit, employeeId
        ).map { list ->
            list.map { item ->
                ItemChatInfoModel(
                        id = item.id,
                        users = listOf(
                                fromUserInfoChatResponseToUserInfoChatModel(item.client),
                                fromUserInfoChatResponseToUserInfoChatModel(item.consultant)
                        ),
                        hasNewMessages = item.hasNewMessages,
                        hasConsultantMessages = item.hasConsultantMessages,
                        lastTextMsg = fromItemMessageResponseToItemMessageModel(item.lastMsg),
                        state = ItemChatState.values().firstOrNull { it.value == item.state } ?: ItemChatState.CLOSED,
                        consultantSubjectId = item.consultantSubjectId,
                        categoryId = item.categoryId,
                        subCategoryModel = baseMapper.mapFromSubCategoryResponseToSubCategoryModel(item.subcategory),
                        currentWbpId = 0,
                        employeeId = item.employeeId,
                        feedbackRequired = item.feedbackId.isBlank(),
                        feedback = item.feedback?.let { baseMapper.fromFeedbackItemResponseToFeedbackModel(it) },
                        consultationRequestState = item.consultRequestState?.let { ConsultationRequestState.fromString(it) },
                        isUndistributed = item.isUndistributed
                )
            }
        }
    }

    override fun checkDialogExist(active: Boolean, await: Boolean, closed: Boolean, subcategoryId: String): Observable<DialogExistModel> {
        // Uses the same flag-to-state convention as getDialogs, with the subcategory sent first.
        return chatsApiService.checkDialogExist(
                subcategoryId,
                if (active) "active" else null,
                if (await) "await" else null,
                if (closed) "closed" else null
        ).map { DialogExistModel(it.isExist) }
    }

    override fun getUnratedDialogs(): Observable<List<ItemChatInfoModel>> {
        // Every item is marked as needing feedback and carries no feedback, consultation state or
        // undistributed flag, whatever the server sends for those.
        return chatsApiService.getUnratedDialogs().map { list ->
            list.map { item ->
                ItemChatInfoModel(
                        id = item.id,
                        users = listOf(
                                fromUserInfoChatResponseToUserInfoChatModel(item.client),
                                fromUserInfoChatResponseToUserInfoChatModel(item.consultant)
                        ),
                        hasNewMessages = item.hasNewMessages,
                        hasConsultantMessages = item.hasConsultantMessages,
                        lastTextMsg = fromItemMessageResponseToItemMessageModel(item.lastMsg),
                        state = ItemChatState.values().firstOrNull { it.value == item.state } ?: ItemChatState.CLOSED,
                        consultantSubjectId = item.consultantSubjectId,
                        categoryId = item.categoryId,
                        subCategoryModel = baseMapper.mapFromSubCategoryResponseToSubCategoryModel(item.subcategory),
                        currentWbpId = 0,
                        employeeId = item.employeeId,
                        feedbackRequired = true,
                        feedback = null,
                        consultationRequestState = null,
                        isUndistributed = false
                )
            }
        }
    }

    override fun getUnreadDialogs(): Observable<ItemUnreadDialogs> {
        // Copies the three unread counts one to one.
        return chatsApiService.getUnreadDialogs().map {
            ItemUnreadDialogs(
                    active = it.activeUnreadDialogs,
                    await = it.awaitUnreadDialogs,
                    closed = it.closedUnreadDialogs
            )
        }
    }

    /**
     * Thin pass-throughs to the service, from here through changeSubcategoryDialog, with no
     * mapping or error handling.
     */
    override fun toBan(wbpId: Int): Completable {
        return chatsApiService.toBan(wbpId)
    }

    override fun toUnBan(wbpId: Int): Completable {
        return chatsApiService.toUnBan(wbpId)
    }

    override fun pauseDialog(dialogId: String): Completable {
        return  chatsApiService.pauseDialog(dialogId)
    }

    override fun unpauseDialog(dialogId: String): Completable {
        return  chatsApiService.unpauseDialog(dialogId)
    }

    override fun closeDialog(dialogId: String): Completable {
        return  chatsApiService.closeDialog(dialogId)
    }

    override fun requestConsultation(dialogId: String, data: ConsultationRequestModel): Observable<Any> {
        // Both dates are written in the server's UTC format. The other fields are copied
        // unchanged.
        return chatsApiService.requestConsultationInDialog(dialogId,
                ConsultationRequest(
                        consultantSubjectId = data.consultantSubjectId,
                        consultantWbpId = data.consultantWbpId,
                        begin = DateFormats.format_server_utc.format(data.begin),
                        end = DateFormats.format_server_utc.format(data.end)
                ))
    }

    override fun acceptConsultation(dialogId: String, consultationId: String): Observable<Any> {
        return chatsApiService.acceptConsultationInDialog(dialogId, consultationId)
    }

    override fun rejectConsultation(dialogId: String, consultationId: String): Observable<Any> {
        return chatsApiService.rejectConsultationInDialog(dialogId, consultationId)
    }

    override fun changeSubcategoryDialog(dialogId: String, newSubcategoryId: String): Completable {
        return chatsApiService.changeSubcategoryDialog(dialogId, ChangeSubcategoryRequest(newSubcategoryId))
    }

    private fun fromUserInfoChatResponseToUserInfoChatModel(user: UserInfoChatResponse?): UserInfoChatModel {
        // A missing user becomes a placeholder with wbpId -1 and the name "Unnamed", so lists
        // built from it never hold null users.
        return if (user == null) {
            UserInfoChatModel(
                    wbpId = -1,
                    firstName = "Unnamed",
                    lastName = "",
                    secondName = "",
                    state = UserType.NONE,
                    chatState = ChatState.NONE
            )
        } else {
            // A chat state or user type code that matches no enum value falls back to NONE rather
            // than failing.
            val state = ChatState.values().find { it.value == user.chatState } ?: ChatState.NONE
            val userType = UserType.values().find { it.value == user.state } ?: UserType.NONE
            UserInfoChatModel(
                    wbpId = user.wbpId,
                    firstName = user.firstName,
                    lastName = user.lastName,
                    secondName = user.middleName,
                    state = userType,
                    chatState = state
            )
        }
    }

    /**
     * Returns null only for a null message. Unknown state and type codes become NONE, and the file
     * and consultation parts stay null when the server omits them.
     */
    private fun fromItemMessageResponseToItemMessageModel(message: ItemMessageResponse?): ItemMessageModel? {
        if (message == null) return null
        val state = MessageState.values().firstOrNull { it.value == message.state } ?: MessageState.NONE
        val type = MessageType.values().firstOrNull { it.value == message.type } ?: MessageType.NONE
        return ItemMessageModel(
                id = message.id,
                dt = DateFormats.format_server.parse(message.dt) ?: Date(),
                chatId = message.chatId,
                dialogId = message.dialogId,
                text = message.text,
                wbpId = message.wbpId,
                currentWbpId = message.currentWbpId,
                fileId = message.fileId,
                state = state,
                type = type,
                itemFile = message.file?.let { ItemFile(
                        id = it.id,
                        name = it.name,
                        size = it.size,
                        contentType = it.contentType
                ) },
                consultationRequest = message.consultationRequest?.let {
                    // Converted only when present. A consultation that fails to convert makes the
                    // whole message conversion throw.
                    fromConsultationItemToConsultationModel(it)
                }
        )
    }

    private fun fromConsultationItemToConsultationModel(item: ItemConsultation): ItemConsultationModel {
        // begin and end are each parsed again for the time fields, so both the dates and the times
        // come from the same server-format text. A date the format cannot read throws, and that
        // fails the calling message conversion.
        return ItemConsultationModel(
                id = item.id,
                dateBegin = DateFormats.format_server.parse(item.begin)!!,
                dateEnd = DateFormats.format_server.parse(item.end)!!,
                time = DataTime(
                        timeBegin = DateFormats.format_server.parse(item.begin)!!.toTime(),
                        timeEnd = DateFormats.format_server.parse(item.end)!!.toTime()
                ),
                formattedPrice = baseMapper.getFormattedPrice(item.amount),
                price = item.amount,
                consultantSubject = ItemConsultantMessage(ItemSubcategoryMessage(item.consultantSubject.subcategory.name))
        )
    }
}
