package com.melrovio.ru.features.catalog

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.melrovio.data.local.ISharePrefs
import com.melrovio.ru.R
import com.melrovio.ru.activities.MainActivity
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog
import com.melrovio.ru.base.navigation.DataNavigation
import com.melrovio.ru.base.navigation.MenuOfBottomTab
import com.melrovio.ru.features.createConsultation.init.CreateConsultationInitFragment
import com.melrovio.testing.AppTest
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric

/** A client signed in on the stub server; MainActivity opened with the client's tabs, as a push does. */
abstract class CatalogTestBase : AppTest() {

    lateinit var a: MainActivity

    fun openMain(phone: String = "79990000010"): MainActivity {
        val (token, key) = server.session(phone)
        val prefs = get<ISharePrefs>(ISharePrefs::class.java)
        prefs.putString(ISharePrefs.Keys.WB_TOKEN, token).blockingFirst()
        prefs.putString(ISharePrefs.Keys.WBX_VALIDATION_KEY, key).blockingFirst()
        // the installation-id task answers on the main looper, which the socket set-up blocks; a stored id is used instead
        prefs.putBoolean(ISharePrefs.Keys.DEVICE_ID_MANUALLY_GENERATED, true).blockingFirst()
        val tabs = DataNavigation(listOf(MenuOfBottomTab.CATALOG, MenuOfBottomTab.CHAT, MenuOfBottomTab.NOTIFICATION))
        val intent = Intent(app, MainActivity::class.java).putExtra(MainActivity.DATA_NAVIGATION, tabs)
        a = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return a
    }

    val host get() = a.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    val nav get() = host.navController

    /** The window of the bottom sheet shown last. */
    fun sheet(): View = host.childFragmentManager.fragments.filterIsInstance<BaseBottomSheetDialog>().last().dialog!!.window!!.decorView

    /** The booking screen of consultant 2's subject "Алименты", opened from the subject list. */
    fun openBooking() {
        openMain() // user 10 keeps card1 (**** 4242) as the default
        // as the upcoming-consultations list opens a consultant's subjects
        nav.navigate(R.id.ToConsultantSubjectListFragment, bundleOf(a.getString(R.string.get_subjects_user_id) to 2))
        tap("Алименты")
        waitFor("create") { current() is CreateConsultationInitFragment && "**** 4242" in texts(a) }
    }

    fun current(): Fragment? = visibleFragment(a)

    fun waitFor(what: String, check: () -> Boolean) {
        repeat(250) { idle(); if (check()) return; Thread.sleep(20) }
        throw AssertionError("timed out: $what in ${texts(a)}; requests ${server.requestLog().takeLast(6)}")
    }

    fun waitText(text: String) = waitFor(text) { text in texts(a) }

    /** Taps a text once animations have ended; the catalog drops taps within 500 ms of the last one. */
    fun tap(text: String) {
        waitText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(550)
        click(a, text)
    }
}
