/*
 * Request body that carries integer cost and state values.
 */
package com.melrovio.data.entity

class UpdateSubjectRequest(
    val cost: Int,
    val state: Int
)
