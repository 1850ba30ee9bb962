/*
 * Declares callbacks that ask for navigation to a chat or to feedback, each given a screen
 * transition.
 */
package com.melrovio.ru.features.chat.list.pagingSource

import com.melrovio.ru.base.navigation.ScreenTransitionNew

interface ChatNavigationCallback {
    fun navigateToChat(screenTransition: ScreenTransitionNew)
    fun navigateToFeedback(screenTransition: ScreenTransitionNew)
}
