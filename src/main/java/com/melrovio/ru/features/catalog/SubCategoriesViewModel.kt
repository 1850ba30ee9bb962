/*
 * Shows the subcategories of one category as an alphabetical list that can be filtered, and opens
 * the consultants screen for a tapped subcategory unless the user already has an active dialog on
 * it. loadInitialData fills listSubCategories, first from an optional preloaded list and then from
 * subjectsInteractor, and each of its outcomes ends in updateAdapter. updateAdapter rebuilds the
 * rows from the stored list and the current filter, then publishes them through items and
 * setLimitSpanSingle. filterSubcategory changes only the filter and reuses the stored list, so it
 * has nothing to show until a load has filled that list.
 */
package com.melrovio.ru.features.catalog

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.domain.iRepositories.entity.SubCategoryModel
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.domain.interactors.contract.IUserLikeInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.catalog.adapter.ItemSubcategoryBottomHolder
import com.melrovio.ru.features.catalog.adapter.ItemSubcategoryCharHolder
import com.melrovio.ru.features.catalog.adapter.ItemSubcategoryDivider
import com.melrovio.ru.features.catalog.adapter.ItemSubcategoryMiddleHolder
import com.melrovio.ru.features.catalog.adapter.ItemSubcategorySoloHolder
import com.melrovio.ru.features.catalog.adapter.ItemSubcategoryTopHolder
import com.melrovio.ru.utils.getString

