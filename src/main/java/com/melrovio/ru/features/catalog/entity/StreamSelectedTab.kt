/*
 * Two stream tabs, each mapped to a fixed tab index.
 */
package com.melrovio.ru.features.catalog.entity

enum class StreamSelectedTab {
    ONLINE,
    ANNOUNCES;

    val tabIndex: Int
        get() = when (this) {
            ONLINE -> 0
            ANNOUNCES -> 1
        }
}
