/*
 * Local video state, where On carries a SurfaceView and Off carries nothing.
 */
package com.melrovio.domain.utils.agora

import android.view.SurfaceView

sealed class StateLocalVideo {
    class On(val surfaceView: SurfaceView) : StateLocalVideo()
    object Off : StateLocalVideo()
}
