/*
 * Binds a two-field form and one progress button to RequestNewCategoryViewModel. Each text edit is
 * pushed into the view model, and a tap on the button asks the view model to send the proposal.
 * The button's look is driven only by the view model's setStateAction, so the fragment keeps no
 * form state of its own.
 */
package com.melrovio.ru.features.requestNewCategory

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.databinding.FragmentRequestNewCategoryBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class RequestNewCategoryFragment : BaseFragment<RequestNewCategoryViewModel>(R.layout.fragment_request_new_category,
        ScopeInfo.Catalog) {

    /**
     * Koin supplies this instance, so it lives in the fragment's view model store and keeps the
     * entered text across configuration changes.
     */
    override val vm: RequestNewCategoryViewModel by viewModel()

    private val vb by viewBinding(FragmentRequestNewCategoryBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only afterTextChanged does any work, and each edit sends the whole current text, so the
        // view model always holds the latest value.
        vb.etCategoryName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                vm.setCategoryName(text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        vb.etCategoryDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                vm.setCategoryDescription(text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        vb.pbAction.setOnClickListener {
            vm.createCategory()
        }
    }

    override fun initCustomObservers() {
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, and the Disable
        // state set in the view model's init reaches the button on first observation.
        vm.setStateAction.observe(viewLifecycleOwner) { state: ProgressButton.State -> vb.pbAction.state = state }
    }
}