class SubCategoriesViewModel(
    application: Application,
    val consultantInteractor: IConsultantInteractor,
    val subjectsInteractor: ISubjectsInteractor,
    val chatsInteractor: IChatsInteractor,
    private val userLikeInteractor: IUserLikeInteractor
) : BaseViewModel(application) {

    //////////////////////////////////////
    // OUT
    //////////////////////////////////////
    val setLimitSpanSingle: LiveData<Int> get() = _setLimitSpanSingle
    /**
     * Receives the total number of rows built, with letter headers and dividers counted, not just
     * subcategories.
     */
    private val _setLimitSpanSingle = MutableLiveData<Int>()

    val items: LiveData<List<BaseRowHolder>> get() = _items
    private val _items = MutableLiveData<List<BaseRowHolder>>()

    //////////////////////////////////////
    // DATA
    //////////////////////////////////////
    private var listSubCategories: List<SubCategoryModel> = listOf()
    /**
     * A null or blank value means no filtering. The value is kept across reloads, so a later load
     * is filtered the same way.
     */
    private var _filter: String? = null

    override fun initWithBundle(value: Bundle) {
        // The bundle must hold a CategoryModel under this key, or the !! throws.
        val categoryData = value.getParcelable<CategoryModel>(getString(R.string.sub_category_category_data))!!

        stateToolbar.value = ToolbarBuilder.newBuilder()
            .isShown(true)
            .setTitle("Выберите тему обращения")
            .hasNavigationIcon(true)
            .hasShadow(false)
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()
    }

    /**
     * The list is rebuilt from the subcategories already loaded, and nothing is fetched again.
     */
    fun filterSubcategory(filter: String) {
        this._filter = filter
        updateAdapter(false)
    }

    private fun updateAdapter(hasConsultantQuery: Boolean) {
        // An empty source list shows the empty overlay instead of rows. A filter that matches
        // nothing still takes this branch and publishes an empty list with a count of 0.
        if (listSubCategories.isNotEmpty()) {
            val list = ArrayList<BaseRowHolder>()
            val listSubCats = if (!_filter.isNullOrBlank()) {
                // The match is a case-insensitive substring test, so the filter "ПСИ" matches
                // "Психология".
                listSubCategories.filter { it.name.lowercase().contains(_filter!!.lowercase()) }
            } else {
                listSubCategories
            }

            // Items are grouped by their first character exactly as typed, so names starting with
            // "а" and "А" form separate groups.
            val alpha = HashMap<String, ArrayList<SubCategoryModel>>()
            // Blank names are skipped, which keeps the name[0] read below from failing on an empty
            // string.
            for (obj in listSubCats.filter { it.name.isNullOrBlank() == false }) {
                val char = obj.name[0].toString()
                if (!alpha.containsKey(char)) {
                    alpha[char] = arrayListOf()
                }
                alpha[char]?.add(obj)
            }

            // Groups are ordered by plain String comparison, meaning by character code, not by
            // locale rules.
            for (char in alpha.keys.sortedBy { key -> key }) {
                alpha[char]?.let {
                    if (it.size > 1) {
                        it.sortBy { it.name }
                    }

                    list.add(ItemSubcategoryCharHolder(char))
                    // With n items, a group gives: a header; for n=1, a solo row; for n=2, top,
                    // divider, bottom; for n≥3, top, divider, n−2 middle rows each followed by a
                    // divider, then bottom. For example, n=4 gives 8 rows. Case 0 never occurs,
                    // because a group is created only when its first item is added.
                    when (it.size) {
                        0 -> {
                        }
                        1 -> {
                            list.add(ItemSubcategorySoloHolder(Pair(it[0], "")) { toConsultantFragment(it[0]) })
                        }
                        2 -> {
                            list.add(ItemSubcategoryTopHolder(Pair(it[0], "")) { toConsultantFragment(it[0]) })
                            list.add(ItemSubcategoryDivider())
                            list.add(ItemSubcategoryBottomHolder(Pair(it[1], "")) { toConsultantFragment(it[1]) })
                        }
                        else -> {
                            list.add(ItemSubcategoryTopHolder(Pair(it[0], "")) { toConsultantFragment(it[0]) })
                            list.add(ItemSubcategoryDivider())

                            // This loop covers indices 1 through size−2, since the first and last
                            // items use the top and bottom holders.
                            for (i in 1 until it.size - 1) {
                                list.add(ItemSubcategoryMiddleHolder(Pair(it[i], "")) { toConsultantFragment(it[i]) })
                                list.add(ItemSubcategoryDivider())
                            }
                            list.add(ItemSubcategoryBottomHolder(Pair(it.last(), "")) { toConsultantFragment(it.last()) })
                        }
                    }
                }
            }

            _setLimitSpanSingle.value = list.size
            _items.value = list
        } else {
            overlapViewState.value = OverlapViewData(OverlapView.Type.BASE_EMPTY_LIST)
        }
    }

    private fun toConsultantFragment(subCategory: SubCategoryModel) {
        // When the interactor reports an existing dialog for this subcategory, an alert is shown
        // and navigation is skipped. Otherwise the subcategory is passed to the consultants screen
        // in the bundle.
        doQuery(
            chatsInteractor.checkDialogExist(true, true, subcategoryId = subCategory.id),
            ExceptionStrategy.ErrorSnackBar,
            true,
            resultSuccess = {
                if(it) {
                    stateBase.value = StateBase.ShowAlertDialog(AlertDialogBuilder.newBuilder()
                            .setTitle("Невозможно начать диалог")
                            .setMessage("У вас уже есть активный диалог по данной теме. Дождитесь завершения диалога")
                            .setPositiveButtonText("Ок")
                            .setPositiveButtonClickListener {  }
                            .build())
                } else {
                    navigateTo(
                        R.id.ToConsultantsFragment,
                        bundleOf(getString(R.string.consultants_subcategory_data) to subCategory)
                    )
                }
            })
    }

    //////////////////////////////////////
    // LOAD
    //////////////////////////////////////
    fun loadInitialData(categoryId: String, preloadedList: List<SubCategoryModel>?) {
        // The preloaded list is shown at once and stays on screen until the fetched list replaces
        // it.
        if (preloadedList != null) {
            listSubCategories = preloadedList
            updateAdapter(false)
        }

        // doOnNext stores the fetched list before resultSuccess rebuilds the rows. On error, the
        // rows are rebuilt from whatever list is already held, either the preloaded one or an
        // empty one. onFinish then rebuilds once more, so one load can rebuild the rows more than
        // once.
        doQuery(
            subjectsInteractor.getSubCategoriesByCategoryId(categoryId).doOnNext { listSubCategories = it },
            ExceptionStrategy.ErrorSnackBar,
            false,
            resultSuccess = {
                updateAdapter(false)
            },
            resultError = { throwable, strategy ->
                handlerError(throwable, strategy)
                updateAdapter(false)
            },
            onFinish = {
                updateAdapter(preloadedList == null)
            })
    }

    //////////////////////////////////////
    // NAVIGATION
    //////////////////////////////////////
    private fun toProfileConsultant(consultant: ConsultantModel) {
        // The consultant's id and full name are passed under string-resource keys that the profile
        // screen reads.
        val args = bundleOf(
            getString(R.string.profile_consultant_id) to consultant.id,
            getString(R.string.profile_consultant_name) to consultant.fullName
        )
        navigateTo(R.id.ToProfileConsultantFragment, args)
    }
}
