/*
 * Loads the consultant's subjects in the DISABLE state and shows them as rows, each followed by a
 * divider, published through items. sourceData holds the loaded subjects and list holds the row
 * model: initUI rebuilds list from sourceData, and updateAdapter maps list to holders. While an
 * enable request runs, that subject's row is swapped to its Regular3 form. On success the subject
 * is dropped from sourceData and the rows are rebuilt; on error the row is swapped back. An empty
 * result sets ToFinish instead of showing rows.
 */
package com.melrovio.ru.features.subjectList.inactiveList

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.SubjectState
import com.melrovio.domain.iRepositories.entity.UpdateSubjectModel
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.subjectList.adapter.AddSubjectRegular2Holder
import com.melrovio.ru.features.subjectList.adapter.AddSubjectRegular3Holder

class SubjectInactiveListViewModel(
    application: Application,
    private val subjectsInteractor: ISubjectsInteractor
) : BaseViewModel(application) {

    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> = _items

    private var list = arrayListOf<Type>()

    private var sourceData = arrayListOf<ConsultantSubjectModel>()

    init {
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .setTitle("Деактивированные тематики")
            .hasNavigationIcon(true)
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(false)
            .build()
    }

    /**
     * Refetches on every resume and replaces sourceData, so each return to the screen reloads the
     * list.
     */
    override fun onResume() {
        doQuery(subjectsInteractor.getConsultantSubjectsByState(SubjectState.DISABLE), ExceptionStrategy.ErrorScreen, true,
            resultSuccess = {
                sourceData = it as ArrayList<ConsultantSubjectModel>

                initUI()
            })
    }

    private fun initUI() {
        // This branch is also reached after the last subject is enabled: with one subject, a
        // successful enable empties sourceData and the screen finishes.
        if (sourceData.isEmpty()) {
            stateBase.value = StateBase.ToFinish
        } else {
            // Cleared first so rows are not duplicated; two subjects give four rows: Regular2,
            // Divider, Regular2, Divider.
            list.clear()

            sourceData.forEach {
                list.add(Type.Regular2(it))
                list.add(Type.Divider)
            }

            updateAdapter()
        }
    }

    private fun updateAdapter() {
        // Holders are recreated for every row on each call, and each Regular2 holder's onEnable
        // captures its own subject.
        _items.value = list.map {
            when(it) {
                is Type.Regular2 -> AddSubjectRegular2Holder(it.data.subcategory.name, it.data.costText, onEnable = { enableSubject(it.data) } )
                is Type.Regular3 -> AddSubjectRegular3Holder(it.data)
                is Type.Divider -> BaseDividerHolder()
            }
        }
    }

    private fun enableSubject(data: ConsultantSubjectModel) {
        doQuery(subjectsInteractor.updateSubject(UpdateSubjectModel(data.cost, SubjectState.ACTIVE), data.id),
            ExceptionStrategy.ErrorSnackBar, false,
            resultSuccess = {
                sourceData.remove(data)

                initUI()
            },
            resultError = { ex, code ->
                super.handlerError(ex, code)

                // Restore the row to its Regular2 form
                val updatedList = arrayListOf<Type>()

                list.forEach {
                    // Matched by id, so only this subject's row in Regular3 form reverts, and all
                    // other rows are kept as they are.
                    if (it is Type.Regular3 && it.data.id == data.id) {
                        updatedList.add(Type.Regular2(data))
                    } else {
                        updatedList.add(it)
                    }
                }

                list = updatedList

                updateAdapter()
            },
            onLoading = {
                // Replace the tapped row with its Regular3 form
                val updatedList = arrayListOf<Type>()

                list.forEach {
                    if (it is Type.Regular2 && it.data.id == data.id) {
                        updatedList.add(Type.Regular3(data))
                    } else {
                        updatedList.add(it)
                    }
                }

                list = updatedList

                updateAdapter()
            }
        )
    }

    /**
     * Regular2 and Regular3 wrap the same subject and differ only in which holder updateAdapter
     * builds; Divider carries no data.
     */
    sealed class Type {
        class Regular2(val data: ConsultantSubjectModel): Type()
        class Regular3(val data: ConsultantSubjectModel): Type()
        object Divider: Type()
    }
}
