package com.melrovio.ru

import com.melrovio.ru.activities.MainActivity
import com.melrovio.ru.features.auth.onboarding.OnBoardingFragment
import com.melrovio.ru.features.endOfLife.EndOfLifeFragment
import com.melrovio.testing.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun withoutTokenTheLauncherOpensOnBoarding() {
        start()
        val main = followStarted()
        assertTrue(main is MainActivity)
        assertTrue(visibleFragment(main) is OnBoardingFragment)
    }

    @Test
    fun loggedInStartEndsOnEndOfLife() {
        login()
        start()
        val main = followStarted()
        println(texts(main))
        assertTrue(visibleFragment(main) is EndOfLifeFragment)
    }
}
