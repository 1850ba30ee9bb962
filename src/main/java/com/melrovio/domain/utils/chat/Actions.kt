/*
 * Abstract base implementing IActions with empty handlers, so subclasses override only the open,
 * result, error or close callbacks they need.
 */
package com.melrovio.domain.utils.chat

import com.melrovio.domain.iRepositories.entity.ItemMessageModel

abstract class Actions : IActions {
    override fun onOpen() {
        // doNothing
    }

    override fun onResult(message: ItemMessageModel) {
        // doNothing
    }

    override fun onError(message: String) {
        // doNothing
    }

    override fun onClose() {
        // doNothing
    }

}
