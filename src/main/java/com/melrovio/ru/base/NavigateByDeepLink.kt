/*
 * Opens a call from a push value: the stored PushType supplies the consultation, consultant and
 * owner flag, while the CallInfoModel argument supplies the owner id, app id, channel, tokens.
 * Both are joined into an InfoCall that the view model navigates to.
 */
package com.melrovio.ru.base

import com.melrovio.domain.iRepositories.entity.CallInfoModel
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.utils.agora.BaseTypeCall
import com.melrovio.domain.utils.agora.InfoCall
import com.melrovio.domain.utils.agora.TypeRegular
import com.melrovio.domain.utils.agora.TypeStreamBroadcaster
import com.melrovio.ru.features.catalog.entity.PushType
import com.melrovio.ru.features.catalog.entity.PushTypeCallData

private class NavigateByDeepLink(
    private val value: PushType,
    private val viewModel: BaseViewModel
) : (CallInfoModel) -> Unit {
    override fun invoke(p1: CallInfoModel) {
        // the cast below smart-casts value for the rest of the method
        val call: BaseTypeCall = if ((value as PushTypeCallData).data.consultation.type == TypeConsultation.STREAM) {
            TypeStreamBroadcaster(
                value.data.id,
                value.data.consultation,
                value.data.consultant,
                value.data.isConsultationOwner
            )
        } else {
            TypeRegular(
                value.data.id,
                value.data.consultation,
                value.data.consultant,
                value.data.isConsultationOwner
            )
        }
        // The subcategory name is taken from the push data, not from p1.
        viewModel.navigateToCall(
            value.data.consultation.subcategory.name,
            dataCall = InfoCall(
                p1.ownerUserId,
                p1.appId,
                p1.channelName,
                p1.token,
                call,
                p1.tokenRtm
            )
        )
    }
}
