/*
 * Footer links of the profile screen, as singletons holding a label and an optional
 * ScreenTransitionNew. TermsOfConditions and Offer pass none, so whatever handles a tap must check
 * screenData for null.
 */
package com.melrovio.ru.features.profile.preview.views

import com.melrovio.ru.R
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.ScreenTransitionNew

sealed class ItemFooter(val text: String, val screenData: ScreenTransitionNew? = null) {
    object TermsOfConditions: ItemFooter("Соглашение")
    object AboutApp: ItemFooter("О приложении", ScreenTransitionNew(screenId = R.id.ToAboutAppFragment))
    /**
     * Opens the web screen and passes the page title and address as bundle entries.
     */
    object AboutUs: ItemFooter("О нас", ScreenTransitionNew(
        screenId = R.id.ToWebFragment,
        data = listOf(
            CustomBundle(KeyBundle.WEB_TITLE, "О нас"),
            CustomBundle(KeyBundle.WEB_URL, "https://napi.marketplace.example/api/services/o-nas"
        )))
    )
    object Offer: ItemFooter("Оферта")
    object Contacts: ItemFooter("Контакты", ScreenTransitionNew(screenId = R.id.ToContactsSupportFragment))
}
