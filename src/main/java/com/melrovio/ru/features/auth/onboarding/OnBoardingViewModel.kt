/*
 * At creation the onboarding view model sets the screen's chrome: a titled toolbar with no
 * navigation icon or rounded corners, and a hidden bottom bar. It offers one action, which
 * navigates to phone entry.
 */
package com.melrovio.ru.features.auth.onboarding

import android.app.Application
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder

class OnBoardingViewModel(application: Application) : BaseViewModel(application) {

    init {
        stateToolbar.value = ToolbarBuilder
            .newBuilder()
            .isShown(true)
            .setTitle("Информация")
            .hasNavigationIcon(false)
            .setRoundedCorners(false)
            .build()

        stateBottomBar.value = NavigationBuilder
            .newBuilder()
            .isShown(false)
            .build()
    }

    /**
     * This is triggered by the fragment's action button.
     */
    fun navigateToEnterPhone() {
        navigateTo(R.id.ToEnterPhoneFragment)
    }
}
