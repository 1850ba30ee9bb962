/*
 * Shows the web-content screen as a fragment in the Web scope. Its layout comes from
 * fragment_pdf_view, and its view model is resolved through Koin. Setup beyond the base class is
 * empty here: neither lifecycle override adds behaviour, and no extra observers are registered.
 */
package com.melrovio.ru.features.pdfView

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentPdfViewBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PdfViewFragment
    : BaseFragment<PdfViewViewModel>(R.layout.fragment_pdf_view, ScopeInfo.Web) {

    override val vm: PdfViewViewModel by viewModel()

    // The binding is made from the fragment's already inflated view through bind, so it is only
    // usable while the view exists.
    private val vb: FragmentPdfViewBinding by viewBinding(creator = FragmentPdfViewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initCustomObservers() {
    }
}
