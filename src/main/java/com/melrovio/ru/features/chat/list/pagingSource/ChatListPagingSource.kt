/*
 * Loads the chat list page by page for the Paging library, with an item offset as the page key.
 * loadSingle asks the chats interactor for dialogs filtered by the selected tab and an optional
 * employee id, on the io scheduler. toLoadResult then turns each dialog into a list holder with a
 * display name, an unread flag, a date and navigation lambdas, and works out the neighbouring
 * keys. getRefreshKey picks a new start offset around the scroll anchor when the list is
 * invalidated. After each mapped page, the state callback is told whether the whole list is empty.
 */
package com.melrovio.ru.features.chat.list.pagingSource

import android.util.Log

import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import com.melrovio.data.utils.DateFormats
import com.melrovio.data.utils.GenerateUrlImage
import com.melrovio.domain.iRepositories.entity.ChatState
import com.melrovio.domain.iRepositories.entity.ChatsInfo
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.features.chat.list.adapter.ChatListPagedHolder
import com.melrovio.ru.features.chat.list.entity.ChatListSelectedTab
import com.melrovio.ru.utils.DebugMenuManager

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.MutableStateFlow

import retrofit2.HttpException

/**
 * employeeIdForSearch is read through its current value at the start of each load and is not
 * collected, so a new search value is used only by the next load.
 */
