/*
 * Loads the user's liked subjects through the interactor, keeps them in a local list and turns
 * that list into row holders published through items. Each row's like toggle calls deleteLike or
 * addLike, depending on the row's state. A toggle first marks the row PROGRESS, then sets the
 * final state on success or restores the previous state on error, rebuilding the rows after every
 * change. An empty load shows the empty-list overlap instead of rows.
 */
package com.melrovio.ru.features.favorite

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.BaseState
import com.melrovio.domain.iRepositories.entity.SubCategoryModel
import com.melrovio.domain.iRepositories.entity.SubjectLikeModel
import com.melrovio.domain.interactors.contract.ISubjectLikeInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.favorite.adapter.SubjectLikeRegular1Holder
import com.melrovio.ru.features.favorite.adapter.SubjectLikeRegular2Holder
import com.melrovio.ru.utils.getString

class SubjectLikesViewModel(
    application: Application,
    private val subjectInteractor: ISubjectLikeInteractor
) : BaseViewModel(application) {

    /**
     * Assigned only by the successful load; the toggles that call initList exist only on rows
     * built from it, so it is set before they run.
     */
    private lateinit var list: List<SubjectLikeModel>

    private val _items : MutableLiveData<List<BaseRowHolder>> = MutableLiveData()
    val items : LiveData<List<BaseRowHolder>> get() = _items

    /**
     * The load request starts before the toolbar and bottom bar states are set.
     */
    init {
        getSubjectLikes()
        stateToolbar.value = ToolbarBuilder.newBuilder().hasShadow(false).build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()
    }

    private fun getSubjectLikes(){
        doQuery(subjectInteractor.getLikes(),
            BaseViewModel.ExceptionStrategy.ErrorScreen,
            true,
            resultSuccess = {
                list = it
                initUI()
            })
    }

    /**
     * Rebuilds every row from the list on each call, so a single state change re-emits the whole
     * row list.
     */
    private fun initUI(){
        if (list.isNotEmpty()){
            val model = mutableListOf<BaseRowHolder>()
            list.forEachIndexed { index, subjectLikeModel ->
                model.add(when(subjectLikeModel.state){
                    // ENABLE rows remove the like when tapped; DISABLE rows add it. Both open the
                    // consultants screen on the other action.
                    BaseState.ENABLE -> SubjectLikeRegular1Holder(subjectLikeModel.subcategory.name,
                        R.drawable.ic_heart_3,
                        {deleteLike(subjectLikeModel.subcategory.id)},
                        {toConsultants(subjectLikeModel.subcategory)})
                    BaseState.DISABLE -> SubjectLikeRegular1Holder(subjectLikeModel.subcategory.name,
                        R.drawable.ic_heart_4,
                        {addLike(subjectLikeModel.subcategory.id)},
                        {toConsultants(subjectLikeModel.subcategory)})
                    // PROGRESS rows get no like callback, so a second toggle cannot start while a
                    // request for that subject is pending.
                    BaseState.PROGRESS -> SubjectLikeRegular2Holder(subjectLikeModel.subcategory.name
                    ) { toConsultants(subjectLikeModel.subcategory) }
                })
                // Dividers go only between rows: with 3 items, indices 0 and 1 get one and index 2
                // does not.
                if (list.size-1 > index) model.add(BaseDividerHolder())
            }
            _items.value = model
        }else{
            // items is left unchanged here; initList never drops entries, so this branch is
            // reached only from the initial load.
            overlapViewState.value = OverlapViewData(OverlapView.Type.BASE_EMPTY_LIST)
        }
    }

    private fun toConsultants(item: SubCategoryModel){
        navigateTo(R.id.ToConsultantsFragment, bundleOf(getString(R.string.consultants_subcategory_data) to item))
    }

    /**
     * Error restores ENABLE after handlerError shows the snackbar, undoing the PROGRESS set by
     * onLoading.
     */
    private fun deleteLike(id: String){
        doQuery(subjectInteractor.deleteLike(id),
            BaseViewModel.ExceptionStrategy.ErrorSnackBar,
            false,
            resultSuccess = {
                initList(id, BaseState.DISABLE)
                initUI()
                            },
            resultError = { throwable, strategy ->
                handlerError(throwable, strategy)
                initList(id, BaseState.ENABLE)
                initUI()
            },
            onLoading = {
                initList(id, BaseState.PROGRESS)
                initUI()
            })
    }

    /**
     * Same flow as deleteLike with the states swapped; failure returns the row to DISABLE.
     */
    private fun addLike(id: String){
        doQuery(subjectInteractor.addLike(id),
            BaseViewModel.ExceptionStrategy.ErrorSnackBar,
            false,
            resultSuccess = {
                initList(id, BaseState.ENABLE)
                initUI()
                            },
            resultError = { throwable, strategy ->
                handlerError(throwable, strategy)
                initList(id, BaseState.DISABLE)
                initUI()
            },
            onLoading = {
                initList(id, BaseState.PROGRESS)
                initUI()
            })
    }

    /**
     * Every entry whose subcategory id matches is replaced by a copy carrying targetState. Both
     * branches return an entry, so size and order never change.
     */
    private fun initList(id: String, targetState: BaseState){
        list = list.mapNotNull { if (it.subcategory.id == id) SubjectLikeModel(
            it.id,
            it.createDt,
            it.category,
            it.subcategory,
            targetState
        ) else return@mapNotNull  it }
    }

}
