/*
 * Call timer state, where On carries a Long time and Off carries nothing.
 */
package com.melrovio.domain.utils.agora

sealed class StateTimeCall{
    class On(val time:Long):StateTimeCall()
    object Off: StateTimeCall()
}
