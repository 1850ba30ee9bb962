/*
 * Loads the consultant's subjects in the DOCS_REQUIRE state on every resume and publishes them as
 * row holders through items, or closes the screen when none are left. The path is onResume →
 * doQuery → initUI, which rebuilds the intermediate Type list, then updateAdapter, which maps each
 * Type to a holder. Tapping a subject row opens the create-subject screen with that subject.
 * Toolbar and hidden bottom bar are set once, at construction.
 */
package com.melrovio.ru.features.subjectList.requireDocsList

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.SubjectState
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.subjectList.adapter.AddSubjectRegular3Holder
import com.melrovio.ru.features.subjectList.adapter.AddSubjectRegular4Holder
import com.melrovio.ru.utils.getString

/**
 * Отображаются предметы, которые необходимо дополнить (статус DOCS_REQUIRE)
 * с возможностью перехода к заполнению заявки
 */
class SubjectRequireDocsViewModel(
    application: Application,
    private val subjectsInteractor: ISubjectsInteractor
) : BaseViewModel(application) {

    /**
     * Row kinds kept between loading and display; updateAdapter maps each one to exactly one
     * holder.
     */
    sealed class Type {
        class Regular3(val data: ConsultantSubjectModel) : Type()
        class Regular4(val data: ConsultantSubjectModel) : Type()
        object Divider : Type()
    }

    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> = _items

    /**
     * Rebuilt from sourceData after every successful load.
     */
    private val list = ArrayList<Type>()
    /**
     * Replaced wholesale by each query result.
     */
    private var sourceData = ArrayList<ConsultantSubjectModel>()

    init {
        stateToolbar.value = ToolbarBuilder
            .newBuilder()
            .setTitle("Необходимо дополнить")
            .hasNavigationIcon(true)
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(false).build()
    }

    /**
     * Runs on every resume, so coming back from the fill-in screen reloads the list; progress is
     * shown during the request and a failure goes to the error screen.
     */
    override fun onResume() {
        doQuery(
            subjectsInteractor.getConsultantSubjectsByState(SubjectState.DOCS_REQUIRE),
            exceptionStrategy = ExceptionStrategy.ErrorScreen,
            isRequestProgress = true,
            resultSuccess = {
            sourceData = it as ArrayList<ConsultantSubjectModel>
            initUI()
        })
    }

    private fun initUI() {
        // Because the query reruns on resume, the screen finishes once the last subject has left
        // the DOCS_REQUIRE state.
        if (sourceData.isEmpty()) { // если список пуст, то закрываем экран
            stateBase.value = StateBase.ToFinish
        } else {
            // Cleared first so repeated resumes don't append duplicate rows.
            list.clear()
            // For three subjects this yields six entries, each subject followed by a divider,
            // including after the last one.
            sourceData.forEach {
                list.add(Type.Regular4(it))
                list.add(Type.Divider)
            }
            updateAdapter()
        }
    }

    private fun updateAdapter() {
        // A new list is built and assigned each time; the lambda parameter list shadows the field,
        // which is reached as this.list.
        _items.value = ArrayList<BaseRowHolder>().also { list ->
            this.list.forEach {
                when (it) {
                    is Type.Regular4 -> {
                        list.add(
                            AddSubjectRegular4Holder(
                                name = it.data.subcategory.name,
                                value = it.data.costText
                            ) { _ -> toDetailSubject(it.data) }
                        )
                    }
                    is Type.Regular3 -> list.add(AddSubjectRegular3Holder(it.data))
                    Type.Divider -> list.add(BaseDividerHolder())
                }
            }

        }
    }

    private fun toDetailSubject(data: ConsultantSubjectModel) {
        // Passes the subject and, under the navigate-success key, the destination id
        // ToSubjectInitialListFragment, both keyed by string resources.
        navigateTo(
            R.id.ToCreateSubjectFragment, bundleOf(
                getString(R.string.info_subject_data_sub_category) to data,
                getString(R.string.info_subject_navigate_success_action) to R.id.ToSubjectInitialListFragment
            )
        )
    }
}
