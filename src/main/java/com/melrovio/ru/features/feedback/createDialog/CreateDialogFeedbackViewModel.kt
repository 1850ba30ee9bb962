/*
 * Holds the state of the feedback form. It reads the dialog id, operator name and subject from the
 * arguments bundle and exposes them, with the submit button state, as LiveData. It then sends the
 * rating and comment through the feedback interactor. A send shows a thanks dialog on success or
 * reports the error, and both paths end by navigating up.
 */
package com.melrovio.ru.features.feedback.createDialog

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.CreateFeedbackModel
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.interactors.contract.IFeedbackInteractor
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton

class CreateDialogFeedbackViewModel(
        application: Application,
        private val feedbackInteractor: IFeedbackInteractor,
        private val consultationsInteractor: IConsultationsInteractor
) : BaseViewModel(application) {

    /**
     * Stays null when the bundle has no id, and then sendFeedback leaves the screen without making
     * a request.
     */
    private var dialogId: String? = null
    private val _userName = MutableLiveData<String>("")
    private val _subcategoryName = MutableLiveData<String>("")
    /**
     * Starts disabled; the fragment enables it once a rating of at least 1 is chosen.
     */
    private val _pbState = MutableLiveData<ProgressButton.State>(
        ProgressButton.State.Disable)
    val userName: LiveData<String> = _userName
    val subcategoryName: LiveData<String> = _subcategoryName
    val pbState: LiveData<ProgressButton.State> = _pbState

    /**
     * Sets up a toolbar with no title or navigation icon, only an exit cross, and hides the bottom
     * navigation for this screen.
     */
    init {
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .setTitle("")
            .isShown(true)
            .hasNavigationIcon(false)
            .hasExitCross(true)
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(false)
            .build()
    }

    override fun initWithBundle(value: Bundle) {
        dialogId = value.getString("FEEDBACK_DIALOG_DIALOG_ID", null)
        // A missing name or subject falls back to the literal text Undefined.
        _userName.value = value.getString("FEEDBACK_DIALOG_USERNAME", "Undefined")
        _subcategoryName.value = value.getString("FEEDBACK_DIALOG_SUBCATEGORY", "Undefined")
    }

    fun sendFeedback(rating: Int, comment: String) {
        if (dialogId == null) {
            navigateUp()
            return
        }

        // The button shows Progress while the request loads and returns to Enable when it
        // finishes. Success navigates up only after the user taps OK in the thanks dialog, while
        // an error is handled and navigates up at once.
        doQuery(feedbackInteractor.createFeedback(CreateFeedbackModel(dialogId!!, -1, rating, comment)),
            ExceptionStrategy.ErrorSnackBar,
            resultSuccess = {
                stateBase.value = StateBase.ShowAlertDialog(
                    AlertDialogBuilder.newBuilder()
                        .setTitle("Спасибо")
                        .setMessage("Вы помогаете делать наш сервис лучше")
                        .setPositiveButtonText("Oк")
                        .setPositiveButtonClickListener { navigateUp() }
                        .build()
                )
            },
            resultError = { t, s ->
                handlerError(t, s)
                navigateUp()
            },
            onLoading = {
                _pbState.value = ProgressButton.State.Progress
            },
            onFinish = { _pbState.value = ProgressButton.State.Enable }
        )
    }
}
