package com.melrovio.ru.base

import android.content.Intent
import android.os.Looper
import com.melrovio.data.local.ISharePrefs
import com.melrovio.ru.R
import com.melrovio.ru.activities.StartActivity
import com.melrovio.ru.base.navigation.DataNavigation
import com.melrovio.ru.base.navigation.MenuOfBottomTab
import com.melrovio.ru.features.auth.onboarding.OnBoardingFragment
import com.melrovio.ru.features.notAllow.NotAllowFragment
import com.melrovio.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.android.ext.android.get
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Each way out deletes the push token, logs off on the auth host, clears the tokens and goes back to the start. */
class LogoutTest : AppTest() {

    private fun assertLoggedOutAndBackAtStart() {
        val log = server.requestLog()
        assertTrue(log.toString(), log.contains("DELETE consultations/api/v1/user-profile/notif-settings/client-token"))
        assertTrue(log.toString(), log.contains("POST v2/auth/logoff"))
        assertFalse(app.get<ISharePrefs>().contains(ISharePrefs.Keys.WB_TOKEN).blockingFirst())
        assertTrue(followStarted() is StartActivity)
        assertTrue(visibleFragment(followStarted()) is OnBoardingFragment)
    }

    @Test
    fun unauthorizedAnswerLogsOut() {
        login()
        server.forceStatus("consultations/api/v1/user-profile", 401)
        start()
        assertLoggedOutAndBackAtStart()
    }

    @Test
    fun anExpiredSessionLogsOffOnce() {
        login()
        server.forceStatus("consultations/api/v1/user-profile", 401)
        server.forceStatus("v2/auth/logoff", 401)
        start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idle()
        assertEquals(1, server.requestLog().count { it == "POST v2/auth/logoff" })
    }

    @Test
    fun forbiddenProfileOnSplashLogsOutAfterFourSeconds() {
        login()
        server.forceStatus("consultations/api/v1/user-profile", 403)
        start()
        assertFalse(server.requestLog().contains("POST v2/auth/logoff"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        idle()
        assertLoggedOutAndBackAtStart()
    }

    @Test
    fun notAllowScreenLogsOut() {
        login()
        start(Intent(app, StartActivity::class.java).putExtra("DATA_NAVIGATION", DataNavigation(listOf(MenuOfBottomTab.NOT_ALLOW))))
        val main = followStarted()
        assertTrue(visibleFragment(main) is NotAllowFragment)
        click(main, R.id.pbAction)
        assertLoggedOutAndBackAtStart()
    }
}
