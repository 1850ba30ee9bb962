package com.melrovio.ru

import android.content.Intent
import android.net.Uri
import com.melrovio.ru.activities.DeepLinkActivity
import com.melrovio.ru.activities.MainActivity
import com.melrovio.ru.features.splash.SplashFragment
import org.robolectric.Robolectric
import com.melrovio.ru.features.auth.onboarding.OnBoardingFragment
import com.melrovio.ru.features.endOfLife.EndOfLifeFragment
import com.melrovio.testing.AppTest
import org.junit.Assert.assertEquals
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
        assertEquals(listOf("Эта версия приложения устарела", "Срок работы этой версии приложения закончился, она больше не обслуживается."), texts(main))
    }

    @Test
    fun aFailedPushTokenRequestStillLeavesTheSplash() {
        login()
        server.forceStatus("consultations/api/v1/user-profile/notif-settings/client-token", 500)
        start()
        assertTrue(visibleFragment(followStarted()) is EndOfLifeFragment)
    }

    @Test
    fun deepLinkShowsTheSplash() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("melrovio://open"))
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        assertTrue(visibleFragment(activity) is SplashFragment)
        idle()
        assertTrue(visibleFragment(followStarted()) is OnBoardingFragment)
    }
}
