/*
 * Builds the subject list screen from the consultant's subjects and publishes it to the view as
 * adapter rows. Each resume reloads all subjects into sourceData, and initUI turns them into an
 * intermediate list of Type entries. updateAdapter then maps those entries to holders with click
 * callbacks. Header rows lead to the deactivated and docs-required screens, each active subject
 * gets a row, and a footer opens the category flow. Disabling a subject shows its row in the
 * Regular3 form while the request runs, then rebuilds the list on success or restores the Regular1
 * row on error.
 */
package com.melrovio.ru.features.subjectList.initial

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.SubjectState
import com.melrovio.domain.iRepositories.entity.UpdateSubjectModel
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseEmptyHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseTextArrow1Holder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.subjectList.adapter.AddSubjectFooter1Holder
import com.melrovio.ru.features.subjectList.adapter.AddSubjectRegular1Holder
import com.melrovio.ru.features.subjectList.adapter.AddSubjectRegular3Holder
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.getString

class SubjectInitialListViewModel(
    application: Application,
    private val subjectsInteractor: ISubjectsInteractor,
) : BaseViewModel(application) {

    private val _items = MutableLiveData<List<BaseRowHolder>>()
    /**
     * Holds the models from the last load; a successful disable replaces one entry here before
     * rebuilding, so the ArrayList must stay mutable.
     */
    private var sourceData = arrayListOf<ConsultantSubjectModel>()
    /**
     * Intermediate row list that updateAdapter always reads; initUI rebuilds it and the disable
     * callbacks replace it with a remapped copy.
     */
    private var list = arrayListOf<Type>()
    /**
     * Taken from every loaded subject, whatever its state, and sent by the footer when opening the
     * category flow.
     */
    private var listSubCategoryIds: List<String> = emptyList()

    val items: LiveData<List<BaseRowHolder>>
        get() = _items

    init {
        stateBottomBar.value =
            NavigationBuilder.newBuilder().isShown(false).build()
        stateToolbar.value =
            ToolbarBuilder.newBuilder().setTitle("Тематики").hasNavigationIcon(true)
                .build()
    }

    override fun onResume() {
        doQuery(
            subjectsInteractor.getAllConsultantSubjects(),
            ExceptionStrategy.ErrorScreen,
            true,
            resultSuccess = { data ->
                sourceData = data as ArrayList<ConsultantSubjectModel>
                initUI()
            }
        )
    }

    private fun initUI() {
        listSubCategoryIds = sourceData.map { it.subcategory.id }
        // Cleared first because the same list is refilled on every resume and every successful
        // disable; without this the rows would pile up.
        list.clear()


        // Adds one header however many subjects match; for example, two disabled and none
        // docs-required give Header1, Divider, then the 16dp spacer.
        if (sourceData.any { it.state == SubjectState.DISABLE }) {
            list.add(Type.Header1)
            list.add(Type.Divider)
        }

        if (sourceData.any { it.state == SubjectState.DOCS_REQUIRE }) {
            list.add(Type.Header2)
            list.add(Type.Divider)
        }


        // The spacer appears only when at least one header was added above.
        if (sourceData.any { it.state == SubjectState.DISABLE } || sourceData.any { it.state == SubjectState.DOCS_REQUIRE }) {
            list.add(Type.BaseEmpty(dpToPixSize(16F).toFloat()))
        }

        // Only ACTIVE subjects get their own row; any other state is reached only through the
        // headers.
        val listActive = sourceData
            .filter { it.state == SubjectState.ACTIVE }
        listActive.forEach {
            list.add(Type.Regular1(it))
            list.add(Type.Divider)
        }

        // The footer is added even when nothing loaded, so the screen always shows at least this
        // row.
        list.add(Type.Footer1)
        updateAdapter()
    }

    private fun updateAdapter() {
        // Replaces the whole LiveData value; each holder's callbacks capture the model of their
        // own Type entry.
        _items.value = list.map { type ->
            when (type) {
                is Type.Divider -> BaseDividerHolder()
                is Type.Footer1 -> AddSubjectFooter1Holder {
                    // listSubCategoryIds is read at click time, so it carries the ids from the
                    // latest initUI run.
                    navigateTo(
                        R.id.ToRegistrationConsultantStep1CategoryFragment,
                        bundleOf(getString(R.string.added_sub_category_ids) to listSubCategoryIds)
                    )
                }
                is Type.Regular1 -> AddSubjectRegular1Holder(type.data.subcategory.name, type.data.costText, { disableSubject(type.data) }) {
                    // The trailing lambda opens the detail screen, while the earlier lambda starts
                    // disableSubject for the same model.
                    toDetailSubject(type.data)
                }
                is Type.Regular3 -> AddSubjectRegular3Holder(type.data)
                is Type.BaseEmpty -> BaseEmptyHolder(type.dp)
                is Type.Header1 -> BaseTextArrow1Holder("Деактивированные тематики") {
                    navigateTo(R.id.ToSubjectInactiveListFragment)
                }
                is Type.Header2 -> BaseTextArrow1Holder("Необходимо дополнить") {
                    navigateTo(R.id.ToSubjectRequireDocsFragment)
                }
            }
        }
    }

    /**
     * Sends the model together with the destination id of this list screen as the success action.
     */
    private fun toDetailSubject(data: ConsultantSubjectModel) {
        navigateTo(
            R.id.ToCreateSubjectFragment,
            bundleOf(
                getString(R.string.info_subject_data_sub_category) to data,
                getString(R.string.info_subject_navigate_success_action) to R.id.ToSubjectInitialListFragment
            )
        )
    }

    /**
     * Sends an update that keeps the cost and sets the state to DISABLE; the returned model
     * replaces the old one and initUI moves it under the deactivated header.
     */
    private fun disableSubject(data: ConsultantSubjectModel) {
        doQuery(
            subjectsInteractor.updateSubject(
                UpdateSubjectModel(cost = data.cost, state = SubjectState.DISABLE),
                subjectId = data.id
            ),
            ExceptionStrategy.ErrorSnackBar,
            false,
            resultSuccess = {
                sourceData.remove(data)
                sourceData.add(it)
                initUI()
            },
            resultError = { e, s ->
                handlerError(e, s)

                // revert the row back to its regular form
                list = ArrayList(list.map { type ->
                    return@map when (type) {
                        is Type.Regular3 -> {
                            // Rows are matched by id, so only the pending row of this subject goes
                            // back to Regular1 with the original model.
                            if (type.data.id == data.id) {
                                Type.Regular1(data)
                            } else {
                                type
                            }
                        }
                        else -> type
                    }
                })
                updateAdapter()
            },
            onLoading = {
                // switch the row to the Regular3 form while the update is running
                list = ArrayList(list.map { type ->
                    return@map when (type) {
                        is Type.Regular1 -> {
                            // Matches by id and turns only this subject's Regular1 row into the
                            // Regular3 form; all other rows stay as they were.
                            if (type.data.id == data.id) {
                                Type.Regular3(data)
                            } else {
                                type
                            }
                        }
                        else -> type
                    }
                })
                updateAdapter()
            }
        )
    }

    /**
     * Each entry maps to exactly one holder type in updateAdapter; Regular3 holds the same model
     * as Regular1 and marks a disable request in progress.
     */
    sealed class Type {
        object Header1 : Type()
        object Header2 : Type()
        object Footer1 : Type()
        object Divider : Type()
        class BaseEmpty(val dp: Float) : Type()
        class Regular3(val data: ConsultantSubjectModel) : Type()
        class Regular1(val data: ConsultantSubjectModel) : Type()
    }
}
