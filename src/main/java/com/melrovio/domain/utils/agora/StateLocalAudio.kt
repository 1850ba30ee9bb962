/*
 * A local audio on/off flag, kept separate from StateAudio.
 */
package com.melrovio.domain.utils.agora

sealed class StateLocalAudio {
    object On : StateLocalAudio()
    object Off : StateLocalAudio()
}
