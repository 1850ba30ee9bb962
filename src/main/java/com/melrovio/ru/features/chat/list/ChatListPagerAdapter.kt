package com.melrovio.ru.features.chat.list

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melrovio.ru.features.chat.list.entity.ChatListSelectedTab
import com.melrovio.ru.features.chat.list.pagingSource.ChatListTabState

class ChatListPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var states: List<ChatListTabState> = emptyList()

    fun updateStates(newStates: List<ChatListTabState>) {
        states = newStates
    }

    /**
     * The page count follows the tab titles, not the states list.
     */
    override fun getItemCount(): Int = ChatListSelectedTab.allTabTitles.size

    /**
     * Indexes states directly, so updateStates must supply one state per tab title before any page
     * is created.
     */
    override fun createFragment(position: Int): Fragment {
        return ChatListTabFragment.newInstance(states[position].chatListState)
    }
}
