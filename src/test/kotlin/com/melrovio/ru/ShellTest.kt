package com.melrovio.ru

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrovio.ru.base.navigation.MenuOfBottomTab
import com.melrovio.ru.features.aboutApp.AboutAppFragment
import com.melrovio.ru.features.contactsSupport.ContactsSupportFragment
import com.melrovio.ru.features.pdfView.PdfViewFragment
import com.melrovio.ru.features.web.WebFragment
import com.melrovio.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The bottom-tab shell behind the end-of-life gate; about app, contact support, web page and PDF view. */
class ShellTest : AppTest() {
    private val client = "79990000010"
    private val consultant = "79990000002"

    /** A request of the other side, signed in as the app signs in. */
    private fun api(phone: String, path: String, body: String? = null) {
        val (token, key) = server.session(phone)
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $token"); c.setRequestProperty("cookie", "wbx-validation-key=$key")
        if (body != null) {
            c.requestMethod = "POST"; c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        assertEquals(200, c.responseCode)
    }

    private fun Activity.navigate(id: Int, vararg args: Pair<String, Any?>) {
        (visibleFragment(this)!!.parentFragment as NavHostFragment).navController.navigate(id, bundleOf(*args))
        idle()
    }

    @Test
    fun tabsFromDataNavigationBadgesAndASocketMessageSetsTheChatBadgeAndASnack() {
        api(client, "chats/api/v1/private-chat/2?mark_as_read=true")
        login(client)
        val main = launchMain()
        val bar = main.findViewById<BottomNavigationView>(R.id.bnvBottomView)
        assertEquals(listOf(MenuOfBottomTab.CATALOG, MenuOfBottomTab.CHAT, MenuOfBottomTab.NOTIFICATION).map { it.extraId }, (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId })
        assertFalse(bar.getBadge(R.id.navigation_chat)?.isVisible ?: false)
        // the seeded reminder of k1 is new: each screen's resume checks, and the notifications tab shows a badge
        waitFor("notifications badge") { bar.getBadge(R.id.navigation_user_notifications)?.isVisible == true }

        api(consultant, "chats/api/v1/private-chat/10/msg", """{"text":"Вы на связи?","dialog_id":"g1"}""")
        waitFor("badge") { bar.getBadge(R.id.navigation_chat)?.isVisible == true }
        waitFor("snack") { "Вы на связи?" in texts(main) }
    }

    @Test
    fun aboutAppContactSupportWebPageAndPdf() {
        login(client)
        val main = launchMain()
        main.navigate(R.id.ToAboutAppFragment)
        assertTrue(visibleFragment(main) is AboutAppFragment)
        assertTrue(app.packageManager.getPackageInfo(app.packageName, 0).versionName!! in texts(main))

        main.navigate(R.id.ToContactsSupportFragment)
        val contacts = visibleFragment(main) as ContactsSupportFragment
        contacts.requireView().findViewById<TextView>(R.id.tvEmail).performClick()
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("consultation@support.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        val page = server.baseUrl() + "page"
        main.navigate(R.id.ToWebFragment, "WEB_TITLE" to "О нас", "WEB_URL" to page)
        val web = visibleFragment(main) as WebFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        assertEquals(page, shadowOf(web.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun userAgreementOpensThePdfView() {
        start()
        val main = followStarted()
        click(main, "OK")
        val terms = main.findViewById<TextView>(R.id.tvTermsOfUse).text as Spanned
        terms.getSpans(0, terms.length, ClickableSpan::class.java).single().onClick(main.findViewById(R.id.tvTermsOfUse))
        idle()
        assertTrue(visibleFragment(main) is PdfViewFragment)
        assertTrue((visibleFragment(main) as PdfViewFragment).requireArguments().getString("WEB_URL")!!.endsWith(".pdf"))
    }
}
