/*
 * Loads a consultant's active subjects and turns them into grouped list rows. initWithBundle reads
 * the user id, starts the query and sets up the toolbar and bottom bar. On success, initUI groups
 * the subjects under category titles and publishes the rows through items. Clicking a subject row
 * opens consultation creation with that subject, using the same user id as the consultant.
 */
package com.melrovio.ru.features.subjectList.consultantSubjectList

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.SubjectState
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseEmptyHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.ItemBaseTitleHolder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.createConsultation.entity.DataCreateConsultation
import com.melrovio.ru.features.createConsultation.entity.IsNotContinuation
import com.melrovio.ru.features.createConsultation.entity.PrivateCreateConsultation
import com.melrovio.ru.features.subjectList.adapter.AddSubjectRegular4Holder
import com.melrovio.ru.utils.getString

class ConsultantSubjectListViewModel(
    application: Application,
    private val subjectsInteractor: ISubjectsInteractor
) : BaseViewModel(application) {

    /**
     * Read by both the query and navigation; it must be set before getSubjects runs. Bundle.getInt
     * gives 0 when the key is missing.
     */
    private var userId: Int = 0

    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> = _items

    override fun initWithBundle(value: Bundle) {
        userId = value.getInt(getString(R.string.get_subjects_user_id))
        getSubjects()

        stateToolbar.value = ToolbarBuilder
            .newBuilder()
            .isShown(true)
            .hasNavigationIcon(true)
            .setTitle("Тематики")
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()
    }

    /**
     * The request shows progress, and a failure switches to the error screen. Only a successful
     * result reaches initUI.
     */
    private fun getSubjects() = doQuery(
        subjectsInteractor.getConsultantSubjectByUserId(userId, SubjectState.ACTIVE),
        BaseViewModel.ExceptionStrategy.ErrorScreen,
        isRequestProgress = true,
        resultSuccess = { initUI(it) },
    )

    private fun initUI(subjects: List<ConsultantSubjectModel>) {
        val list = mutableListOf<BaseRowHolder>()

        // One titled section per category id, in order of first appearance
        subjects.map { it.category }.distinctBy { it.id }.forEach { category ->
            list.add(ItemBaseTitleHolder(category.name))
            // Scans the whole list once per category, so subjects keep their input order within a
            // section. For example, categories A, B, A give section A with two rows, then section
            // B with one.
            subjects.filter { it.category.id == category.id }.forEach { subject ->
                list.add(
                    AddSubjectRegular4Holder(
                        subject.subcategory.name,
                        subject.costText,
                        onClick = { navigateToCreateConsultation(subject) }
                    )
                )
            }
            // A spacer follows every section, including the last one.
            list.add(BaseEmptyHolder(10F))
        }

        // An empty result publishes an empty list, with no title or spacer rows.
        _items.value = list
    }

    private fun navigateToCreateConsultation(subject: ConsultantSubjectModel) {
        // consultantId is the id this list was loaded for, not the subject's own id.
        navigateTo(
            screenId = R.id.ToCreateConsultation,
            bundle = bundleOf(
                getString(R.string.create_consultation_subject) to DataCreateConsultation(
                    subjectId = subject.id,
                    subcategoryName = subject.subcategory.name,
                    consultantId = userId,
                    type = PrivateCreateConsultation(IsNotContinuation())
                )
            )
        )
    }
}
