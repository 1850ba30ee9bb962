/*
 * Keeps the name and description of a proposed category and enables the submit button only when
 * both are non-empty. createCategory sends the pair through subjectsInteractor with doQuery and
 * switches the button to Progress and back to Enable via callbacks. An auth error gets its own
 * warning instead of the generic handler.
 */
package com.melrovio.ru.features.requestNewCategory

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.data.base.NeedAuthException
import com.melrovio.domain.iRepositories.entity.CreateCategoryProposalModel
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton

class RequestNewCategoryViewModel(application: Application, private val subjectsInteractor: ISubjectsInteractor) :
    BaseViewModel(application) {

    private val _setStateAction = MutableLiveData<ProgressButton.State>()
    val setStateAction: LiveData<ProgressButton.State> = _setStateAction

    private var categoryName: String? = null
    private var categoryDescription: String? = null

    /**
     * Both fields start null, so the button starts disabled until checkFill sees two non-empty
     * values.
     */
    init {
        _setStateAction.value = ProgressButton.State.Disable
        stateToolbar.value = ToolbarBuilder.newBuilder()
                .isShown(true)
                .setTitle("Предложить категорию")
                .hasNavigationIcon(true)
                .hasShadow(true)
                .build()

        stateBottomBar.value = NavigationBuilder.newBuilder()
                .isShown(true)
                .build()
    }


    fun setCategoryName(value: String) {
        categoryName = value
        checkFill()
    }

    fun setCategoryDescription(value: String) {
        categoryDescription = value
        checkFill()
    }

    /**
     * This relies on both setters having run; if either field is still null, !! throws
     * NullPointerException.
     */
    fun createCategory() {
        val request = subjectsInteractor.createCategoryProposal(CreateCategoryProposalModel(categoryName!!,
                categoryDescription!!))
        doQuery(request,
                ExceptionStrategy.ErrorSnackBar,
                false,
                resultSuccess = {
                    stateBase.value = StateBase.ShowSnackOk("Категория успешно отправлена")
                    stateBase.value = StateBase.ToFinish
                },
                resultError = { throwable, strategy ->
                    if (throwable is NeedAuthException) {
                        stateBase.value = StateBase.ShowSnackWarning("Для создания новой категории необходимо авторизоваться")
                    } else {
                        handlerError(throwable, strategy)
                    }
                },
                onLoading = { _setStateAction.value = ProgressButton.State.Progress },
                onFinish = { _setStateAction.value = ProgressButton.State.Enable })
    }

    /**
     * For example, name "Books" with description "" gives Disable; typing any character into the
     * description gives Enable.
     */
    private fun checkFill() {
        if (!categoryName.isNullOrEmpty() && !categoryDescription.isNullOrEmpty()) {
            _setStateAction.value = ProgressButton.State.Enable
        } else {
            _setStateAction.value = ProgressButton.State.Disable
        }
    }
}
