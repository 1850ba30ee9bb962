/*
 * Lists message states, new and read plus NONE, each with its string value.
 */
package com.melrovio.domain.iRepositories.entity

enum class MessageState(val value: String) {
    NEW("new"),
    READ("read"),
    NONE("")
}
