package com.melrovio.ru.features.chat.list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.domain.interactors.contract.IRtStatusInteractor
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.chat.list.entity.ChatListSelectedTab
import com.melrovio.ru.features.chat.list.pagingSource.ChatListPagingSource
import com.melrovio.ru.features.chat.list.pagingSource.ChatListStateCallback
import com.melrovio.ru.features.chat.list.pagingSource.ChatListTabState
import com.melrovio.ru.features.chat.list.pagingSource.ChatNavigationCallback
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Owns one pager per tab of the chat list and the employee id typed into the search field.
 */
class ChatListViewModel(
    app: Application,
    private val chats: IChatsInteractor,
    profile: IProfileInteractor,
    rts: IRtStatusInteractor
) : BaseViewModel(app), ChatNavigationCallback {

    val employeeIdForSearch = MutableStateFlow("")

    private val pagingSources = mutableMapOf<ChatListSelectedTab, ChatListPagingSource>()

    private var states: Map<ChatListSelectedTab, ChatListTabState> = emptyMap()
    private val _tabStates = MutableLiveData<Map<ChatListSelectedTab, ChatListTabState>>()
    val tabStates: LiveData<Map<ChatListSelectedTab, ChatListTabState>> = _tabStates

    init {
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .isShown(false)
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()
        states = ChatListSelectedTab.getAllTabs().associateWith { tab ->
            ChatListTabState(
                chatListState = tab,
                pager = Pager(PagingConfig(ChatListPagingSource.PAGE_SIZE)) {
                    ChatListPagingSource(chats, debugMenuManager, tab, this, emptyStateCallback(tab), employeeIdForSearch)
                        .also { synchronized(pagingSources) { pagingSources[tab] = it } }
                }
            )
        }
        _tabStates.value = states
    }

    /**
     * The search filter takes effect from 4 characters, so the lists are reloaded only when the
     * filter that is sent changes.
     */
    fun setSearchText(text: String) {
        val oldFilter = employeeIdForSearch.value.takeIf { it.length >= 4 }
        employeeIdForSearch.value = text
        if (oldFilter != text.takeIf { it.length >= 4 }) {
            synchronized(pagingSources) { pagingSources.values.toList() }.forEach { it.invalidate() }
        }
    }

    /**
     * Pages load on an IO thread, so each tab's empty state is merged under a lock and posted.
     */
    private fun emptyStateCallback(tab: ChatListSelectedTab) = object : ChatListStateCallback {
        override fun onChatListEmptyStateChanged(isEmpty: Boolean) {
            synchronized(pagingSources) {
                val state = states[tab] ?: return
                if (state.isEmpty != isEmpty) {
                    states = states + (tab to state.copy(isEmpty = isEmpty))
                    _tabStates.postValue(states)
                }
            }
        }
    }

    override fun navigateToChat(screenTransition: ScreenTransitionNew) {
        navigateTo(screenTransition)
    }

    override fun navigateToFeedback(screenTransition: ScreenTransitionNew) {
        navigateTo(screenTransition)
    }
}
