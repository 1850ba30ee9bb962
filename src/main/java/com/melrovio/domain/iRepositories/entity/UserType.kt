/*
 * Maps each user role to a fixed numeric code.
 */
package com.melrovio.domain.iRepositories.entity

enum class UserType (
    val value: Int
){
    NONE(0),
    SIMPLE(1),
    CONSULTANT(2),
    CONSULTANT_INIT(20),
    CONSULTANT_REQUEST(21),
    CONSULTANT_OFFLINE(4);

    /**
     * True only for CONSULTANT and CONSULTANT_OFFLINE, not for the INIT or REQUEST codes.
     */
    fun isConsultant(): Boolean = this == CONSULTANT || this == CONSULTANT_OFFLINE
}
