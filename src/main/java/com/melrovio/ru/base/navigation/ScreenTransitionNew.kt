/*
 * The screen id may be null, and data defaults to an empty list.
 */
package com.melrovio.ru.base.navigation

class ScreenTransitionNew(val screenId: Int?, val data: List<CustomBundle> = listOf())
