/*
 * Turns category and subcategory data from the subjects interactor into clickable list rows.
 * initWithBundle must run first: it stores the already added subcategory ids, starts the query and
 * sets the toolbar and bottom bar state. On success initUI builds the rows, and a click on a
 * category row navigates to the subcategory screen with that category's data and the stored ids.
 */
package com.melrovio.ru.features.registrationConsultant.step1

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.domain.iRepositories.entity.SubCategoryModel
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseTextArrow1Holder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.utils.getString

class RegistrationConsultantStep1CategoryViewModel(
  application: Application,
  val subjectsInteractor: ISubjectsInteractor
): BaseViewModel(application) {
  /**
   * Строки списка категорий
   */
  private val _items: MutableLiveData<List<BaseRowHolder>> = MutableLiveData()
  val items: LiveData<List<BaseRowHolder>>
    get() = _items
  /**
   * Список id добавленных подкатегорий
   */
  private var listSubCategoryIds: List<String> = emptyList<String>()

  override fun initWithBundle(value: Bundle) {
    // The bundle must hold this list; a missing entry throws here, before any query starts.
    listSubCategoryIds = value.getStringArrayList(getString(R.string.added_sub_category_ids))!!
    doQuery(
      subjectsInteractor.getAllCategories(),
      ExceptionStrategy.ErrorScreen,
      isRequestProgress = true,
      resultSuccess = ::initUI
    )

    stateToolbar.value = ToolbarBuilder.newBuilder().setTitle("Категория").hasNavigationIcon(true).build()
    stateBottomBar.value = NavigationBuilder.newBuilder().isShown(false).build()
  }

  private fun initUI(data: Pair<List<CategoryModel>, List<SubCategoryModel>>) {
    val list = arrayListOf<BaseRowHolder>()

    // Each category adds a row and then a divider, so 3 categories give 6 rows, ending with a
    // divider.
    data.first.forEach { category ->
      list.add(
        BaseTextArrow1Holder(category.name) {
          navigateTo(
            R.id.ToRegistrationConsultantStep1SubCategoryFragment,
            bundleOf(
              getString(R.string.sub_category_data) to data.second.filter {
                it.categoryId == category.id
              },
              getString(R.string.sub_category_category_data) to category,
              getString(R.string.added_sub_category_ids) to listSubCategoryIds
            )
          )
        }
      )
      list.add(BaseDividerHolder())
    }

    _items.value = list
  }
}
