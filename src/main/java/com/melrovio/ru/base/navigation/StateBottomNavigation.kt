/*
 * Implementers supply their bottom-navigation settings as a NavigationBuilder.
 */
package com.melrovio.ru.base.navigation

interface StateBottomNavigation {

    fun initStateBottomNavigation(): NavigationBuilder
}
