/*
 * Lists the bottom-navigation destinations. Each pairs a navigation graph resource with an id
 * resource, plus an icon and a label. Entries with no icon or label fall back to a platform
 * drawable and an empty name. DataNavigation parcels entries by name, so renaming an entry stops
 * older parcelled data from being restored.
 */
package com.melrovio.ru.base.navigation

import com.melrovio.ru.R

enum class MenuOfBottomTab(
    val navId: Int,
    val extraId: Int,
    val icon: Int = android.R.drawable.bottom_bar,
    val menuName: String = ""
) {

    /*
     * Главный флоу приложения
     */
    CATALOG(
        R.navigation.navigation_catalog,
        R.id.navigation_catalog,
        R.drawable.ic_menu_themes,
        "Главная"
    ),

    CHAT(
        R.navigation.navigation_chat,
        R.id.navigation_chat,
        R.drawable.ic_chat,
        "Поддержка"
    ),

    AUTH(
        R.navigation.navigation_auth,
        R.id.navigation_auth
    ),

    /*
     * Флоу приложения для клиента
     */
    NOTIFICATION(
        R.navigation.navigation_user_notifications,
        R.id.navigation_user_notifications,
        R.drawable.ic_notification,
        "Уведомления"
    ),

    /*
     * Флоу приложения для консультанта
     */
    CABINET(
        R.navigation.navigation_cabinet,
        R.id.navigation_cabinet,
        R.drawable.ic_cabinet,
        "Кабинет"
    ),

    /*
     * Для переходов которые должны быть запрещены
     */
    NOT_ALLOW(
        R.navigation.navigation_not_allow,
        R.id.navigation_not_allow
    ),

    END_OF_LIFE(
        R.navigation.navigation_end_of_life,
        R.id.navigation_end_of_life,
    )

}
