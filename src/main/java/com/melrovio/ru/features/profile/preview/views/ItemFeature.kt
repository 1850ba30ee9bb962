/*
 * A fixed set of profile menu entries, each a singleton that pairs a label and a drawable icon
 * with the navigation target it opens; none of the targets carries bundle data.
 */
package com.melrovio.ru.features.profile.preview.views

import androidx.annotation.DrawableRes
import com.melrovio.ru.R
import com.melrovio.ru.base.navigation.ScreenTransitionNew

sealed class ItemFeature(val text: String, @DrawableRes val iconResId: Int, val screenData: ScreenTransitionNew) {
    object GroupCalls     : ItemFeature("Групповые звонки", R.drawable.ic_webinars,      ScreenTransitionNew(screenId = R.id.ToGroupCalls))
    object Orders         : ItemFeature("История заказов",  R.drawable.ic_orders,        ScreenTransitionNew(screenId = R.id.ToHistoryConsultation))
    object Finances       : ItemFeature("Финансы",          R.drawable.ic_finances,      ScreenTransitionNew(screenId = R.id.ToListFinanceFragment))
    object Favorites      : ItemFeature("Избранное",        R.drawable.ic_favorites,     ScreenTransitionNew(screenId = R.id.ToFavoriteViewPagerFragment))
}
