/*
 * Pairs each user status with a display title and a drawable resource used as its background.
 */
package com.melrovio.domain.iRepositories.entity

import com.melrovio.domain.R

enum class UserState (
    val title: String,
    val background: Int
) {
    /**
     * NONE has an empty title and resource id 0, which Android treats as no resource.
     */
    NONE("", 0),
    READY("Онлайн", R.drawable.background_r4dp_green),
    OFFLINE("Оффлайн", R.drawable.background_r4dp_grey),
    BUSY("Консультация", R.drawable.background_r4dp_red)
}
