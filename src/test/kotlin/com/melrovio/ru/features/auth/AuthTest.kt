package com.melrovio.ru.features.auth

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.melrovio.data.local.ISharePrefs
import com.melrovio.ru.R
import com.melrovio.ru.activities.StartActivity
import com.melrovio.ru.features.auth.chooseCountry.ChooseCountryFragment
import com.melrovio.ru.features.auth.enterPhone.EnterPhoneFragment
import com.melrovio.ru.features.auth.enterSMS.EnterSMSFragment
import com.melrovio.ru.features.endOfLife.EndOfLifeFragment
import com.melrovio.testing.AppTest
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.android.ext.android.get

/** From the launcher through phone and SMS code on the stub server. */
class AuthTest : AppTest() {

    private fun hasToken() = app.get<ISharePrefs>().contains(ISharePrefs.Keys.WB_TOKEN).blockingFirst()

    private fun toEnterPhone(): Activity {
        start()
        val main = followStarted()
        click(main, "OK")
        assertTrue(visibleFragment(main) is EnterPhoneFragment)
        return main
    }

    private fun toEnterSms(): Activity {
        val main = toEnterPhone()
        type(main, R.id.etPhone, "9001234567")
        click(main, "Получить код")
        assertTrue(visibleFragment(main) is EnterSMSFragment)
        return main
    }

    @Test
    fun logInByPhoneAndCodeEndsOnEndOfLife() {
        val main = toEnterSms()
        type(main, R.id.cSMSCode, server.lastSmsCode(PHONE))
        assertTrue(hasToken())
        assertTrue(followStarted() is StartActivity)
        assertTrue(visibleFragment(followStarted()) is EndOfLifeFragment)
        assertTrue(server.requestLog().toString(), server.requestLog().contains("PUT consultations/api/v1/user-profile/notif-settings/client-token"))
    }

    @Test
    fun wrongCodeShowsItsErrorAndBlockedUserTheOverlay() {
        val main = toEnterSms()
        val code = server.lastSmsCode(PHONE)
        type(main, R.id.cSMSCode, if (code == "111111") "222222" else "111111")
        assertTrue(texts(main).toString(), texts(main).contains("Неверный код"))

        server.blockPhone(PHONE)
        type(main, R.id.cSMSCode, code)
        assertTrue(texts(main).toString(), texts(main).contains("Выйти"))
        assertFalse(hasToken())
    }

    @Test
    fun incompletePhoneIsNotSent() {
        val main = toEnterPhone()
        type(main, R.id.etPhone, "90012")
        assertFalse(main.findViewById<View>(R.id.pbAction).isEnabled)
        assertEquals(emptyList<String>(), server.requestLog().filter { it.contains("v2/code") })
    }

    @Test
    fun chosenCountryComesBackWithItsMask() {
        val main = toEnterPhone()
        click(main, R.id.llCountryCode)
        assertTrue(visibleFragment(main) is ChooseCountryFragment)
        click(main, "Беларусь")
        assertTrue(visibleFragment(main) is EnterPhoneFragment)
        assertEquals("+375", main.findViewById<TextView>(R.id.tvCountryCode2).text.toString())
        type(main, R.id.etPhone, "291234567")
        assertEquals("29 123 45 67", main.findViewById<TextView>(R.id.etPhone).text.toString())
        assertTrue(main.findViewById<View>(R.id.pbAction).isEnabled)
    }

    @Test
    fun codeIsResentOnlyAfterTheTimer() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val main = toEnterSms()
        val sms = main.findViewById<View>(R.id.pbGetSMS)
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        idle()
        assertFalse(sms.isEnabled)
        assertTrue(texts(main).toString(), texts(main).contains("Получить код повторно: 0:30"))
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        idle()
        click(main, R.id.pbGetSMS)
        assertEquals(2, server.requestLog().count { it == "POST v2/code/wb-captcha" })
    }
}
