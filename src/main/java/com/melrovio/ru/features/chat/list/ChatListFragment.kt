package com.melrovio.ru.features.chat.list

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.tabs.TabLayoutMediator
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentChatListBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.chat.list.adapter.ChatListPagerAdapter
import com.melrovio.ru.features.chat.list.entity.ChatListSelectedTab
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Start screen of the chat tab: a page per ChatListSelectedTab, each a ChatListTabFragment that
 * shares this screen's view model, and the search by employee id above them.
 */
class ChatListFragment : BaseFragment<ChatListViewModel>(R.layout.fragment_chat_list, ScopeInfo.Chat) {

    override val vm: ChatListViewModel by viewModel()

    private val vb by viewBinding(FragmentChatListBinding::bind)

    private lateinit var pagerAdapter: ChatListPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Built before the base observers start, since the tab states observer fills it.
        pagerAdapter = ChatListPagerAdapter(this)
        super.onViewCreated(view, savedInstanceState)
        with(vb) {
            viewPager.adapter = pagerAdapter
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = ChatListSelectedTab.getAllTabTitles()[position]
            }.attach()
            textInputLayoutSearch.editText?.doAfterTextChanged { text ->
                vm.setSearchText(text?.toString() ?: "")
            }
        }
    }

    override fun initCustomObservers() {
        vm.tabStates.observe(viewLifecycleOwner) { states ->
            // The pages depend only on the tab of each state; every page observes its own state.
            if (pagerAdapter.itemCount == 0) {
                pagerAdapter.updateStates(ChatListSelectedTab.getAllTabs().mapNotNull { states[it] })
                // A push about closed dialogs opens the chat tab on its closed page.
                if (App.get().selectClosedDialogTab) {
                    App.get().selectClosedDialogTab = false
                    vb.viewPager.setCurrentItem(ChatListSelectedTab.CLOSED.getTabIndex(), false)
                }
            }
        }
    }
}
