/*
 * A three-valued continuation flag, which PlotByUserBuilder defaults to OFF.
 */
package com.melrovio.domain.utils.agora

enum class StateContinuationConsultation {
    ON, OFF, CHECK
}
