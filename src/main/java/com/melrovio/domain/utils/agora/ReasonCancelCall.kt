/*
 * Reasons a call ends, carried by StateCall.Cancel.
 */
package com.melrovio.domain.utils.agora

enum class ReasonCancelCall{
    AGORA_TOKEN_EXPIRED,
    USER_OFFLINE_QUIT,
    UNKNOWN }
