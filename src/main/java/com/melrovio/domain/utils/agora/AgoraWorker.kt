/*
 * Implements IAgoraWorker with overrides that either do nothing or return a fixed value. No method
 * keeps state, so a setter never changes what its matching getter returns, and no call, token,
 * callback or surface is ever set up. For example, setEnableLocalVideo(true) followed by
 * getEnableLocalVideo() still gives false.
 */
package com.melrovio.domain.utils.agora

import android.content.Context
import android.view.SurfaceView

import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.UserModelShort

class AgoraWorker(val context: Context) :
    IAgoraWorker {

    /**
     * Always P_360, whatever was passed to setQualityVideo.
     */
    override fun getCurrentQualityVideo() = QualityVideo.P_360

    override fun setQualityVideo(value: QualityVideo) {

    }

    /**
     * вызвается, когда нужно инициализировать обьект agora и позвонить
     */
    override fun initEngineAndJoinChannel(
        ownerUserId: Int,
        appId: String,
        channelName: String,
        token: String,
        infoCall: InfoCall,
        rtmToken: String,
    ) {

    }


    /**
     * возращает данные о зввонке, чтобы его переподкленчить
     */
    override fun getInfoCall(): InfoCall? {
        // Always null, so a caller has no stored call data to reconnect with.
        return null
    }

    /**
     * The callback is not kept, so no AgoraCallback method is ever invoked from here.
     */
    override fun setAgoraCallback(value: AgoraCallback) {

    }

    override fun startTimeConsultation(value: DataTime) {

    }

    override fun stopTimeConsultation() {

    }

    override fun stateContinuationConsultation(hasPossible: Boolean) {

    }

    override fun toAttachSurfaceView(surfaceView: SurfaceView, userId: Int) {

    }

    override fun toPin(userId: Int) {

    }

    override fun switchCamera() {}

    override fun cancelCall() {

    }

    override fun getCurrentStatePlot() {

    }

    override fun toResetPinOnPlot() {

    }

    override fun toResetDataCall() {

    }

    override fun toResetPlot() {}

    override fun setNewToken(token: String) {

    }

    override fun setRequestPermissions(value: Boolean) {

    }

    override fun getRequestPermissions(): Boolean {
        // Always false, even after setRequestPermissions(true).
        return false
    }

    /**
     * Always false, since initEngineAndJoinChannel starts no call.
     */
    override fun isCallingNow() = false

    override fun setEnableLocalVideo(isEnable: Boolean) {

    }

    /**
     * Stays false regardless of setEnableLocalVideo.
     */
    override fun getEnableLocalVideo()= false

    override fun setEnableLocalAudio(isEnable: Boolean) {

    }

    /**
     * Stays false regardless of setEnableLocalAudio.
     */
    override fun getEnableLocalAudio() = false

    /**
     * Stays false regardless of setShowMinimizeCalling.
     */
    override fun isShowMinimizeCalling() = false

    override fun setShowMinimizeCalling(value: Boolean) {}

    override fun setMembersInfo(value: List<UserModelShort>) {}

    override fun sendMessage(value: String) {

    }


}
