/*
 * Hosts a WebView for card payment. Once the view exists, it enables JavaScript and DOM storage on
 * the WebView. Its observers then install the WebViewClient and load the page URL that the view
 * model emits.
 */
package com.melrovio.ru.features.createConsultation.pay

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentWebPaymentBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebPaymentFragment :
    BaseFragment<WebPaymentViewModel>(R.layout.fragment_web_payment, ScopeInfo.CreateConsultation) {

    override val vm by viewModel<WebPaymentViewModel>()
    private val vb by viewBinding(FragmentWebPaymentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.webView.settings.javaScriptEnabled = true
        vb.webView.settings.domStorageEnabled = true
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop receiving updates when the
     * fragment's view is destroyed and never touch vb after that.
     */
    override fun initCustomObservers() {
        vm.setLoadUrl.observe(viewLifecycleOwner) {
            vb.webView.loadUrl(it)
        }

        vm.setWebClient.observe(viewLifecycleOwner) {
            vb.webView.webViewClient = it
        }
    }

}
