/*
 * Abstract listener for call events: every method is open with an empty body, so a subclass
 * overrides only what it needs, such as message, plot, member-count, token or state updates.
 */
package com.melrovio.domain.utils.agora

import com.melrovio.domain.iRepositories.entity.CustomMessage

abstract class AgoraCallback {
    open fun changeStateMessages(list: List<CustomMessage>) {

    }

    open fun changeStatePlot(list: List<PlotByUserBuilder>) {

    }

    open fun fetchInfoByJoinMemberForStream() {

    }

    open fun getMembersCountForStream(value: Int) {

    }

    open fun updateAgoraToken() {

    }

    /**
     * Hands over the plot list, messages and member count in a single call, so a listener can
     * rebuild its whole view at once.
     */
    open fun getCurrentState(
        listPlot: List<PlotByUserBuilder>,
        messages: List<CustomMessage>,
        memberCount: Int
    ){

    }

}
