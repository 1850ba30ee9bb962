/*
 * Request body that carries only a begin value as a string.
 */
package com.melrovio.data.entity

class ShiftConsultationRequest(
    val begin: String
)
