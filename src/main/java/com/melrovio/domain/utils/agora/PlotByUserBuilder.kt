/*
 * Carries one user's id, name, owner flag and call, audio, video, timer, cell and continuation
 * states, which only the inner Builder can write. newBuilder makes a fresh instance and a Builder
 * bound to it. Each setter writes into that instance and returns the Builder for chaining, and
 * build returns that same object rather than a copy.
 */
package com.melrovio.domain.utils.agora

/**
 * The constructor is private, so instances come only through newBuilder.
 */
class PlotByUserBuilder private constructor() {

    var userId: Int?=null
        private set
    var userName: String?=null
        private set

    var isOwnerUser: Boolean = false
        private set

    var stateCall: StateCall? = null
        private set

    /**
     * Audio, video and continuation start off, while call, timer and cell stay null until they are
     * set.
     */
    var stateAudio: StateAudio = StateAudio.Off
        private set

    var stateVideo: StateVideo = StateVideo.Off
        private set

    var stateTimeCall: StateTimeCall? = null
        private set

    var typeCell: TypeCell? = null
        private set

    var stateContinuationConsultation: StateContinuationConsultation = StateContinuationConsultation.OFF
        private set


    inner class Builder {
        fun setUserId(value: Int) = apply { this@PlotByUserBuilder.userId = value }
        fun setUserName(value: String) = apply { this@PlotByUserBuilder.userName = value }
        fun setStateCall(value: StateCall) = apply { this@PlotByUserBuilder.stateCall = value }
        fun setStateAudio(value: StateAudio) = apply { this@PlotByUserBuilder.stateAudio = value }
        fun setStateVideo(value: StateVideo) = apply { this@PlotByUserBuilder.stateVideo = value }
        fun setStateTimeCall(value: StateTimeCall) =
            apply { this@PlotByUserBuilder.stateTimeCall = value }

        fun setTypeCell(value: TypeCell) = apply { this@PlotByUserBuilder.typeCell = value }

        fun setStateContinuationConsultation(value: StateContinuationConsultation) = apply {
            this@PlotByUserBuilder.stateContinuationConsultation = value
        }

        fun setOwnerUser(value: Boolean) =
            apply { this@PlotByUserBuilder.isOwnerUser = value }


        /**
         * Setters called after build still change the object that build returned.
         */
        fun build() = this@PlotByUserBuilder
    }

    companion object {
        fun newBuilder(): Builder {
            return PlotByUserBuilder().Builder()
        }
    }

}
