/*
 * Drives a picker screen that leads the user from a flat list of categories down a tree of
 * subcategories to a leaf. A leaf then either starts a consultation chat or, when a subcategory id
 * came in the bundle, offers to switch the theme to that leaf. Loaded categories become row
 * holders published through currentItems. A tap on an enabled category fetches its subcategories,
 * builds a SortedForest from their slash-separated paths and shows the roots. Each shown level is
 * pushed on navigationStack, whose size picks titles, toolbar icons and subtitles; back presses
 * pop it, and debouncing, isClickLocked and isAnimationInProgress keep taps from overlapping
 * transitions or loads.
 */
package com.melrovio.ru.features.catalog

import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.domain.iRepositories.entity.SendMessageModel
import com.melrovio.domain.iRepositories.entity.SubCategoryModel
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.domain.interactors.contract.IUserLikeInteractor
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.PermissionFragment
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.catalog.adapter.CategoryRowHolder
import com.melrovio.ru.features.catalog.adapter.ItemPosition
import com.melrovio.ru.features.catalog.adapter.PlaceholderSubcategoryRowHolder
import com.melrovio.ru.features.catalog.adapter.SubcategoryRowHolder
import com.melrovio.ru.utils.DebugMenuManager
import com.melrovio.ru.utils.SingleLiveEvent
import com.melrovio.ru.utils.dataStructure.SortedForest
import com.melrovio.ru.utils.dataStructure.TreeNode
import io.reactivex.Observable
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.util.Stack

/**
 * Built with the application and five interactors. The init block starts the profile query and the
 * notification permission request at construction, before initWithBundle or loadCategories run.
 */
