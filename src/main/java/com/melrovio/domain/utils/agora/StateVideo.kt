/*
 * Video state with three singletons; PlotByUserBuilder starts it at Off.
 */
package com.melrovio.domain.utils.agora

sealed class StateVideo {
    object On : StateVideo()
    object Off : StateVideo()
    object Inicialization : StateVideo()
}