class ChatListPagingSource(
    private val interactorChat: IChatsInteractor,
    private val debugMenuManager: DebugMenuManager,
    private val chatState: ChatListSelectedTab,
    private val navigationCallback: ChatNavigationCallback,
    private val stateCallback: ChatListStateCallback,
    private val employeeIdForSearch: MutableStateFlow<String>
) : RxPagingSource<Int, ChatListPagedHolder>() {

    /**
     * Returns null when there is no anchor, so the reload starts from offset 0 through
     * loadSingle's default.
     */
    override fun getRefreshKey(state: PagingState<Int, ChatListPagedHolder>): Int? {
        Log.d("ChatPaged", "state.anchorPosition = ${state.anchorPosition}")
        val refreshKey = state.anchorPosition?.let { anchorPosition ->
            val closestItemToPosition = state.closestItemToPosition(anchorPosition)
            closestItemToPosition?.let {
                Log.d("ChatPaged", "Item number = ${it.userName}")
            }

            val closestPageToPosition = state.closestPageToPosition(anchorPosition)
            Log.d("ChatPaged", "closestPageToPosition = $closestPageToPosition")

            // Finds the start offset of the anchor's page from its neighbours, assuming they sit
            // PAGE_SIZE away, and falls back to 0 when the page has no keys.
            val currentKey =
                closestPageToPosition?.nextKey?.minus(PAGE_SIZE) ?: closestPageToPosition?.prevKey?.plus(PAGE_SIZE) ?: 0
            Log.d("ChatPaged", "currentKey = $currentKey")
            // Position of the anchor inside a PAGE_SIZE block, e.g. anchor 47 gives 17.
            val proposedLocationOnCurrentPage = anchorPosition.mod(PAGE_SIZE)
            Log.d("ChatPaged", "proposedLocationOnCurrentPage = $proposedLocationOnCurrentPage")

            // Shift the key so that the anchor lands near the middle of the reloaded page
            when {
                // Example: currentKey 30 and position 10 give 30 - 5 = 25, and position 17 gives
                // 30 + 2 = 32. The result is never below 0 on this branch.
                proposedLocationOnCurrentPage < 15 ->
                    (currentKey - (15 - proposedLocationOnCurrentPage)).coerceAtLeast(0)
                proposedLocationOnCurrentPage > 15 ->
                    currentKey + (proposedLocationOnCurrentPage - 15)
                else -> currentKey
            }
        }

        Log.d("ChatPaged", "getRefreshKey = $refreshKey")
        return refreshKey
    }

    /**
     * With false, the Paging library fails if two consecutive loads in one direction return the
     * same key.
     */
    override val keyReuseSupported: Boolean = false

    companion object {
        /**
         * Used only for key arithmetic here; the number of items requested comes from
         * params.loadSize.
         */
        const val PAGE_SIZE = 30
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, ChatListPagedHolder>> {
        val limit = params.loadSize
        // The first load has no key and starts at offset 0.
        val offset = params.key ?: 0
        Log.d("ChatPaged", "limit = $limit offset = $offset")
        val isActive = (chatState == ChatListSelectedTab.ACTIVE)
        val isClosed = (chatState == ChatListSelectedTab.CLOSED)
        // A consultant sees consultation chats under the PAUSED tab, any other user under the
        // ACTIVE tab.
        val withConsultation =
            if (App.get().userType.isConsultant()) {
                (chatState == ChatListSelectedTab.PAUSED)
            } else {
                (chatState == ChatListSelectedTab.ACTIVE)
            }

        // Search ids shorter than 4 characters are ignored, so the list loads unfiltered.
        val employeeId = employeeIdForSearch.value?.takeIf { it.length >= 4 }
        // A negative offset, which prevKey can produce, shrinks the request, e.g. offset -20 with
        // load size 30 asks for 10 items.
        return Single.fromObservable(
            interactorChat.getDialogs(isActive, withConsultation, isClosed, if (offset < 0) limit + offset else limit, offset, employeeId)
        ).subscribeOn(Schedulers.io())
            .map { data ->
                toLoadResult(data, offset, params.loadSize, params.key)
            }
            .onErrorReturn {
                Log.d("ChatPaged", "Exception $it")
                // A 400 response whose body mentions not_found becomes an empty page with no keys.
                // Any other failure is passed on as LoadResult.Error.
                if (it is HttpException && it.code() == 400 && it.response()?.errorBody()?.string()?.contains("not_found") == true)
                    LoadResult.Page(emptyList(), null, null)
                else
                    LoadResult.Error(it)
            }
    }

    /**
     * prevKey receives the request offset, and paramsKey the raw key, which is null on the first
     * load.
     */
    private fun toLoadResult(data: ChatsInfo, prevKey: Int, loadSize: Int, paramsKey: Int?): LoadResult<Int, ChatListPagedHolder>{
        val newItems = data.list
        val listHolders = mutableListOf<ChatListPagedHolder>()
        // Any exception in mapping stops the loop and the load fails.
        // With sorting on, a dialog without a last message throws, so the load fails.
        try {
            (if (debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ENABLE_CHAT_LIST_SORT)) {
                // Newest dialog by last message time comes first.
                newItems.sortedByDescending { item -> item.lastTextMsg!!.dt.time }
            } else {
                newItems
            }).forEach {
                // A non-consultant sees the second user (or the first if there is no second), a consultant the first.
                val letterItem =
                    if (!App.get().userType.isConsultant()) it.users.getOrNull(1) ?: it.users[0]
                    else it.users[0]

                // Builds "first last", dropping a blank first name, and falls back to "ID:
                // <employeeId>" when both names are blank.
                val assembly = StringBuilder()
                    .apply {
                        if (letterItem.firstName.trim().isNotEmpty()) {
                            append(letterItem.firstName)
                            append(" ")
                        }
                        append(letterItem.lastName)
                        if (trim().isEmpty()) {
                            append("ID: ${it.employeeId}")
                        }
                    }
                // A non-consultant gets the raw names even when they are blank; a consultant
                // always gets the ID text.
                val dialogMemberName = StringBuilder().run {
                    if (!App.get().userType.isConsultant()) {
                        append(letterItem.firstName)
                        append(" ")
                        append(letterItem.lastName)
                    } else {
                        append("ID: ${it.employeeId}")
                    }
                }

                // Only a blank non-consultant name falls back to assembly, because the consultant
                // text is never blank.
                val nextChatName = dialogMemberName.takeIf {
                    it.isNotBlank()
                } ?: assembly

                val employeeState = if (it.users.isNotEmpty()) {
                    val employeeState = it.users[0].chatState
                    val chatPartnerState = it.users.getOrNull(1)?.chatState ?: ChatState.ACTIVE
                    when {
                        employeeState == ChatState.BANNED || chatPartnerState == ChatState.BANNED -> ChatState.BANNED
                        employeeState == ChatState.ACTIVE -> ChatState.ACTIVE
                        else -> ChatState.BANNED
                    }
                } else {
                    ChatState.ACTIVE
                }

                // For a consultant, a chat that has no consultant messages yet also counts as new.
                val hasNewMessages = if (!App.get().userType.isConsultant()) {
                    it.hasNewMessages
                } else {
                    it.hasNewMessages || (!it.hasConsultantMessages)
                }

                // Null when the dialog has no last message.
                val lastTextMessageDate = it.lastTextMsg?.dt?.let { DateFormats.format_dd_MMM_HH_mm.format(it) }

                // The lambdas capture this dialog and the chosen name, so a tap navigates with
                // values from the moment this page was loaded.
                val holder = ChatListPagedHolder(
                    userName = nextChatName.toString(),
                    message = it.lastTextMsg?.text ?: "...",
                    date = lastTextMessageDate,
                    hasNewMessages = hasNewMessages,
                    urlAvatar = GenerateUrlImage.getPhoto(letterItem.wbpId),
                    isOnline = false,
                    employeeId = it.employeeId,
                    chatState = it.state,
                    subcategoryName = it.subCategoryModel?.name ?: "",
                    dialogId = it.lastTextMsg?.dialogId,
                    toSelect = {
                        navigationCallback.navigateToChat(
                            ScreenTransitionNew(
                                R.id.ToChatPersonal, mutableListOf(
                                    CustomBundle(KeyBundle.USER_ID, letterItem.wbpId),
                                    CustomBundle(KeyBundle.USER_NAME, nextChatName.toString()),
                                    CustomBundle(KeyBundle.CONSULTANT_SUBJECT_ID, it.consultantSubjectId),
                                    CustomBundle(KeyBundle.SUBCATEGORY_ID, it.subCategoryModel?.id ?: ""),
                                    CustomBundle(KeyBundle.CATEGORY_ID, it.categoryId),
                                    CustomBundle(KeyBundle.DIALOG_STATUS, it.state),
                                    CustomBundle(KeyBundle.IS_UNDISTRIBUTED_CHAT, it.isUndistributed),
                                    CustomBundle(KeyBundle.IS_VOICE_CALL_ENABLED, it.subCategoryModel?.withVoiceCall == true),
                                    CustomBundle(KeyBundle.IS_CHANGE_SUBCATEGORY_ENABLED, it.subCategoryModel?.withChangeDialogSubject == true)
                                ).apply {
                                    // The dialog id is added only when the last message carries
                                    // one, which is why the bundle list is mutable.
                                    it.lastTextMsg?.dialogId?.run{
                                        add(CustomBundle(KeyBundle.DIALOG_ID, this))
                                    }
                                }
                            )
                        )
                    },
                    toRateDialog = { _ ->
                        navigationCallback.navigateToFeedback(
                            ScreenTransitionNew(
                                R.id.ToDialogFeedbackFragment, listOf(
                                    CustomBundle(KeyBundle.FEEDBACK_DIALOG_USERNAME, nextChatName.toString()),
                                    CustomBundle(KeyBundle.FEEDBACK_DIALOG_SUBCATEGORY, it.subCategoryModel?.name ?: ""),
                                    CustomBundle(KeyBundle.FEEDBACK_DIALOG_DIALOG_ID, it.id)
                                )
                            )
                        )
                    },
                    consultationRequestState = it.consultationRequestState,
                    answerQuality = it.feedback?.answerQuality
                )
                listHolders.add(holder)
            }
        } catch (e: Exception) {
            // A failure on any dialog discards the whole page rather than returning the items
            // mapped so far.
            e.printStackTrace()
            return LoadResult.Error(e)
        }
        // Advances by the requested load size, not by the number of items returned; an empty page
        // ends appending.
        val nextKey = if (listHolders.isNotEmpty()) prevKey + loadSize else null

        // Example: key 60, load size 30, nextKey 90 gives 60 - 30 = 30, raised to at least 90 - 60
        // = 30 and to at least -30, so the result is 30. It is kept because 90 - 30 > 0. On the
        // first load paramsKey is null, so there is no previous page.
        val loadResult = LoadResult.Page(
            data = listHolders,
            prevKey = paramsKey?.minus(PAGE_SIZE)?.let { localPrevKey ->
                localPrevKey.coerceAtLeast((nextKey ?: 0) - (2*PAGE_SIZE)).coerceAtLeast(-PAGE_SIZE)
            }?.takeIf { ((nextKey ?: 0) - PAGE_SIZE) > 0 || nextKey == null && prevKey != 0 },
            nextKey = nextKey
        )
        // Reports empty only for a page that has no items and no neighbour in either direction.
        stateCallback.onChatListEmptyStateChanged(
            loadResult.nextKey == null &&
                    loadResult.prevKey == null
                    && loadResult.data.isEmpty()
        )
        Log.d("ChatPaged", "LoadResult: { \nprevKey = ${loadResult.prevKey}\nnextKey = ${loadResult.nextKey}\n}")

        return loadResult
    }

}
