/*
 * Holds three counts of unread dialogs: active, await and closed.
 */
package com.melrovio.domain.iRepositories.entity

class ItemUnreadDialogs(
    val active: Int,
    val await: Int,
    val closed: Int
)
