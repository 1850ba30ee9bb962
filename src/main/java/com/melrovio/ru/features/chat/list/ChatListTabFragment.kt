/*
 * Shows one tab of a chat list. It reads its tab from the arguments, watches the parent fragment's
 * shared view model for that tab's state, and feeds the tab's pager into a paged adapter. The
 * adapter's load states drive cross-fades between a progress indicator, the list and an empty
 * view. They also push errors to the view model as a snackbar state and, after a finished load,
 * may open a chat whose dialog id is waiting on the App. The scroll position is tracked on every
 * scroll and kept across recreation through the instance state bundle. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.melrovio.ru.features.chat.list

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melrovio.ru.App
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.databinding.FragmentChatListTabBinding
import com.melrovio.ru.features.chat.list.adapter.ChatListPagedAdapter
import com.melrovio.ru.features.chat.list.entity.ChatListSelectedTab
import com.melrovio.ru.features.chat.list.pagingSource.ChatListTabState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ChatListTabFragment : Fragment() {

    /**
     * The view model is scoped to the parent fragment, so every tab fragment under the same parent
     * shares one instance and its tabStates map.
     */
    private val vm: ChatListViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var _binding: FragmentChatListTabBinding? = null
    /**
     * Throws once onDestroyView has cleared the backing binding, so delayed UI work must be
     * cancelled or finished before then.
     */
    private val vb get() = _binding!!

    private var adapter: ChatListPagedAdapter? = null
    
    /**
     * This is the first visible item index. It is restored before the layout manager is built, so
     * the first layout starts there.
     */
    private var scrollPosition: Int = 0

    private var currentTabState: ChatListTabState? = null

    private var pagerJob: kotlinx.coroutines.Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChatListTabBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast needs the tab that newInstance stores; without those arguments it throws.
        val myState = arguments?.getSerializable(ARG_CHAT_STATE) as ChatListSelectedTab

        savedInstanceState?.let {
            scrollPosition = it.getInt(KEY_SCROLL_POSITION, 0)
        }

        vb.tvTitle.text = myState.getTitleEmpty()
        vb.tvBody.text = myState.getBodyEmpty()

        setupRecyclerView()

        // Only this fragment's own tab entry is used; if the map has no entry for it, the current
        // pager keeps running.
        vm.tabStates.observe(viewLifecycleOwner) { tabStates ->
            tabStates[myState]?.let { tabState ->
                updatePager(tabState)
            }
        }
    }

    private var loadingJob: kotlinx.coroutines.Job? = null

    private fun setupRecyclerView() {
        val pagedAdapter = ChatListPagedAdapter()
        adapter = pagedAdapter
        // Fires on every combined load-state change. A refresh in Loading starts the delayed
        // spinner, and any other refresh state hides it.
        pagedAdapter.addLoadStateListener { loadState ->
            Log.d("ChatListState", "state = $loadState")
            // Обрабатываем состояние загрузки
            try {
                if (loadState.refresh is LoadState.Loading) {
                    handleLoadingState()
                } else {
                    handleNotLoadingState()
                }
            } catch (e: Exception) {
            }

            // Обрабатываем ошибки
            if (loadState.refresh is LoadState.Error) {
                handleErrorState(loadState.refresh as LoadState.Error)
            }
        }

        vb.recyclerView.adapter = adapter
        vb.recyclerView.itemAnimator = null
        vb.recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            scrollToPosition(scrollPosition)
        }
        vb.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Falls back to 0 only when the layout manager is not linear; an empty list
                // reports RecyclerView.NO_POSITION here.
                scrollPosition = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            }
        })
        vb.recyclerView.alpha = 1f
        vb.cpiChatLoading.alpha = 0f // Всегда скрываем при запуске
    }

    fun updatePager(tabState: ChatListTabState) {
        // Visibility comes from the tab state while alpha follows the load states, so a view shows
        // only when both allow it.
        vb.emptyStateView.isVisible = tabState.isEmpty
        vb.recyclerView.isVisible = !tabState.isEmpty

        // Each call cancels the previous collector before starting a new one; collectLatest only
        // drops stale pages inside one collector.
        pagerJob?.cancel()
        pagerJob = viewLifecycleOwner.lifecycleScope.launch {
            tabState.pager.flow.collectLatest {
                // Each new PagingData from the pager replaces the adapter's current data.
                adapter?.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SCROLL_POSITION, scrollPosition)
    }

    override fun onDestroyView() {
        // Stops a pending spinner so its delayed block does not reach the binding after it is
        // cleared below.
        loadingJob?.cancel()
        super.onDestroyView()
        _binding = null
    }

    private fun handleLoadingState() {
        loadingJob?.cancel()
        // The job runs in the view model's scope, so the cancels here and in onDestroyView are
        // what tie it to this view.
        loadingJob = vm.viewModelScope.launch {
            vb.emptyStateView.alpha = 0f
            // The spinner appears only if loading lasts past 100 ms; an earlier finish cancels
            // this job in handleNotLoadingState.
            delay(100) // Задержка 100мс
            // Проверяем состояние фрагмента перед обновлением UI
            if (isActive && isAdded && !isDetached && !isRemoving) {
                try {
                    showLoadingAnimation()
                } catch (e: Exception) {
                    // Логируем ошибку, но не крашим приложение
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    private fun handleErrorState(error: LoadState.Error) {
        try {
            loadingJob?.cancel()
            vb.recyclerView.alpha = 0f
            vb.emptyStateView.alpha = 1f
            // The error needs a non-null message; otherwise checkNotNull throws and the catch
            // drops the snackbar.
            vm.stateBase.value = BaseViewModel.StateBase.ShowSnackError(checkNotNull(error.error.message))
        } catch (e: Exception) {
        }
    }

    private fun handleNotLoadingState() {
        loadingJob?.cancel()
        // Скрываем анимацию загрузки
        hideLoadingAnimation()
        vm.viewModelScope.launch(Dispatchers.Main) {
            // The pending dialog id is consumed once, by the first finished load that holds it; a
            // load without it (such as the state before the first refresh) leaves it for later.
            val chatId = App.get().privateDialogIdForOpen ?: return@launch
            // After the wait, the current snapshot is searched and the pending id is checked
            // again. For example, with id 42 pending and two loads finishing close together, both
            // pass the first check. The first to find 42 clears it, and the second fails takeIf
            // and does nothing.
            delay(500)
            adapter?.snapshot()?.items?.find { it.dialogId == chatId }
                ?.takeIf { App.get().privateDialogIdForOpen == chatId }?.run {
                App.get().privateDialogIdForOpen = null
                // Runs the item's optional select action only after the pending id has been
                // cleared.
                toSelect?.invoke()
            }
        }
    }

    private fun showLoadingAnimation(){
        // Показываем анимацию загрузки только если адаптер не инициализирован или пуст
        if ((adapter?.itemCount ?: 0) == 0) {
            vb.cpiChatLoading.animate().alpha(1f).setDuration(200).start()
            vb.recyclerView.animate().alpha(0f).setDuration(200).start()
        }
    }

    private fun hideLoadingAnimation(){
        // Скрываем анимацию загрузки и показываем содержимое
        vb.cpiChatLoading.animate().alpha(0f).setDuration(200).start()
        vb.recyclerView.animate().alpha(1f).setDuration(250).start()
        
        // Управляем видимостью пустого состояния
        val hasItems = (adapter?.itemCount ?: 0) > 0
        // With items present, the empty view's alpha is left as it was, which is 0 after
        // handleLoadingState.
        if (!hasItems) {
            vb.emptyStateView.animate().alpha(1f).setDuration(200).start()
        }
    }

    companion object {
        private const val KEY_SCROLL_POSITION = "key_scroll_position"
        private const val ARG_CHAT_STATE = "arg_chat_state"

        /**
         * The tab travels as a Serializable argument, so it survives recreation and is read back
         * in onViewCreated.
         */
        fun newInstance(state: ChatListSelectedTab): ChatListTabFragment {
            return ChatListTabFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CHAT_STATE, state)
                }
            }
        }
    }
}
