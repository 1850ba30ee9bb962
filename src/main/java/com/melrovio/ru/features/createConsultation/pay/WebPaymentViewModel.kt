/*
 * Turns a payment bundle into WebView instructions. initWithBundle reads a WebPaymentModel, emits
 * a PaymentWebViewClient built from its success and fail URLs, and then emits the URL to load. The
 * client checks each navigation, and when one starts with either redirect URL it reports the
 * outcome through a callback. That callback shows a snackbar and then either closes the
 * consultation flow or finishes. The bottom bar is hidden for this screen.
 */
package com.melrovio.ru.features.createConsultation.pay

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.createConsultation.pay.entity.PaymentResultEvent
import com.melrovio.ru.features.createConsultation.pay.entity.WebPaymentModel
import com.melrovio.ru.utils.SingleLiveEvent
import com.melrovio.ru.utils.getString

class WebPaymentViewModel(application: Application) : BaseViewModel(application) {

    private val _setWebClient = SingleLiveEvent<PaymentWebViewClient>()
    val setWebClient: LiveData<PaymentWebViewClient> = _setWebClient

    private val _setLoadUrl = SingleLiveEvent<String>()
    val setLoadUrl: LiveData<String> = _setLoadUrl

    override fun initWithBundle(value: Bundle) {
        super.initWithBundle(value)

        // The !! makes this bundle entry a precondition: if no WebPaymentModel is stored under
        // this key, the call throws NullPointerException.
        val paymentData = value.getParcelable<WebPaymentModel>(
            getString(R.string.basket_order_card_payment_enter_code_payment_data)
        ) !!

        // The lambda maps each outcome to UI state. Success shows a confirmation snackbar and
        // navigates to close the consultation flow. Failure shows an error snackbar and then
        // requests finish.
        _setWebClient.value = PaymentWebViewClient(
            paymentData.successUrl, paymentData.failUrl
        ) { event ->
            when (event) {
                PaymentResultEvent.SUCCESS -> {
                    stateBase.value = StateBase.ShowSnackOk("Вы записались на консультацию")
                    navigateTo(R.id.ToCloseNavigationCreateConsultation)
                }
                PaymentResultEvent.FAILED -> {
                    stateBase.value = StateBase.ShowSnackError("Ошибка оплаты")
                    stateBase.value = StateBase.ToFinish
                }
            }
        }

        _setLoadUrl.value = paymentData.loadUrl

        stateToolbar.value = ToolbarBuilder.newBuilder().build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(false).build()
    }

    class PaymentWebViewClient(
        private val successRedirectUrl: String,
        private val failedRedirectUrl: String,
        private val requestStatusPayment: (PaymentResultEvent) -> Unit
    ) : WebViewClient() {

        private var pageFinishedCallback: (() -> Unit)? = null

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return onUrlRedirect(url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            return onUrlRedirect(request.url.toString())
        }

        /**
         * This is a prefix match with ignoreCase false, and the success URL is checked first. For
         * example, with successRedirectUrl "x/ok", a navigation to "x/ok?id=5" reports SUCCESS.
         * Any other URL returns false, so the WebView loads it normally.
         */
        private fun onUrlRedirect(url: String): Boolean =
            when {
                url.startsWith(successRedirectUrl, false) ->
                    sendEvent(PaymentResultEvent.SUCCESS)
                url.startsWith(failedRedirectUrl, false) ->
                    sendEvent(PaymentResultEvent.FAILED)
                else -> false
            }

        /**
         * Always returns true, so a matched redirect is consumed by the client instead of being
         * loaded.
         */
        private fun sendEvent(event: PaymentResultEvent): Boolean {
            requestStatusPayment.invoke(event)
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            pageFinishedCallback?.invoke()
        }
    }

}
