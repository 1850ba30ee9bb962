package com.melrovio.ru.features.cabinet

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.utils.Urls
import com.melrovio.ru.activities.MainActivity
import com.melrovio.ru.base.navigation.DataNavigation
import com.melrovio.ru.base.navigation.MenuOfBottomTab
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ConsultantToolsTest {
    companion object {
        lateinit var server: StubServer
        @BeforeClass @JvmStatic fun start() {
            server = StubServer().start()
            Urls.DEFAULT_BASE_URL = server.baseUrl(); Urls.DEFAULT_AUTH_URL = server.authUrl(); Urls.BASE_URL_SOCKET_CHAT = server.socketUrl()
        }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Before fun reset() = server.reset()
    @After fun koin() = stopKoin()

    private fun launch(phone: String): MainActivity {
        val (token, key) = server.session(phone)
        val prefs = get<ISharePrefs>(ISharePrefs::class.java)
        prefs.putString(ISharePrefs.Keys.WB_TOKEN, token).blockingFirst()
        prefs.putString(ISharePrefs.Keys.WBX_VALIDATION_KEY, key).blockingFirst()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.DATA_NAVIGATION, DataNavigation(listOf(MenuOfBottomTab.CABINET, MenuOfBottomTab.CHAT)))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what")
    }

    private fun MainActivity.current(): Fragment? =
        supportFragmentManager.fragments.flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments ?: listOf(it) }
            .firstOrNull { it.isResumed }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    @Test
    fun cabinetShowsTheConsultantsDashboard() {
        val a = launch("79990000002")
        waitFor("cabinet") { a.current() is CabinetFragment && a.text(com.melrovio.ru.R.id.tvFullName1) == "Иванова Анна" }
    }
}
