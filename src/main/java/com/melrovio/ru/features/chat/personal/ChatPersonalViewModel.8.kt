package com.melrovio.ru.features.chat.personal

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.melrovio.domain.iRepositories.entity.ItemConsultationModel
import com.melrovio.domain.interactors.contract.IChatsInteractor
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatPersonalViewModel(
    application: Application,
    private val interactorChat: IChatsInteractor
) : BaseViewModel(application = application) {

    /**
     * Passed as is to rejectConsultation and acceptConsultation, so both can run with a null id
     * while it is unset.
     */
    private var dialogId: String? = null

    private var editMessageInsteadSendNew = false
    private var messageIdForEditinig: String? = null
    private var idForEditinig: String? = null


    // reject flow
    private fun toReject(consultationId: String?, messageId: String) {
        // The positional false sits between named arguments, which Kotlin only allows when it
        // lands in its own parameter's position, so reordering the arguments of doQuery breaks
        // this call.
        doQuery(
            query = interactorChat.rejectConsultation(dialogId, consultationId),
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            false,
            mCustomHandler = { }
        )
    }

    //region accept
    private fun toAccept(consultationId: String?, messageId: String) {

        // Same call shape as toReject, but an internal error here shows a snackbar asking the user
        // to switch to online mode.
        doQuery(
            query = interactorChat.acceptConsultation(dialogId, consultationId),
            exceptionStrategy = ExceptionStrategy.ErrorSnackBar,
            false,
            mCustomHandler = { },
            customInternalErrorHandler = { _, _ ->
                // Translated: "To complete the action, switch to online mode"
                showSnackError("Для выполнения действия перейдите в режим онлайн")
            }
        )


    }
    //endregion

    private val _setMessage = SingleLiveEvent<String>()

    /**
     * Carries no payload; call() only signals observers, so the Void value is never read.
     */
    private val _toggleSoftInput = SingleLiveEvent<java.lang.Void>()

    private fun editMessage(messageText: String, messageId: String, id: String) {

        _setMessage.value = messageText

        // toggle the keyboard once the text has been put into the input
        viewModelScope.launch(Dispatchers.Main) {
            // The delay leaves time for the text set on _setMessage to reach the input before the
            // keyboard is toggled; the coroutine is tied to viewModelScope, so it is cancelled if
            // the ViewModel is cleared first.
            delay(1500)
            _toggleSoftInput.call()
        }

        // These three fields stay set after this call, so every later send is treated as an edit
        // of the same message until something resets them.
        editMessageInsteadSendNew = true
        messageIdForEditinig = messageId
        idForEditinig = id
    }

    /**
     * Posts both the copied text and the toast text, then fires a short vibration as feedback.
     */
    private fun copyMessage(message: String, toast: String) {
        copyTextToClipboard.value = CopyToClipboardClass(message, toast)
        vibrateShort.call()
    }

    //region models

    sealed class TypeHolder(messageId: String) {
        /**
         * Holds the id passed to the base constructor, so every subclass exposes an id here; Empty
         * and Regular3 pass an empty string.
         */
        val _messageId = messageId

        /**
         * Has no message id; only the float value is carried.
         */
        class Empty(val value: Float) : TypeHolder("")

        //region regular
        class Regular1(
            val messageId: String,
            val message: String,
            val time: String,
            val chatId: String,
            val dialogId: String
        ) : TypeHolder(
            messageId = messageId
        )

        class Regular2(
            val messageId: String,
            val message: String,
            val time: String,
            val avatarUrl: String
        ) : TypeHolder(
            messageId = messageId
        )

        /**
         * Takes only a date and has an empty id, so a lookup by _messageId cannot tell it apart
         * from Empty.
         */
        class Regular3(val date: String) : TypeHolder("")
        class Regular4(val messageId: String, val message: String, val time: String) : TypeHolder(
            messageId = messageId
        )

        /**
         * From here through Regular19 the types wrap an ItemConsultationModel; all but Regular8
         * also carry a time.
         */
        class Regular5(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular6(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular7(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular8(val messageId: String, val dataConsultation: ItemConsultationModel) : TypeHolder(
            messageId = messageId
        )

        class Regular9(val messageId: String, val dataConsultation: ItemConsultationModel,val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular10(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular11(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular12(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular13(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )
        class Regular14(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular15(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )
        class Regular16(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )
        class Regular17(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )
        class Regular18(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )

        class Regular19(val messageId: String, val dataConsultation: ItemConsultationModel, val time: String) : TypeHolder(
            messageId = messageId
        )
        //endregion

    }

    sealed class ConsultationTitleStatus(val time: String) {
        class None(time: String) : ConsultationTitleStatus(time = time)
        /**
         * Unlike the other statuses it takes no time and always uses an empty string.
         */
        class UnassignedDialog : ConsultationTitleStatus(time = "")
        /**
         * The callbacks are held by the status object, so whoever renders it can trigger accept or
         * reject without a reference to this ViewModel.
         */
        class Requested(time: String, val toAccept: () -> Unit, val toReject: () -> Unit) :
            ConsultationTitleStatus(
            time = time
        )

        class Await(time: String) : ConsultationTitleStatus(time = time)
        class Scheduled(time: String) : ConsultationTitleStatus(time = time)
    }

}
//endregion
