/*
 * Declares the call-control contract: flag getters and setters, joining a channel, messaging,
 * consultation timing, camera and video quality, attaching a video surface by user id, and pin and
 * plot resets. Plot-related calls such as getCurrentStatePlot return nothing, so their results can
 * only reach callers through another channel, such as the AgoraCallback given to setAgoraCallback.
 */
package com.melrovio.domain.utils.agora

import android.view.SurfaceView

import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.UserModelShort

interface IAgoraWorker {
    fun isShowMinimizeCalling(): Boolean
    fun setShowMinimizeCalling(value: Boolean)
    fun getRequestPermissions(): Boolean
    fun setRequestPermissions(value: Boolean)
    fun getEnableLocalVideo(): Boolean
    fun setEnableLocalVideo(isEnable: Boolean)
    fun getEnableLocalAudio(): Boolean
    fun setEnableLocalAudio(isEnable: Boolean)
    fun getInfoCall(): InfoCall?
    fun getCurrentQualityVideo(): QualityVideo
    fun isCallingNow(): Boolean

    /**
     * Takes the owner id, app id, channel, token and RTM token as separate arguments next to an
     * InfoCall that carries the same kinds of fields.
     */
    fun initEngineAndJoinChannel(
        ownerUserId: Int,
        appId: String,
        channelName: String,
        token: String,
        infoCall: InfoCall,
        rtmToken: String
    )

    fun setAgoraCallback(value: AgoraCallback)

    fun setNewToken(token: String)

    fun getCurrentStatePlot()

    fun sendMessage(value: String)
    fun setQualityVideo(value: QualityVideo)
    fun setMembersInfo(value: List<UserModelShort>)

    fun startTimeConsultation(value: DataTime)

    fun stopTimeConsultation()

    fun stateContinuationConsultation(hasPossible: Boolean)

    fun switchCamera()

    fun cancelCall()

    fun toResetDataCall()

    fun toAttachSurfaceView(surfaceView: SurfaceView, userId: Int)

    /**
     * Takes a user id; a reset is a separate call rather than a special id.
     */
    fun toPin(userId: Int)

    fun toResetPinOnPlot()
    fun toResetPlot()
}
