/*
 * Where a row sits in its visual group; drives background and divider.
 */
package com.melrovio.ru.features.catalog.adapter

enum class ItemPosition {
    SOLO, TOP, MIDDLE, BOTTOM
}