class CategoriesViewModel(
    application: Application,
    val consultantInteractor: IConsultantInteractor,
    val subjectsInteractor: ISubjectsInteractor,
    val chatsInteractor: IChatsInteractor,
    private val userLikeInteractor: IUserLikeInteractor,
    private val profileInteractor: IProfileInteractor
) : BaseViewModel(application) {
    /**
     * Tells the view how the new list arrived: FORWARD when drilling into children or showing
     * placeholders, BACKWARD after a pop, and NONE when the root or a freshly loaded first level
     * replaces the list.
     */
    enum class NavigationDirection { FORWARD, BACKWARD, NONE }

    /**
     * Each emission pairs the rows to render with the direction. The same list instances are kept
     * on navigationStack, so going back re-emits them without rebuilding any row.
     */
    private val _currentItems = MutableLiveData<Pair<List<BaseRowHolder>, NavigationDirection>>()
    private val _currentTitle = MutableLiveData<String>()
    /**
     * Fires once with the chosen leaf id after the user confirms a theme change. It is only set
     * when the screen was opened with a subcategory id.
     */
    private val _newSubcategoryId = SingleLiveEvent<String>()
    /**
     * True when the bundle carried a non-blank subcategory id, which switches the flow to changing
     * an existing theme. It starts as false so isChangingTheme can unwrap it before initWithBundle
     * runs.
     */
    private val _changeThemeStyle = MutableLiveData<Boolean>(false)
    private val _searchEnabled = MutableLiveData<Boolean>(false)
    private val _hideSoftInput = SingleLiveEvent<Void>()
    /**
     * Set to true when the categories request reports loading and to false when doQuery reports
     * its finish.
     */
    private val _onCategoryLoading = SingleLiveEvent<Boolean>()

    val currentItems: LiveData<Pair<List<BaseRowHolder>, NavigationDirection>> = _currentItems
    val currentTitle: LiveData<String> = _currentTitle
    val newSubcategoryId: LiveData<String> = _newSubcategoryId
    val changeThemeStyle: LiveData<Boolean> = _changeThemeStyle
    val searchEnabled: LiveData<Boolean> = _searchEnabled
    val hideSoftInput: LiveData<Void> = _hideSoftInput
    val onCategoryLoading: LiveData<Boolean> = _onCategoryLoading

    /**
     * Stays null until loadCategories succeeds. showRootLevel checks it, so a bottom-bar reselect
     * before loading has no effect.
     */
    private var categoryItems: List<CategoryRowHolder>? = null
    /**
     * Holds one entry per visible level: index 0 is the category list, index 1 the forest roots,
     * and deeper entries the children of clicked nodes. A placeholder list may sit on top while
     * subcategories load.
     */
    internal val navigationStack = Stack<List<BaseRowHolder>>()
    /**
     * Holds the subcategory the screen was opened for, or stays empty when a new consultation is
     * being started. A non-blank value hides the bottom bar and routes leaf taps to the
     * change-theme dialogs.
     */
    private var subcategoryId = ""

    private val isChangingTheme: Boolean
        get() = _changeThemeStyle.value!!

    /**
     * Timestamps for the 500 ms debounce. They are kept apart, so a category tap and a subcategory
     * tap are throttled independently.
     */
    private var lastClickCategoryTime = 0L
    private var lastClickItemTime = 0L
    /**
     * Only the view changes this, through changeAnimationState. While it is true, category and
     * item taps, back presses and showRootLevel all return early.
     */
    private var isAnimationInProgress = false

    private val categoryTitle = "Выберите направление, по которому хотите получить консультацию"

    /**
     * handleCategoryClick reassigns these three for each chosen category. They are read when the
     * first subcategory level is shown or returned to.
     */
    private var firstLevelTitle = "Выберите подходящий вариант"
    private var firstLevelHeader = "Варианты"
    private var subtitleChangingThemeWhenDepthMoreOne = "Выберите подходящий вариант"

    private val themeTitle = "Выберите тему, по которой хотите получить консультацию"

    private val skladTitle = "Выберите группу тем, по которой хотите получить консультацию"
    private val organizationTitle = "Выберите организацию, в которой вы оформлены"

    private val groupSubtitleChangingTheme = "Выберите группу"
    private val organizationSubtitleChangingTheme = "Выберите организацию"

    /**
     * Filled from the profile response, which also copies it into App.get().userType.
     */
    private var state = UserType.NONE
    /**
     * Set on a category tap, and a second category tap is ignored while it stays set. It is
     * cleared after the subtree is handled, on back, on a root reset, or when the unavailable
     * dialog is shown. Subcategory taps never check it.
     */
    internal var isClickLocked = false
    /**
     * Rebuilt on each successful subcategory load; its maxDepth decides whether the first level
     * uses the category-specific header and title. Being lateinit, it must be assigned by
     * loadInitialData before any read.
     */
    internal lateinit var forest: SortedForest<SubCategoryModel>
    /**
     * Stores the id of the most recent load request. A response for an older id still rebuilds
     * forest but does not replace the shown list.
     */
    private var loadingCategoryId: String = ""

    init {
        getInfoUser()
        checkNotificationPermission()
    }

    /**
     * Reads the subcategory id, derives change-theme mode from it and sets the first toolbar.
     * loadCategories reads isChangingTheme when its response arrives, so the mode must already be
     * set by then.
     */
    override fun initWithBundle(value: Bundle) {
        subcategoryId = value.getString(KeyBundle.SUBCATEGORY_ID.name, "")
        // For example, a SUBCATEGORY_ID of "" or "  " keeps normal mode, while any non-blank id
        // turns change-theme mode on.
        _changeThemeStyle.value = subcategoryId.isNotBlank()
        configureToolbar(
            title = if (isChangingTheme) "Смена темы обращения" else "Тема",
            subtitle = if (isChangingTheme) "Выберите направление" else null,
            hasNavigationIcon = false,
            hideSearch = true,
        )
    }

    /**
     * Ignored during a transition. Otherwise one level is popped, and only at the root, with a
     * stack size of 0 or 1, does the default back handling run.
     */
    override fun handleOnBackPressed() {
        if (isAnimationInProgress) return
        if (!onBackPressed()) {
            super.handleOnBackPressed()
        }
    }

    /**
     * The bottom bar is hidden in change-theme mode. Reselecting its tab resets the screen to the
     * category list through showRootLevel.
     */
    override fun onResume() {
        stateBottomBar.value =
            NavigationBuilder
                .newBuilder()
                .isShown(subcategoryId.isBlank())
                .setReselectedListener { showRootLevel() }
                .build()
        checkUpdate {}
    }

    /**
     * On pause the bar is forced visible, and the published state no longer carries the reselect
     * listener.
     */
    override fun onPause() {
        stateBottomBar.value =
            NavigationBuilder
                .newBuilder()
                .isShown(true)
                .build()
    }

    /**
     * Builds and publishes the toolbar state. In change-theme mode the title is replaced with a
     * fixed text and the subtitle comes from getSubtitleChangingTheme, so the caller's title and
     * subtitle only count in normal mode. Callers push to navigationStack first, so the size
     * checks see the new level.
     */
    private fun configureToolbar(
        title: String,
        subtitle: String? = null,
        hasNavigationIcon: Boolean = true,
        hasLogoutButton: Boolean = false,
        hideSearch: Boolean = false,
    ) {
        val toolbarBuilder =
            ToolbarBuilder
                .newBuilder()
                .isShown(true)
                .setTitle(if (isChangingTheme) "Смена темы обращения" else title)
                .hasNavigationIcon(if (isChangingTheme && navigationStack.size == 1) false else hasNavigationIcon)

        // The exit cross appears only for the root callers that pass hasLogoutButton while in
        // change-theme mode. In that case subcategoryId is non-blank, so the argument passed is
        // true.
        if (hasLogoutButton && isChangingTheme) {
            toolbarBuilder.hasExitCross(subcategoryId.isNotBlank())
        }

        toolbarBuilder.hasShadow(false).setRoundedCorners(true)

        // Picks the icon slot: logout at the root in normal mode, and search on other levels
        // unless hideSearch is set. There is no icon at the root in change-theme mode, nor when
        // hideSearch is true.
        if (hasLogoutButton && !isChangingTheme) {
            toolbarBuilder.setCustomIcon(
                ToolbarBuilder.CustomIcon(
                    R.drawable.ic_logout,
                    R.color.icon_neutral_default,
                ) { askAndLogout() },
            )
        } else {
            if (!hasLogoutButton && !hideSearch) {
                toolbarBuilder.setCustomIcon(
                    ToolbarBuilder.CustomIcon(
                        R.drawable.ic_search,
                        R.color.icon_link_primary_default,
                        { showSearchInToolbar(toolbarBuilder) },
                    ),
                )
            }
        }

        if (isChangingTheme) {
            toolbarBuilder.setSubtitle(getSubtitleChangingTheme())
        } else {
            subtitle?.let { toolbarBuilder.setSubtitle(it) }
        }

        // The debug menu is shown only at the root in normal mode. Every toolbar rebuild also sets
        // searchEnabled to false, so any navigation closes an open search field.
        stateToolbar.value = toolbarBuilder.hasDebugMenu(!isChangingTheme && navigationStack.size == 1).build()
        _searchEnabled.value = (false)
    }

    /**
     * Swaps in a search toolbar with an empty title and a cross icon. The builder passed in
     * belongs to the previous toolbar, so tapping the cross rebuilds that toolbar and disables
     * search.
     */
    private fun showSearchInToolbar(toolbarBuilder: ToolbarBuilder.Builder) {
        stateToolbar.value =
            ToolbarBuilder
                .newBuilder()
                .isShown(true)
                .hasShadow(false)
                .setTitle("")
                .setSubtitle("")
                .setCustomIcon(
                    ToolbarBuilder.CustomIcon(
                        R.drawable.ic_cross_big,
                        R.color.button_primary_default,
                        {
                            _searchEnabled.value = (false)
                            stateToolbar.value = toolbarBuilder.build()
                        },
                    ),
                ).setRoundedCorners(true)
                .setCustomView(R.layout.view_search)
                .build()
        _searchEnabled.value = (true)
    }

    /**
     * Runs without a progress indicator and reports errors as a snackbar.
     */
    private fun getInfoUser() {
        doQuery(
            profileInteractor.getInfoUser(),
            ExceptionStrategy.ErrorSnackBar,
            isRequestProgress = false,
            resultSuccess = {
                App.get().userType = it.state
                state = it.state
            },
        )
    }

    /**
     * The notification permission is requested at runtime only on API 33 and above. If it is
     * denied, a snackbar with the permission's denied text is shown.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            stateBase.value =
                StateBase.RequestPermissions(
                    object : PermissionFragment.RequestPermissions() {
                        override fun failGetPermissions(listPermissionType: List<PermissionFragment.PermissionType>) {
                            stateBase.value =
                                StateBase.ShowSnackError(PermissionFragment.PermissionType.POST_NOTIFICATIONS.textDenied)
                        }
                    },
                    listOf(PermissionFragment.PermissionType.POST_NOTIFICATIONS),
                )
        }
    }

    /**
     * Called by the view. Each category becomes a row holder that knows its place in the list, and
     * disabled ones are dropped in change-theme mode. The root level is then shown.
     */
    fun loadCategories() {
        doQuery(
            subjectsInteractor.getAllCategories(),
            ExceptionStrategy.ErrorScreen,
            isRequestProgress = true,
            resultSuccess = { (categories, _) ->
                val categoryHolders =
                    categories.mapIndexed { index, category ->
                        val position =
                            when {
                                categories.size == 1 -> ItemPosition.SOLO
                                index == 0 -> ItemPosition.TOP
                                index == categories.lastIndex -> ItemPosition.BOTTOM
                                else -> ItemPosition.MIDDLE
                            }
                        // In normal mode disabled categories stay visible, and tapping one shows
                        // the unavailable dialog instead of loading anything.
                        if (isChangingTheme && !category.isEnabled) {
                            null
                        } else {
                            CategoryRowHolder(category, position, isChangingTheme) {
                                handleCategoryClick(category)
                            }
                        }
                    }
                categoryItems = categoryHolders.filterNotNull()
                showRootLevel()
            },
            onLoading = {
                _onCategoryLoading.value = true
            },
            onFinish = {
                _onCategoryLoading.value = false
            },
        )
    }

    private fun showRootLevel() {
        // Does nothing until the categories have loaded or while a transition runs; otherwise it
        // resets the stack to the root level and releases the click lock.
        if (categoryItems != null && !isAnimationInProgress) {
            _currentItems.value =
                Pair(
                    categoryItems!!,
                    NavigationDirection.NONE,
                )
            _currentTitle.value = categoryTitle
            navigationStack.clear()
            isClickLocked = false
            // After the clear, this push makes the size exactly 1, which configureToolbar reads
            // for the back arrow, debug menu and logout. The hasNavigationIcon argument is
            // evaluated after the push, so it is false here.
            navigationStack.push(categoryItems)
            configureToolbar(
                "Направление",
                null,
                hasNavigationIcon = isChangingTheme && navigationStack.size != 1,
                hasLogoutButton = true,
                hideSearch = false,
            )
        }
    }

    /**
     * Debounced to 500 ms and blocked while locked or animating. It sets the first-level texts for
     * the chosen category, then either loads its subcategories or shows the unavailable dialog and
     * unlocks.
     */
    internal fun handleCategoryClick(category: CategoryModel) {
        val currentTime = System.currentTimeMillis()
        if (isClickLocked) return
        // For example, taps at 1000 ms and 1300 ms: the second fails the debounce because 300 <
        // 500, while one at 1600 ms would pass. The timestamp is stored only once all checks pass.
        if (currentTime - lastClickCategoryTime < 500) return
        if (isAnimationInProgress) return

        isClickLocked = true
        lastClickCategoryTime = System.currentTimeMillis()

        this@CategoriesViewModel.let {
            // One hard-coded category id selects the group texts; every other category gets the
            // organization texts.
            if (category.id == "6479173f17e8a8ea8c532e05") {
                firstLevelTitle = skladTitle
                firstLevelHeader = "Группа"
                subtitleChangingThemeWhenDepthMoreOne = groupSubtitleChangingTheme
            } else {
                firstLevelTitle = organizationTitle
                firstLevelHeader = "Организация"
                subtitleChangingThemeWhenDepthMoreOne = organizationSubtitleChangingTheme
            }
        }
        if (category.isEnabled) {
            loadInitialData(category.id)
        } else {
            isClickLocked = false
            stateBase.value =
                StateBase.ShowAlertDialog(
                    AlertDialogBuilder
                        .newBuilder()
                        .setTitle("Направление\nнедоступно")
                        .setMessage("Мы планируем запустить поддержку\nпо данному направлению в скором времени")
                        .setPositiveButtonText("Oк")
                        .build(),
                )
        }
    }

    /**
     * Turns tree nodes into rows, publishes them, pushes them on the stack and then configures the
     * toolbar for the new depth. parentName becomes the subtitle only at the third level and
     * deeper.
     */
    private fun showSubcategories(
        nodes: List<TreeNode<SubCategoryModel>>,
        direction: NavigationDirection,
        parentName: String = "",
    ) {
        val items =
            nodes.mapIndexed { index, node ->
                val data = node.data ?: SubCategoryModel(node.id, node.value, false, "", false, "", false, false, "", null, null)
                val item = Pair(data, "")
                val clickListener = { handleItemClick(node) }
                when {
                    nodes.size == 1 -> SubcategoryRowHolder(item, ItemPosition.SOLO) { clickListener() }
                    index == 0 -> SubcategoryRowHolder(item, ItemPosition.TOP) { clickListener() }
                    index == nodes.size - 1 -> SubcategoryRowHolder(item, ItemPosition.BOTTOM) { clickListener() }
                    else -> SubcategoryRowHolder(item, ItemPosition.MIDDLE) { clickListener() }
                }
            }
        val mutableItems = items.toMutableList()

        _currentItems.value = Pair(mutableItems, direction)

        // This check runs before the push, so size 1 means the roots are being shown. For example,
        // roots with maxDepth 2 get firstLevelTitle, while children shown at size 2 get
        // themeTitle.
        _currentTitle.value =
            if (navigationStack.size == 1 && forest.maxDepth > 1) {
                firstLevelTitle
            } else {
                themeTitle
            }

        navigationStack.push(mutableItems)
        configureToolbar(
            if (navigationStack.size == 2 && forest.maxDepth > 1) firstLevelHeader else "Тема",
            if (navigationStack.size > 2) parentName else null,
            hasNavigationIcon = true,
            hideSearch = false,
        )
    }

    /**
     * Shown while subcategories load: seven skeleton rows pushed as a real level, so back during
     * loading pops them. loadInitialData replaces them only if they are still on top.
     */
    private fun showSubcategoryPlaceholders() {
        val placeholderCount = 7
        val placeholders =
            List(placeholderCount) { index ->
                val position =
                    when (index) {
                        0 -> ItemPosition.TOP
                        placeholderCount - 1 -> ItemPosition.BOTTOM
                        else -> ItemPosition.MIDDLE
                    }
                PlaceholderSubcategoryRowHolder(position)
            }
        _currentItems.value = Pair(placeholders, NavigationDirection.FORWARD)
        _currentTitle.value = "..."
        navigationStack.push(placeholders)
    }

    /**
     * Has its own 500 ms debounce and never checks isClickLocked. A node without children is
     * treated as a leaf and its data is passed on; otherwise its children are shown one level
     * deeper, with the node's value as parentName.
     */
    private fun handleItemClick(node: TreeNode<SubCategoryModel>) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickItemTime < 500) return
        if (isAnimationInProgress) return

        lastClickItemTime = System.currentTimeMillis()
        if (node.children.isEmpty()) {
            navigateToLeafNode(node.data!!)
        } else {
            showSubcategories(node.children, NavigationDirection.FORWARD, node.value)
        }
    }

    /**
     * Gives the change-theme subtitle for each stack depth: 0 shows loading dots, 1 the category
     * list, 2 the roots (with the group or organization text when the forest is deeper than one
     * level), 3 themes, and anything deeper an empty string.
     */
    private fun getSubtitleChangingTheme(): String =
        when {
            navigationStack.size == 0 -> "..."
            navigationStack.size == 1 -> "Выберите направление"
            navigationStack.size == 2 ->
                if (forest.maxDepth > 1) {
                    subtitleChangingThemeWhenDepthMoreOne
                } else {
                    "Выберите тему"
                }

            navigationStack.size == 3 -> "Выберите тему"
            else -> ""
        }

    /**
     * Returns false at the root, so the caller falls back to the default back handling. Otherwise
     * it pops the current level and re-emits the one below unchanged, and the remaining size picks
     * the title and toolbar.
     */
    private fun onBackPressed(): Boolean {
        if (navigationStack.size <= 1) return false

        isClickLocked = false
        navigationStack.pop()
        val previousItems = navigationStack.peek()
        _currentItems.value = Pair(previousItems, NavigationDirection.BACKWARD)

        when (navigationStack.size) {
            1 -> {
                _currentTitle.value = categoryTitle
                configureToolbar(
                    "Направление",
                    null,
                    hasNavigationIcon = isChangingTheme && navigationStack.size != 1,
                    hasLogoutButton = true,
                )
            }

            2 -> {
                _currentTitle.value = firstLevelTitle
                configureToolbar(firstLevelHeader, null, hasNavigationIcon = true)
            }

            else -> {
                _currentTitle.value = themeTitle
                // Takes the name from the first row of the level beneath the one now shown. If
                // that row is not a SubcategoryRowHolder the name is null and no subtitle is set.
                val title = (navigationStack[navigationStack.size - 2].firstOrNull() as? SubcategoryRowHolder)?.data?.first?.name
                configureToolbar("Тема", title, hasNavigationIcon = true)
            }
        }
        return true
    }

    /**
     * Records the requested id and shows placeholders through onLoading. On success the forest is
     * built inside viewModelScope; an empty response or an error shows the empty-list overlap
     * instead.
     */
    private fun loadInitialData(categoryId: String) {
        loadingCategoryId = categoryId
        doQuery(
            subjectsInteractor.getSubCategoriesByCategoryId(categoryId),
            ExceptionStrategy.ErrorSnackBar,
            isRequestProgress = false,
            resultSuccess = { subCategoriesList ->
                if (subCategoriesList.isEmpty()) {
                    overlapViewState.value = OverlapViewData(OverlapView.Type.BASE_EMPTY_LIST)
                } else {
                    viewModelScope
                        .launch {
                            forest = buildForestFromSubCategories(subCategoriesList)
                            val currentItems = navigationStack.peek()
                            // Replaces the list only while placeholders are still on top and no
                            // newer id was requested. If the user already went back, forest is
                            // rebuilt but nothing new is shown.
                            if (currentItems.first() is PlaceholderSubcategoryRowHolder && loadingCategoryId == categoryId) {
                                navigationStack.pop()
                                showSubcategories(forest.getRoots(), NavigationDirection.NONE)
                            }
                            // The click lock set in handleCategoryClick is released only once the
                            // subtree has been handled; if the response is empty or fails, the
                            // lock stays set until onBackPressed or showRootLevel clears it.
                            isClickLocked = false
                        }
                }
            },
            resultError = { e, strategy ->
                handlerError(e, strategy)
                overlapViewState.value = OverlapViewData(OverlapView.Type.BASE_EMPTY_LIST)
            },
            onLoading = { showSubcategoryPlaceholders() },
        )
    }

    private fun navigateToLeafNode(subCategory: SubCategoryModel) {
        toChatFragmentOrChangeSubcategory(subCategory)
    }

    /**
     * Splits each path on '/' and drops empty parts, turning every prefix into a synthetic node;
     * the item is then attached under its full path, or becomes a root if the path is empty. For
     * example, "/a/b" creates root "/a", then "/a/b" under it, then the item's id under "/a/b". A
     * later item with path "a" reuses "/a".
     */
    internal fun buildForestFromSubCategories(subCategories: List<SubCategoryModel>): SortedForest<SubCategoryModel> {
        val forest = SortedForest<SubCategoryModel>()
        subCategories.forEach { category ->
            val pathParts = category.path.split("/").filter { it.isNotEmpty() }
            if (pathParts.isEmpty()) {
                forest.addRoot(category.id, category.name, category)
            } else {
                var currentParentId = ""
                pathParts.forEachIndexed { index, part ->
                    val currentNodeId = "$currentParentId/$part"
                    val existingNode = forest.getNode(currentNodeId)
                    if (existingNode == null) {
                        if (index == 0) {
                            forest.addRoot(currentNodeId, part)
                        } else {
                            forest.addNode(currentParentId, currentNodeId, part)
                        }
                    }
                    currentParentId = currentNodeId
                }
                forest.addNode(currentParentId, category.id, category.name, category)
            }
        }
        return forest
    }

    /**
     * Without a subcategory id, the leaf starts a chat. Otherwise, picking the current subcategory
     * shows a refusal dialog, and picking another one asks for confirmation before emitting its
     * id.
     */
    private fun toChatFragmentOrChangeSubcategory(model: SubCategoryModel) {
        if (subcategoryId.isBlank()) {
            toConsultantOrUnassignedChatFragment(model)
        } else {
            if (model.id == subcategoryId) {
                stateBase.value =
                    StateBase.ShowAlertDialog(
                        AlertDialogBuilder
                            .newBuilder()
                            .setTitle("Нельзя сменить тему")
                            .setMessage("Тема не может быть изменена на текущую")
                            .setPositiveButtonText("Ок")
                            .build(),
                    )
            } else {
                stateBase.value =
                    StateBase.ShowAlertDialog(
                        AlertDialogBuilder
                            .newBuilder()
                            .setTitle("Сменить тему?")
                            .setMessage("Вы действительно хотите сменить тему обращения?")
                            .setPositiveButtonText("Да")
                            .setNegativeButtonText("Нет")
                            .setPositiveButtonClickListener { _newSubcategoryId.value = model.id }
                            .build(),
                    )
            }
        }
    }

    /**
     * Checks first for an existing dialog. If one exists it shows an alert and emits a transition
     * with a null screen, which resultSuccess skips; otherwise a debug flag chooses between the
     * consultant list path and the direct unassigned chat.
     */
    private fun toConsultantOrUnassignedChatFragment(model: SubCategoryModel) {
        doQuery(
            chatsInteractor
                .checkDialogExist(true, true, null, model.id)
                .flatMap {
                    if (it) {
                        // postValue is used here because this lambda runs inside the Rx chain, and
                        // postValue, unlike setValue, may be called from any thread.
                        stateBase.postValue(
                            StateBase.ShowAlertDialog(
                                AlertDialogBuilder
                                    .newBuilder()
                                    .setTitle("Невозможно начать диалог")
                                    .setMessage("У вас уже есть активный диалог по данной теме. Дождитесь завершения диалога")
                                    .setPositiveButtonText("Ок")
                                    .setPositiveButtonClickListener {}
                                    .build(),
                            ),
                        )
                        Observable.just(ScreenTransitionNew(null))
                    } else {
                        if (debugMenuManager.getFlag(DebugMenuManager.DebugOptions.ENABLE_OPERATOR_LIST)) {
                            openOperatorList(model)
                        } else {
                            openUnassignedDialog(model)
                        }
                    }
                },
            ExceptionStrategy.ErrorSnackBar,
            isRequestProgress = true,
            resultSuccess = {
                it?.let { transition ->
                    if (transition.screenId != null) navigateTo(transition)
                }
            },
            resultError = { e, strategy ->
                if (e is HttpException) {
                    // An error body containing the dialog-exists marker gets its own alert. All
                    // other HTTP and non-HTTP errors go to handlerError with the given strategy.
                    val errJson = e.response()?.errorBody()?.string()
                    if (errJson?.contains("dialog_with_consultant_already_exists") == true) {
                        stateBase.value =
                            StateBase.ShowAlertDialog(
                                AlertDialogBuilder
                                    .newBuilder()
                                    .setTitle("Невозможно начать диалог")
                                    .setMessage("У вас уже есть открытый диалог c \"Поддержка WB\". Дождитесь закрытия активного диалога")
                                    .setPositiveButtonText("Ок")
                                    .setPositiveButtonClickListener {}
                                    .setOnDismissListener {}
                                    .build(),
                            )
                    } else {
                        handlerError(e, strategy)
                    }
                } else {
                    handlerError(e, strategy)
                }
            },
        )
    }

    /**
     * An empty consultant list falls back to the unassigned dialog; otherwise it navigates to the
     * consultant list carrying the model.
     */
    private fun openOperatorList(model: SubCategoryModel): Observable<ScreenTransitionNew?> =
        consultantInteractor.getConsultants(model.id).flatMap {
            if (it.isEmpty()) {
                openUnassignedDialog(model)
            } else {
                Observable.just(
                    ScreenTransitionNew(
                        R.id.ToConsultantsFragment,
                        listOf(CustomBundle(KeyBundle.SUBCATEGORY_MODEL, model)),
                    ),
                )
            }
        }

    /**
     * Sends an empty initial unassigned message for the subcategory first. Only then does it check
     * authorization, routing to the unassigned chat if the user is authorized and to the auth
     * screen if not.
     */
    private fun openUnassignedDialog(model: SubCategoryModel): Observable<ScreenTransitionNew?> =
        chatsInteractor.sendUnassignedMessage(SendMessageModel("", true, model.id)).flatMap {
            profileInteractor.isUserAuthorized().flatMap {
                if (it) {
                    Observable.just(
                        ScreenTransitionNew(
                            R.id.ToUnassignedChat,
                            listOf(
                                CustomBundle(KeyBundle.USER_ID, 0),
                                CustomBundle(KeyBundle.USER_NAME, "Поддержка WB"),
                                CustomBundle(KeyBundle.IS_UNASSIGNED_CHAT, true),
                                CustomBundle(KeyBundle.SUBCATEGORY_ID, model.id),
                            ),
                        ),
                    )
                } else {
                    Observable.just(ScreenTransitionNew(R.id.ToAuth))
                }
            }
        }

    /**
     * Logout runs only after the user confirms in the dialog.
     */
    private fun askAndLogout() {
        stateBase.value =
            StateBase.ShowAlertDialog(
                AlertDialogBuilder
                    .newBuilder()
                    .setTitle("Выйти?")
                    .setMessage("Подтвердите выход из приложения")
                    .setPositiveButtonText("Выйти")
                    .setPositiveButtonClickListener { logout() }
                    .setNegativeButtonText("Отмена")
                    .build(),
            )
    }

    /**
     * Entry point for push data: a non-blank subcategoryId is passed to loadInitialData as the id
     * to load, bypassing the debounce, the lock and the first-level text setup. A null map or a
     * missing or blank key does nothing.
     */
    fun navigateByDeepLink(pushData: Map<String, String>?) {
        pushData?.get("subcategoryId")?.let {
            if (it.isNotBlank())loadInitialData(it)
        }
    }

    /**
     * The view calls this with true when a list transition starts and with false when it ends.
     * Until false arrives, taps, back presses and root resets stay blocked.
     */
    fun changeAnimationState(inProgress: Boolean) {
        isAnimationInProgress = inProgress
    }
}
