package com.melrovio.ru.features.catalog

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.ru.R
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.createConsultation.init.CreateConsultationInitFragment
import com.melrovio.ru.features.createConsultation.init.SelectDateTimePrivateConsultationDialog
import com.melrovio.ru.features.createConsultation.init.SelectPaymentTypeDialog
import com.melrovio.ru.features.createConsultation.pay.WebPaymentFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SavedCardTest : CatalogTestBase() {

    @Test
    fun bookingFromASubjectListWithTheSavedCardEndsOnTheFailedPayment() {
        openBooking()
        a.findViewById<View>(R.id.pbSelectDateTime).performClick()
        fun dialog() = host.childFragmentManager.fragments.filterIsInstance<SelectDateTimePrivateConsultationDialog>().firstOrNull()
        waitFor("slots") { dialog()?.dialog?.window?.decorView?.findViewById<RecyclerView>(R.id.rvTimeBegin)?.childCount ?: 0 > 0 }
        val sheet = dialog()!!.dialog!!.window!!.decorView
        sheet.findViewById<RecyclerView>(R.id.rvTimeBegin).getChildAt(0).performClick()
        idle()
        sheet.findViewById<View>(R.id.pbAction).performClick()
        val pay = a.findViewById<ProgressButton>(R.id.pbAction)
        waitFor("price") { server.requestLog().any { it.endsWith("/calc-price") } && pay.state == ProgressButton.State.Enable }
        pay.performClick()
        waitFor("3DS page") { current() is WebPaymentFragment && shadowOf(a.findViewById<WebView>(R.id.webView)).lastLoadedUrl != null }
        assertTrue(server.requestLog().containsAll(listOf("POST consultations/api/v1/consultation", "POST consultations/api/v1/card/card1/payment")))
        // the billing page redirects to the fail url (unpaid); Robolectric's WebView loads nothing, so the page's client is handed the redirect
        val web = a.findViewById<WebView>(R.id.webView)
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, page.getHeaderField("Location")))
        // "payment failed": the page closes, back on the booking screen
        waitFor("page closed") { current() is CreateConsultationInitFragment }
    }

    @Test
    fun deletingTheSavedCardAsksFirstThenLeavesTheNewCard() {
        openBooking()
        a.findViewById<View>(R.id.pbSelectPaymentType).performClick()
        idle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<SelectPaymentTypeDialog>().single().dialog!!.window!!.decorView
        // the saved card's row, then the new card's; the cross on the saved card removes it
        sheet.findViewById<RecyclerView>(R.id.rvList).getChildAt(0).findViewById<View>(R.id.ivImageRight).performClick()
        idle()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(server.requestLog().none { it.startsWith("DELETE") })
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("deleted") { server.requestLog().contains("DELETE consultations/api/v1/card/card1") && "Банковская карта" in texts(a) }
        assertEquals(0, server.inspect().getAsJsonArray("cards").size())
    }
}
