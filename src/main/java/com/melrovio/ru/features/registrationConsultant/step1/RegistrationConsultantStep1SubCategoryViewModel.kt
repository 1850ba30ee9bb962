/*
 * Turns a category and its subcategories, passed in the navigation bundle, into tappable list rows
 * for the consultant registration step. initWithBundle reads the bundle and stores the ids of
 * subcategories already added. It then builds the rows through initUI, sets a toolbar titled with
 * the category name and a navigation icon, and hides the bottom bar. Tapping a row either shows an
 * error that the subcategory is already added or opens subject creation with a new, prefilled
 * subject.
 */
package com.melrovio.ru.features.registrationConsultant.step1

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.SubCategoryModel
import com.melrovio.domain.iRepositories.entity.SubjectState
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseTextArrow1Holder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.utils.getString

@OptIn(ExperimentalStdlibApi::class)
class RegistrationConsultantStep1SubCategoryViewModel(application: Application) :
    BaseViewModel(application) {

    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>>
        get() = _items

    /**
     * Ids of subcategories already added. The click handlers read this list when a row is tapped,
     * not when the rows are built.
     */
    private var listSubCategoryIds: List<String> = listOf()

    override fun initWithBundle(value: Bundle) {
        // Every bundle entry read here is required, because each non-null assertion throws if its
        // key is missing.
        val modelCategory: CategoryModel =
            value.getParcelable(getString(R.string.sub_category_category_data))!!

        listSubCategoryIds = value.getStringArrayList(
            getString(R.string.added_sub_category_ids)
        )!!

        val modelListSubCategory: ArrayList<SubCategoryModel> =
            value.getParcelableArrayList(getString(R.string.sub_category_data))!!

        initUI(modelCategory, modelListSubCategory)

        stateToolbar.value = ToolbarBuilder.newBuilder()
            .setTitle(modelCategory.name)
            .hasNavigationIcon(true)
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(false)
            .build()
    }

    /**
     * Adds one text-arrow row and then a divider for each subcategory, so three subcategories give
     * six rows, ending with a divider. An empty list publishes an empty row list.
     */
    private fun initUI(modelCategory: CategoryModel, modelListSubCategory: ArrayList<SubCategoryModel>) {
        val rows = mutableListOf<BaseRowHolder>()

        modelListSubCategory.forEach { subCategory ->
            rows += BaseTextArrow1Holder(
                subCategory.name,
            ) {
                // The duplicate check matches by subcategory id, not by name.
                if (listSubCategoryIds.contains(subCategory.id)) {
                    showSnackError("Данная тематика уже добавлена в ваш список")
                } else {
                    // Passes a new subject built from the chosen category and subcategory, marks
                    // the screen as creating, and names the destination to open on success.
                    navigateTo(
                        R.id.ToCreateSubjectFragment,
                        bundleOf(
                            getString(R.string.info_subject_data_sub_category) to ConsultantSubjectModel(
                                "",
                                SubjectState.ACTIVE,
                                0,
                                "Бесплатно",
                                modelCategory,
                                subCategory,
                                listOf()
                            ),
                            getString(R.string.info_subject_is_create) to true,
                            getString(R.string.info_subject_navigate_success_action) to R.id.ToSubjectInitialListFragment
                        )
                    )
                }
            }
            rows += BaseDividerHolder()
        }

        _items.value = rows
    }

}
