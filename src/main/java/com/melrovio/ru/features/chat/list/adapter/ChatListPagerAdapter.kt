/*
 * Feeds a ViewPager2 with one ChatListTabFragment per tab state, building each fragment from that
 * state's chatListState.
 */
package com.melrovio.ru.features.chat.list.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melrovio.ru.features.chat.list.ChatListTabFragment
import com.melrovio.ru.features.chat.list.pagingSource.ChatListTabState

class ChatListPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var states: List<ChatListTabState> = emptyList()

    fun updateStates(newStates: List<ChatListTabState>) {
        states = newStates
        // createFragment reads states by position, so the pager must reload fully after the list
        // is replaced.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = states.size

    override fun createFragment(position: Int): Fragment {
        return ChatListTabFragment.newInstance(states[position].chatListState)
    }
}
