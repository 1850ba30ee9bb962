/*
 * Runs a feedback screen shown after a call: the user sets two ratings and an optional comment,
 * then submits, skips, or reports that the consultation did not take place. initWithBundle must
 * run first; it reads the call info and consultation-recreation data, hides the bottom bar, and
 * sets the submit button state. Submitting and skipping both mark private consultations as done
 * before dismissing. Reporting absence goes through a confirmation dialog, then a reason dialog
 * whose answer arrives in onFragmentResult, and then a fail request whose reason decides between
 * recreating the consultation and dismissing.
 */
package com.melrovio.ru.features.feedback.create

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.CreateFeedbackModel
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.interactors.contract.IFeedbackInteractor
import com.melrovio.domain.utils.agora.InfoCall
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.dialog.AlertDialogBuilder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.createConsultation.entity.DataCreateConsultation
import com.melrovio.ru.utils.SingleLiveEvent
import com.melrovio.ru.utils.getString

class CreateFeedbackViewModel(
    application: Application,
    private val feedbackInteractor: IFeedbackInteractor,
    private val consultationsInteractor: IConsultationsInteractor
) : BaseViewModel(application) {

    /**
     * A rating of 0 means it has not been chosen yet, and checkFill blocks submitting until both
     * ratings are set.
     */
    private var callQuantity = 0
    private var answerQuantity = 0
    private var comment: String = ""
    /**
     * Both stay null until initWithBundle runs; every later id or type lookup has a fallback for
     * null.
     */
    private var data: InfoCall? = null
    private var dataCreateConsultation: DataCreateConsultation? = null

    /**
     * Submit button state: Disable until both ratings are set, Progress while feedback is sent,
     * Enable otherwise.
     */
    private val _setActionCreate = MutableLiveData<ProgressButton.State>()
    val setActionCreate: LiveData<ProgressButton.State>
        get() = _setActionCreate


    /**
     * One-shot event that opens the reason dialog, carrying true for group consultations.
     */
    private val _toDialogSelectReasonAbsenceConsultation = SingleLiveEvent<Boolean>()
    val toDialogSelectReasonAbsenceConsultation: LiveData<Boolean>
        get() = _toDialogSelectReasonAbsenceConsultation


    override fun initWithBundle(value: Bundle) {
        data = value.getParcelable(getString(R.string.create_feedback_data))
        dataCreateConsultation =
            value.getParcelable(getString(R.string.create_feedback_create_consultation))
        _setActionCreate.value = ProgressButton.State.Disable
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .setTitle("")
            .isShown(true)
            .hasNavigationIcon(false)
            .hasExitCross(false)
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(false)
            .build()
        // Recomputes the state set above from the current ratings, so ratings set earlier can
        // switch the button back to Enable.
        checkFill()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {

            // The result must carry the name of a TypeReasonFail constant, or the !! below throws.
            getString(R.string.create_mark_consultation_fail_request_key) -> {
                val reasonName =
                    result.getString(getString(R.string.create_mark_consultation_fail_selected_data))

                val reason = TypeReasonFail.values().firstOrNull { it.name == reasonName }!!

                toConsultationAsFail(reason)
            }

        }
    }

    override fun handleOnBackPressed() {
    }

    /**
     * Each rating change re-checks whether submit is allowed; setComment does not, because the
     * comment is never required.
     */
    fun setCallQuantity(value: Int) {
        callQuantity = value
        checkFill()
    }


    fun setAnswerQuantity(value: Int) {
        answerQuantity = value
        checkFill()
    }

    fun setComment(value: String) {
        comment = value
    }

    /**
     * On success the consultation is marked done and a thank-you dialog is shown.
     */
    fun createFeedback() {
        val consultationId = data?.typeCall?._consultation?.id ?: ""
        val query = feedbackInteractor.createFeedback(
            CreateFeedbackModel(
                consultationId = consultationId,
                callQuality = callQuantity,
                answerQuality = answerQuantity,
                comment = comment
            )
        )
        doQuery(
            query,
            ExceptionStrategy.ErrorSnackBar,
            isRequestProgress = false,
            resultSuccess = { toConsultationAsDone() },
            onLoading = { _setActionCreate.value = ProgressButton.State.Progress },
            onFinish = { _setActionCreate.value = ProgressButton.State.Enable }
        )
    }


    /**
     * The done request is started before the dialog is posted; the screen closes only from the
     * dialog's positive button.
     */
    fun toConsultationAsDone() {
        markConsultationAsDone()
        stateBase.value = StateBase.ShowAlertDialog(
            AlertDialogBuilder.newBuilder()
                .setTitle("Спасибо")
                .setMessage("Ваша оценка очень важна для дальнейшего развития сервиса")
                .setPositiveButtonText("Продолжить")
                .setPositiveButtonClickListener {
                    navigateTo(R.id.ToDismissCreateFeedbackFragment)
                }
                .build()
        )
    }


    /**
     * This is the success path without the dialog: the screen is dismissed right after the done
     * request starts.
     */
    fun toSkipFeedback() {
        markConsultationAsDone()
        navigateTo(R.id.ToDismissCreateFeedbackFragment)
    }

    private fun markConsultationAsDone() {
        // A missing type counts as PRIVATE, so only an explicit non-private type, such as GROUP,
        // skips the request.
        val type = data?.typeCall?._consultation?.type ?: TypeConsultation.PRIVATE

        when (type) {
            TypeConsultation.PRIVATE -> {
                val id = data?.typeCall?._consultation?.id ?: ""
                val query =
                    consultationsInteractor.markConsultationAsDone(consultId = id)

                doQuery(
                    query,
                    ExceptionStrategy.ErrorSnackBar,
                    isRequestProgress = true,
                    resultSuccess = { },
                )

            }
            else -> {}
        }
    }

    fun consultationAbsence() {
        stateBase.value = StateBase.ShowAlertDialog(
            AlertDialogBuilder.newBuilder()
                .setMessage("Вы уверены, что консультация не состоялась?")
                .setPositiveButtonText("Да")
                .setNegativeButtonText("Отмена")
                .setPositiveButtonClickListener {
                    // This gives false for a PRIVATE type or for missing call info.
                    _toDialogSelectReasonAbsenceConsultation.value =
                        data?.typeCall?._consultation?.type == TypeConsultation.GROUP
                }
                .build()
        )
    }


    /**
     * Failures here use the ErrorScreen strategy instead of a snackbar.
     */
    private fun toConsultationAsFail(type: TypeReasonFail) {
        val id = data?.typeCall?._consultation?.id ?: ""
        val query = consultationsInteractor.markConsultationAsFail(id, type.index)


        doQuery(
            query,
            ExceptionStrategy.ErrorScreen,
            isRequestProgress = true,
            resultSuccess = {
                when (type) {
                    // These two reasons lead to creating a new consultation; for example,
                    // FAIL_USELESS (index 7) instead thanks the user and dismisses.
                    TypeReasonFail.FAIL_BAD_CONNECTION, TypeReasonFail.FAIL_NO_CONSULTANT -> {
                        toRecreateConsultation()
                    }
                    else -> {
                        stateBase.value =
                            StateBase.ShowSnackOk(message = "Спасибо, мы получили ваше обращение!")
                        navigateTo(R.id.ToDismissCreateFeedbackFragment)
                    }
                }
            }
        )
    }

    private fun toRecreateConsultation() {
        navigateTo(
            R.id.ToCreateConsultation,
            bundleOf(getString(R.string.create_consultation_subject) to dataCreateConsultation)
        )
    }

    /**
     * For example, ratings 4 and 0 give Disable, and ratings 4 and 5 give Enable.
     */
    private fun checkFill() {
        if (callQuantity == 0 || answerQuantity == 0) {
            _setActionCreate.value = ProgressButton.State.Disable
        } else {
            _setActionCreate.value = ProgressButton.State.Enable
        }
    }

    /**
     * index is the value sent to markConsultationAsFail; onFragmentResult matches constants by
     * name.
     */
    enum class TypeReasonFail(val index: Int, val title: String) {
        FAIL_BAD_CONNECTION(3, "Плохая связь"),
        FAIL_NO_CONSULTANT(4, "Консультанта не было"),
        FAIL_CONSULTANT_LEAVE(5, "Консультант отказался"),
        FAIL_INCOMPETENT_CONSULTANT(6, "Некомпетентный консультант"),
        FAIL_USELESS(7, "Не получил то, что хотел")

    }
}
