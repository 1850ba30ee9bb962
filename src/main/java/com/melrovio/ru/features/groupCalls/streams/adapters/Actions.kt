/*
 * Callback a stream row invokes when its remove button is pressed.
 */
package com.melrovio.ru.features.groupCalls.streams.adapters

interface Actions {
    fun toRemove()
}
