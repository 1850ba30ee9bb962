/*
 * Shows a web page inside the app: once the view exists it installs a default WebViewClient and
 * turns on JavaScript, and each URL the view model publishes through setUrl is loaded after a 700
 * ms wait.
 */
package com.melrovio.ru.features.web

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentWebBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebFragment : BaseFragment<WebViewModel>(R.layout.fragment_web, ScopeInfo.Web) {

    private val vb by viewBinding(FragmentWebBinding::bind)

    override val vm by viewModel<WebViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a client set, links the page opens load inside this WebView and are not passed to
        // another app.
        vb.webView.webViewClient = WebViewClient()
        vb.webView.settings.javaScriptEnabled = true
    }

    override fun initCustomObservers() {
        vm.setUrl.observe(viewLifecycleOwner) {
            // WebView calls must run on the main thread, so the load is posted there, delayed 700
            // ms, on the view model's coroutine scope.
            vm.viewModelScope.launch(Dispatchers.Main) {
                delay(700)
                try {
                    vb.webView.loadUrl(it)
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Loads every requested URL in the same WebView and returns true, telling the WebView the
     * navigation was handled here.
     */
    private class BaseWebViewClient : WebViewClient() {
        /**
         * This String overload serves devices below API 24; the request overload below covers API
         * 24 and later.
         */
        @Suppress("OverridingDeprecatedMember", "DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            view.loadUrl(request.url.toString())
            return true
        }
    }
}
