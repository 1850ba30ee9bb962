/*
 * Each supported dialing country pairs its code, flag drawable, display name and the digit count
 * after the code. The input mask and the zero-filled placeholder are both derived from that count.
 */
package com.melrovio.ru.features.auth.model

import androidx.annotation.DrawableRes
import com.melrovio.ru.R

enum class Country(val code: String, @DrawableRes val iconResource: Int, val countryName: String, val tailLength: Int) {
    BELARUS("+375", R.drawable.ic_country_ball_belarus, "Беларусь", 9),
    ARMENIA("+374", R.drawable.ic_country_ball_armenija, "Армения", 8),
    KAZAKHSTAN("+7", R.drawable.ic_country_ball_kazahstan, "Казахстан", 10),
    KYRGYZSTAN("+996", R.drawable.ic_country_ball_kyrgyzstan, "Киргизия", 9),
    UZBEKISTAN("+998", R.drawable.ic_country_ball_uzbekistan, "Узбекистан", 9),
    RUSSIA("+7", R.drawable.ic_country_ball_russian, "Россия", 10);

    /**
     * Underscores mark digit slots. Only tail lengths 8, 9 and 10 have a mask.
     */
    val rawMask get() = when(tailLength) {
        8 -> "____ ____"
        9 -> "__ ___ __ __"
        10 -> "___ ___ __ __"
        else -> TODO()
    }

    /**
     * For example, RUSSIA turns ___ ___ __ __ into 000 000 00 00.
     */
    val placeholder get() = rawMask.replace('_', '0')

    companion object {
        private val map = values().associateBy(Country::iconResource)

        // Lookup is by icon because KAZAKHSTAN and RUSSIA share +7. An unknown resource yields
        // RUSSIA.
        fun getByIconResources(res: Int) = map[res] ?: RUSSIA
    }
}
