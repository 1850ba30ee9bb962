/*
 * Declares the single callback a webinar row invokes to request its removal.
 */
package com.melrovio.ru.features.groupCalls.webinars.adapters

interface Actions {
    fun toRemove()
}
