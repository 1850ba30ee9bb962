/*
 * Call states; only Cancel is a class and carries a ReasonCancelCall.
 */
package com.melrovio.domain.utils.agora

sealed class StateCall {
    object Joining : StateCall()
    object Calling : StateCall()
    object Active : StateCall()
    class Cancel(val reason: ReasonCancelCall) : StateCall()
}
