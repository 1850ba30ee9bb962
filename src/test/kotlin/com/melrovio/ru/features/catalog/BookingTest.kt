package com.melrovio.ru.features.catalog

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.CreatePrivateConsultationModel
import com.melrovio.domain.interactors.contract.IConsultantInteractor
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.createConsultation.init.CreateConsultationInitFragment
import com.melrovio.ru.features.createConsultation.pay.CreateConsultationPayFragment
import com.melrovio.ru.features.createConsultation.pay.WebPaymentFragment
import com.melrovio.ru.features.createConsultation.pay.entity.DataForPayConsultation
import com.melrovio.ru.features.faq.FAQFragment
import com.melrovio.ru.features.requestNewCategory.RequestNewCategoryFragment
import com.melrovio.ru.features.webinars.listTotal.WebinarListTotalFragment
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

    private fun payWithANewCard() {
        val pay = a.findViewById<ProgressButton>(R.id.pbAction)
        input(R.id.etNumberCard, "4276123456789012")
        input(R.id.etExpireMonth, "12")
        input(R.id.etExpireYear, "30")
        assertEquals(ProgressButton.State.Disable, pay.state)
        input(R.id.etCSV, "123")
        assertEquals(ProgressButton.State.Enable, pay.state)
        pay.performClick()
        waitFor("3DS page") { current() is WebPaymentFragment && shadowOf(a.findViewById<WebView>(R.id.webView)).lastLoadedUrl != null }
    }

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
        payWithANewCard()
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
        // top categories and top consultants come with the page
        waitFor("main page") { texts(a).containsAll(listOf("Право", "Анна Иванова")) }
        waitFor("banner image") { a.findViewById<ImageView>(R.id.sdvBanner)?.drawable != null }
        tap("Как задать вопрос?")
        waitFor("faq") { current() is FAQFragment && "Выберите тему в каталоге и напишите в чат." in texts(a) }
    }

    @Test
    fun joiningAWebinarWithANewCardPaysAndClosesTheBooking() {
        openMain("79990000077") // no ticket and no saved card yet
        nav.navigate(R.id.ToWebinarListTotalFragment)
        tap("Вебинар: как делят имущество")
        waitFor("create") { current() is CreateConsultationInitFragment && "Выберите дату и время" in texts(a) }
        click(a, R.id.pbSelectDateTime)
        // the group events of the subject, k3 chosen by default; its price comes with it
        assertTrue("300 ₽" in texts(sheet()))
        sheet().findViewById<View>(R.id.pbAction).performClick()
        val pay = a.findViewById<ProgressButton>(R.id.pbAction)
        waitFor("price") { "Оплатить 300 ₽" in texts(pay) && pay.state == ProgressButton.State.Enable }
        pay.performClick()
        waitFor("pay screen") { current() is CreateConsultationPayFragment }
        assertTrue(server.requestLog().contains("POST consultations/api/v1/consultation/k3/ticket"))
        assertTrue(server.requestLog().none { it.endsWith("/calc-price") })
        payWithANewCard()
        // the billing stand-in answers unpaid; the page's client is handed the success url a paid payment ends on
        val web = a.findViewById<WebView>(R.id.webView)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://shop.example/success"))
        waitFor("booking closed") { current() is WebinarListTotalFragment && "Вы записались на консультацию" in texts(a) }
    }

    @Test
    fun slotsOfferOnlyStartsOfAFreeHalfHourAndEachPickIsPriced() {
        openBooking()
        waitFor("cost per slot") { "Стоимость за 30 минут" in texts(a) }
        click(a, R.id.pbSelectDateTime)
        waitFor("slots") { runCatching { sheet() }.isSuccess }
        // consultant 2 works 06:00-20:00; k1 takes 10:00-10:30 the day after tomorrow
        val day = DateFormats.format_d_MMMM.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }.time)
        fun chip(list: Int, i: Int): View {
            val rv = sheet().findViewById<RecyclerView>(list)
            rv.scrollToPosition(i)
            idle()
            return rv.findViewHolderForAdapterPosition(i)!!.itemView
        }
        chip(R.id.rvDate, (0 until 3).first { texts(chip(R.id.rvDate, it)) == listOf(day) }).performClick()
        idle()
        val starts = (0 until sheet().findViewById<RecyclerView>(R.id.rvTimeBegin).adapter!!.itemCount).map { texts(chip(R.id.rvTimeBegin, it)).single() }
        // the boundary that only ends a free run (10:00, 20:00) is no start
        assertEquals(listOf("06:00", "09:30", "10:30", "19:30"), listOf(starts.first(), starts[7], starts[8], starts.last()))
        assertEquals(27, starts.size)
        chip(R.id.rvTimeBegin, 8).performClick()
        idle()
        sheet().findViewById<View>(R.id.pbAction).performClick()
        waitFor("priced") { server.requestLog().count { it.endsWith("/calc-price") } == 1 && "$day, 10:30 - 11:00" in texts(a) && "Оплатить 400 ₽" in texts(a) }
    }
}
