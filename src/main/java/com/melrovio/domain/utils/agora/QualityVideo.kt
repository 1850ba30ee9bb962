/*
 * Three video quality choices; their ordinals follow the declaration order.
 */
package com.melrovio.domain.utils.agora

enum class QualityVideo {
    P_360,
    P_480,
    P_720
}
