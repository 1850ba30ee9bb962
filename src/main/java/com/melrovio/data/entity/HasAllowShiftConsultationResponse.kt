/*
 * Response holding the single boolean available; with no annotation, the property name is the JSON
 * key.
 */
package com.melrovio.data.entity

class HasAllowShiftConsultationResponse(
    val available: Boolean
)
