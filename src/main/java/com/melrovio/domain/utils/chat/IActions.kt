/*
 * Chat event callbacks for open, incoming message, error text and close, each a default no-op.
 */
package com.melrovio.domain.utils.chat

import com.melrovio.domain.iRepositories.entity.ItemMessageModel

interface IActions {

    fun onOpen() {}

    fun onResult(message: ItemMessageModel) {}

    fun onError(message: String) {}

    fun onClose() {}

}
