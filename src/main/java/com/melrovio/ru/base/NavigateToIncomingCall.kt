/*
 * Builds an InfoCall from received connection details and a call type fixed at construction, then
 * asks the view model to navigate to that call.
 */
package com.melrovio.ru.base

import com.melrovio.domain.iRepositories.entity.CallInfoModel
import com.melrovio.domain.iRepositories.entity.CallModel
import com.melrovio.domain.utils.agora.BaseTypeCall
import com.melrovio.domain.utils.agora.InfoCall

private class NavigateToIncomingCall(
    private val viewModel: BaseViewModel,
    private val dataSource: CallModel,
    private val typeCall: BaseTypeCall
) : (CallInfoModel) -> Unit {
    override fun invoke(p1: CallInfoModel) {
        // Only the credentials come from p1; the subcategory name comes from dataSource.
        viewModel.navigateToCall(
            dataSource.consultation.subcategory.name,
            dataCall = InfoCall(
                p1.ownerUserId,
                p1.appId,
                p1.channelName,
                p1.token,
                typeCall,
                p1.tokenRtm
            )
        )
    }
}
