package com.melrovio.domain.utils.agora

/**
 * Only On and Off exist, so a when on this is exhaustive.
 */
sealed class StateVideo {
    object On : StateVideo()
    object Off : StateVideo()
}
