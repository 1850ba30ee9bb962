/*
 * Contract for a screen that describes its toolbar through a configured ToolbarBuilder.
 */
package com.melrovio.ru.base.toolbar

interface StateToolbar {
    fun initStateToolbar(): ToolbarBuilder
}
