/*
 * A two-state audio flag whose On and Off are singleton objects.
 */
package com.melrovio.domain.utils.agora

sealed class StateAudio {
    object On : StateAudio()
    object Off : StateAudio()
}
