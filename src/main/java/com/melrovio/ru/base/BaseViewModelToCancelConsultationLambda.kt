/*
 * Handles a consultation-cancel callback by choosing a finish message from the call type, showing
 * it as a snackbar state and then switching the base state to finish.
 */
package com.melrovio.ru.base

import com.melrovio.domain.utils.agora.InfoCall
import com.melrovio.domain.utils.agora.TypeStreamBroadcaster

internal class BaseViewModelToCancelConsultationLambda(
    private val data: InfoCall,
    private val viewModel: BaseViewModel,
) : (Any) -> Unit{
    override operator fun invoke(it: Any) {
        // Broadcaster streams get the stream message; any other call type gets the webinar
        // message.
        val msg = if (data.typeCall is TypeStreamBroadcaster) {
            "Вы завершили стрим"
        } else {
            "Вы завершили вебинар"
        }
        viewModel.stateBase.value = BaseViewModel.StateBase.ShowSnackOk(msg)
        viewModel.stateBase.value = BaseViewModel.StateBase.ToFinish
    }
}
