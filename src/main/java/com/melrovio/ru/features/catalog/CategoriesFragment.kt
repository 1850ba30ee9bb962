/*
 * Shows a catalog of categories and subcategories that slides between levels and can be filtered
 * by a search field owned by the hosting activity. The fragment keeps two RecyclerViews with
 * separate adapters. When the view model emits a new list with a direction, the incoming list is
 * filled, slid and faded in over the outgoing one, and the old one is then dropped from the
 * container. Search attaches a TextWatcher to the activity's field and filters the currently shown
 * list by subcategory name, adding a reusable not-found view when nothing matches. The view model
 * also drives the title, the loading indicator and the result sent back when a subcategory is
 * chosen.
 */
package com.melrovio.ru.features.catalog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.activities.MainActivity
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.databinding.FragmentSubCategoriesBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.catalog.adapter.SubcategoryRowHolder
import com.melrovio.ru.features.catalog.adapter.adapterCategoryDelegate
import com.melrovio.ru.features.catalog.adapter.adapterPlaceholderSubcategoryDelegate
import com.melrovio.ru.features.catalog.adapter.adapterSubcategoryCharDelegate
import com.melrovio.ru.features.catalog.adapter.adapterSubcategoryDelegate
import com.melrovio.ru.features.catalog.adapter.adapterSubcategoryDividerDelegate
import com.melrovio.ru.utils.DebugMenuManager
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.hideSoftInput
import com.melrovio.ru.utils.showSoftInput
import com.melrovio.ru.utils.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoriesFragment : BaseFragment<CategoriesViewModel>(R.layout.fragment_sub_categories, ScopeInfo.Catalog) {
    override val vm: CategoriesViewModel by viewModel()

    private val vb: FragmentSubCategoriesBinding by viewBinding(FragmentSubCategoriesBinding::bind)

    /**
     * Set once the slide starts and cleared when it ends, so onPause can finish a running
     * transition.
     */
    private var currentAnimation: Animator? = null
    /**
     * Adapter and list now shown. During a slide both switch to the incoming list as soon as the
     * animation starts.
     */
    private var currentAdapter: BaseRowHolderAdapter? = null
    private var currentRecyclerView: RecyclerView? = null
    private lateinit var recyclerView1: RecyclerView
    private lateinit var recyclerView2: RecyclerView
    private var searchView: TextInputLayout? = null
    private var notFoundView: LinearLayout? = null
    private var pbResetSearch: ProgressButton? = null
    /**
     * Tracks whether notFoundView is in the container, so it is never added twice and only removed
     * when present.
     */
    private var isNotFoundViewAdded = false
    private var searchTextWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerPermissions()
        // Casts the host to MainActivity, so this fragment assumes it is hosted there; push data
        // from the launching intent is handed to the view model before categories load.
        vm.navigateByDeepLink((activity as MainActivity).getPushDataFromIntent())
        vm.loadCategories()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeRecyclerViews()
        val showWelcomeDialogFromDebugMenu =
            vm.debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ALWAYS_SHOW_WELCOME_DIALOG)
        // The welcome sheet shows when the debug flag is set, or after a fresh login while
        // changeThemeStyle is false. Clearing isJustNowLoggedIn keeps it from showing again on the
        // next view creation.
        if (showWelcomeDialogFromDebugMenu || (App.get().isJustNowLoggedIn && !vm.changeThemeStyle.value!!)) {
            val welcomeDialog = WelcomeBottomSheetDialog()
            welcomeDialog.show(parentFragmentManager, null)
            App.get().isJustNowLoggedIn = false
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard must not resize this screen while it is visible; onPause restores
        // ADJUST_RESIZE for other screens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Reapplies whatever text is already in the search field, so the filter still holds after
        // returning to the screen.
        searchView?.editText?.text?.toString()?.let { filterList(it) }
    }

    override fun onPause() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Ending a running slide fires its end listener, which removes the outgoing list and
        // resets the animation state before the fragment pauses.
        currentAnimation?.end()
        super.onPause()
    }

    override fun onDestroyView() {
        // The watcher and the not-found view belong to a view hierarchy that is going away;
        // onViewCreated builds fresh lists, and the not-found view is inflated again when needed.
        removeSearchTextWatcher()
        notFoundView = null
        pbResetSearch = null
        isNotFoundViewAdded = false
        super.onDestroyView()
    }

    private fun removeSearchTextWatcher() {
        searchTextWatcher?.let { searchView?.editText?.removeTextChangedListener(it) }
        searchTextWatcher = null
    }

    /**
     * Each call builds a separate adapter, so the two lists never share one and the incoming list
     * can be filled while the outgoing one is still shown.
     */
    private fun createUnifiedAdapter(): BaseRowHolderAdapter {
        val delegates = arrayOf(
            adapterCategoryDelegate(),
            adapterSubcategoryDelegate(),
            adapterSubcategoryCharDelegate(),
            adapterSubcategoryDividerDelegate(),
            adapterPlaceholderSubcategoryDelegate()
        )
        return BaseRowHolderAdapter(*delegates)
    }

    private fun initializeRecyclerViews() {
        recyclerView1 = createRecyclerView(createUnifiedAdapter())
        recyclerView2 = createRecyclerView(createUnifiedAdapter())

        currentRecyclerView = recyclerView1
        currentAdapter = recyclerView1.adapter as BaseRowHolderAdapter
        vb.flRecyclerContainer.addView(recyclerView1)
    }

    private fun createRecyclerView(adapter: BaseRowHolderAdapter): RecyclerView {
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            this.adapter = adapter
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // With 8dp vertical padding and no clipping, rows scroll under the padding instead of
            // being cut off at it.
            clipToPadding = false
            clipChildren = false
            setPadding(0, context.dpToPixSize(8f), 0, context.dpToPixSize(8f))
        }
    }

    override fun initCustomObservers() {
        vm.currentItems.observe(viewLifecycleOwner) { (newItems, direction) ->
            animateListChange(direction, newItems)
        }
        vm.currentTitle.observe(viewLifecycleOwner) { title -> vb.tvSubtitleInfo.text = title }
        vm.newSubcategoryId.observe(viewLifecycleOwner) { newSubcategoryId ->
            if (newSubcategoryId.isNotBlank()) {
                val requestKey = getString(R.string.change_subcategory_new_subcategory_id)
                val bundle = Bundle().apply {
                    putString(
                        getString(R.string.change_subcategory_new_subcategory_id),
                        newSubcategoryId
                    )
                }
                setFragmentResult(requestKey, bundle)
                navigateUp()
            }
        }
        vm.changeThemeStyle.observe(viewLifecycleOwner) { isComfortableEnabled ->
            vb.llInfo.visibility = if (isComfortableEnabled) View.GONE else View.VISIBLE
        }
        vm.searchEnabled.observe(viewLifecycleOwner) { searchEnabled ->
            if (searchEnabled) startSearch()
            else if (!searchEnabled) stopSearch()
        }
        vm.onCategoryLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                vb.cpiChatLoading.visibility = View.VISIBLE
                vb.cpiChatLoading.animate().alpha(1f).setDuration(200).start()
            } else if (!loading) {
                vb.cpiChatLoading.animate().alpha(0f).setDuration(200).start()
                vb.cpiChatLoading.visibility = View.GONE
            }
        }
        vm.hideSoftInput.observe(viewLifecycleOwner){
            vb.root.hideSoftInput()
        }
    }

    private fun startSearch() {
        // Dropping any earlier watcher first keeps a single listener on the field, so each
        // keystroke filters only once.
        removeSearchTextWatcher()
        searchView = activity?.findViewById(R.id.textInputLayoutSearch)
        searchView?.let { et ->
            searchTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val filter = s.toString()
                    filterList(filter)
                }
                override fun afterTextChanged(s: Editable?) {}
            }.also { et.editText?.addTextChangedListener(it) }
        }
        searchView?.editText?.requestFocus()
        // The 150 ms wait gives the focused field time to settle before the keyboard is requested;
        // this runs in the view model's scope on the main thread.
        vm.viewModelScope.launch(Dispatchers.Main) {
            delay(150L)
            searchView?.editText?.showSoftInput()
        }
    }

    private fun stopSearch() {
        removeSearchTextWatcher()
        searchView = null
        // Filtering with an empty string puts back the full current list and removes the not-found
        // view if it was shown.
        filterList("")
        vb.root.hideSoftInput()
    }

    private fun animateListChange(direction: CategoriesViewModel.NavigationDirection, newItems: List<BaseRowHolder>) {
        // Marks a list change as in progress. It is cleared right away for NONE, or in the end
        // listener after a slide.
        vm.changeAnimationState(true)
        if (direction == CategoriesViewModel.NavigationDirection.NONE) {
            currentAdapter?.update(newItems)
            vm.changeAnimationState(false)
            return
        }

        val currentRv = currentRecyclerView ?: return
        // The list not now shown becomes the target, so the two views take turns on each
        // navigation.
        val nextRv = if (currentRv == recyclerView1) recyclerView2 else recyclerView1
        val nextAdapter = nextRv.adapter as BaseRowHolderAdapter
        nextAdapter.update(newItems)

        // Определяем направление анимации
        val screenWidth = currentRv.width.toFloat()
        // For a 1080 px wide list, FORWARD moves the current list from 0 to -1080 while the next
        // comes from 1080 to 0; BACKWARD mirrors this.
        val (currentStart, currentEnd, nextStart, nextEnd) = when (direction) {
            CategoriesViewModel.NavigationDirection.FORWARD -> listOf(0f, -screenWidth, screenWidth, 0f)
            CategoriesViewModel.NavigationDirection.BACKWARD -> listOf(0f, screenWidth, -screenWidth, 0f)
            else -> listOf(0f, 0f, 0f, 0f)
        }

        nextRv.translationX = nextStart
        nextRv.alpha = 0f

        (nextRv.parent as? ViewGroup)?.removeView(nextRv)
        vb.flRecyclerContainer.addView(nextRv)

        val animatorSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(currentRv, "translationX", currentStart, currentEnd),
                ObjectAnimator.ofFloat(currentRv, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(nextRv, "translationX", nextStart, nextEnd),
                ObjectAnimator.ofFloat(nextRv, "alpha", 0f, 1f)
            )
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            // The current references switch at the start, not the end, so filtering during the
            // slide already acts on the incoming list.
            override fun onAnimationStart(animation: Animator) {
                currentAnimation = animatorSet
                currentRecyclerView = nextRv
                currentAdapter = nextAdapter
            }
        })

        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                try {
                    // Only the outgoing list is removed; it stays alive as the spare target for
                    // the next navigation.
                    vb.flRecyclerContainer.removeView(currentRv)
                    vm.changeAnimationState(false)
                    currentAnimation = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        animatorSet.start()
    }

    private fun setNotFoundViewAdded(isAdded: Boolean) {
        // The info block is hidden while the not-found view is shown, and shown again when it is
        // removed.
        isNotFoundViewAdded = isAdded
        vb.llInfo.visibility = if (isAdded) View.GONE else View.VISIBLE
    }

    private fun filterList(filterValue: String = "") {
        if (filterValue.isBlank()){
            // A blank filter first restores the unfiltered list; the filtering below then keeps
            // every row anyway, since every name contains an empty string.
            vm.currentItems.value?.first?.let { currentAdapter?.update(it) }
        }
        // Only SubcategoryRowHolder rows are tested, as lowercase substrings: "tea" keeps a row
        // named "Green Tea". Every other row type yields null and is kept through the elvis
        // fallback. If there is no current list, nothing changes.
        val items = vm.currentItems.value?.first?.filter {
            (it as? SubcategoryRowHolder)?.data?.first?.name?.lowercase()
                ?.contains(filterValue.lowercase()) ?: true
        }  ?: return
        currentAdapter?.update(items)

        if (items.isEmpty()){
            if (isNotFoundViewAdded)
                return
            // The view is inflated once and cached in notFoundView, then reused on later empty
            // results.
            vb.flRecyclerContainer.addView(
                notFoundView ?: LayoutInflater.from(vb.root.context).inflate(
                    R.layout.view_not_found,
                    vb.flRecyclerContainer,
                    false
                ).apply {
                    notFoundView = this as LinearLayout
                    tag = NOT_FOUND_VIEW_TAG
                    pbResetSearch = findViewById(R.id.pbResetSearch)
                    // Clearing the field fires the watcher with empty text, which restores the
                    // full list and removes this view.
                    pbResetSearch!!.setOnClickListener {
                        searchView?.editText?.text?.clear()
                    }
                }
            )
            setNotFoundViewAdded(true)
        } else {
            // When matches come back, the not-found view is removed only if it is currently in the
            // container.
            notFoundView?.let {
                if (!isNotFoundViewAdded)
                    return@let
                vb.flRecyclerContainer.removeView(it)
                setNotFoundViewAdded(false)
            }
        }
    }

    companion object {
        private const val NOT_FOUND_VIEW_TAG = "not_found_view_tag"
    }
}
