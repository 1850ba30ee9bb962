package com.melrovio.ru.features.catalog

import android.webkit.WebView
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.melrovio.domain.iRepositories.entity.CreatePrivateConsultationModel
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.createConsultation.pay.CreateConsultationPayFragment
import com.melrovio.ru.features.createConsultation.pay.WebPaymentFragment
import com.melrovio.ru.features.createConsultation.pay.entity.DataForPayConsultation
import com.melrovio.ru.features.faq.FAQFragment
import com.melrovio.ru.features.requestNewCategory.RequestNewCategoryFragment
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

class BookingTest : CatalogTestBase() {

    private fun input(id: Int, text: String) { a.findViewById<EditText>(id).setText(text); idle() }

    @Test
    fun payingWithANewCardEndsUnpaid() {
        openMain()
        // a private consultation on the first free slot of consultant 2 (subject sj2, 400 per slot)
        val day = get<IConsultantInteractor>(IConsultantInteractor::class.java).getCalendarFreeIntervals(2).blockingFirst().first()
        val slot = day.intervals.first()
        fun at(h: Int, m: Int) = Calendar.getInstance().apply { time = day.date; set(Calendar.HOUR_OF_DAY, h); set(Calendar.MINUTE, m); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.time
        val id = get<IConsultationsInteractor>(IConsultationsInteractor::class.java).createPrivateConsultation(
            CreatePrivateConsultationModel(2, at(slot.timeBegin.hour, slot.timeBegin.minute), at(slot.timeEnd.hour, slot.timeEnd.minute), "sj2", 400, "400 ₽", false)
        ).blockingFirst()
        nav.navigate(R.id.ToCreateConsultationPayFragment, bundleOf(a.getString(R.string.create_consultation_pay_create_consultation) to DataForPayConsultation("400 ₽", 400, 2, id)))
        waitFor("pay screen") { current() is CreateConsultationPayFragment }
        val pay = a.findViewById<ProgressButton>(R.id.pbAction)
        input(R.id.etNumberCard, "4276123456789012")
        input(R.id.etExpireMonth, "12")
        input(R.id.etExpireYear, "30")
        assertEquals(ProgressButton.State.Disable, pay.state)
        input(R.id.etCSV, "123")
        assertEquals(ProgressButton.State.Enable, pay.state)
        pay.performClick()
        waitFor("3DS page") { current() is WebPaymentFragment && shadowOf(a.findViewById<WebView>(R.id.webView)).lastLoadedUrl != null }
        val web = a.findViewById<WebView>(R.id.webView)
        // the billing page answers with a redirect, which the page's client watches for
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val redirect = page.getHeaderField("Location")
        assertEquals("https://shop.example/fail", redirect)
    }

    @Test
    fun aNewCategoryIsSentOnlyWithBothFields() {
        openMain()
        val host = a.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        host.childFragmentManager.beginTransaction().replace(host.id, RequestNewCategoryFragment()).commitNow()
        idle()
        val send = a.findViewById<ProgressButton>(R.id.pbAction)
        input(R.id.etCategoryName, "Ветеринария")
        assertFalse(send.isEnabled)
        input(R.id.etCategoryDescription, "Консультации по животным")
        assertTrue(send.isEnabled)
        send.performClick()
        waitFor("proposal") { server.requestLog().contains("POST consultations/api/v1/category-proposal") }
        idle()
        assertTrue(a.isFinishing)
    }

    @Test
    fun mainPageOpensAnFaq() {
        openMain()
        nav.navigate(R.id.MainFragment)
        tap("Как задать вопрос?")
        waitFor("faq") { current() is FAQFragment && "Выберите тему в каталоге и напишите в чат." in texts(a) }
    }
}
