package com.melrovio.ru.features.auth.enterSMS

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.databinding.FragmentAuthEnterSmsBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.CustomClickableSpan
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.setClickableSpans
import com.melrovio.ru.utils.showSoftInput
import com.melrovio.ru.utils.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen for entering the code sent by SMS or push, with a button to request a new code.
 */
class EnterSMSFragment : BaseFragment<EnterSMSViewModel>(
    R.layout.fragment_auth_enter_sms,
    ScopeInfo.Auth
) {

    override val vm: EnterSMSViewModel by viewModel()
    private val vb: FragmentAuthEnterSmsBinding by viewBinding(FragmentAuthEnterSmsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.tvSubtitle.setClickableSpans(
            sourceText = "Код был отправлен в Push–уведомлении\nв приложение Wildberries, также его можно найти в разделе уведомления на сайте Wildberries.ru",
            CustomClickableSpan(
                linkColor = requireContext().getColorCompat(R.color.text_link_default),
                onClick = { vm.openAppOrPlayStore(requireContext(), "com.melrovio.ru") },
                targetText = "Wildberries"
            ),
            CustomClickableSpan(
                linkColor = requireContext().getColorCompat(R.color.text_link_default),
                onClick = { vm.openLinkInBrowser(requireContext(), "https://www.wildberries.ru/") },
                targetText = "Wildberries.ru"
            )
        )

        vb.cSMSCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clearing the field, is sent to the view model, so it
                // always holds the current text.
                vm.setSMSCode(value = s.toString())
            }
        })

        vb.pbGetSMS.setOnClickListener {
            // Clearing the old code first also pushes an empty code to the view model through the
            // text watcher, before a new code is requested.
            vb.cSMSCode.text?.clear()
            vm.requestSMSCode()
        }

        // Set base properties
        vb.pbGetSMS.state = ProgressButton.State.Disable // state of button on launch
    }

    override fun onResume() {
        super.onResume()

        vm.viewModelScope.launch(Dispatchers.Main) {
            // The short wait lets the screen settle after resume before focus is taken, so the
            // keyboard request is not dropped; it runs in the view model's scope, so it is not
            // cancelled when the view goes away.
            delay(300)
            vb.cSMSCode.apply {
                requestFocus()
                this.showSoftInput()
            }
        }
    }

    override fun initCustomObservers() {
        observe(vm.setLengthCode) { codeLength: Int ->
            vb.cSMSCode.setCodeLength(length = codeLength)
        }

        observe(vm.setStateSMSCode) { stateCode ->
            vb.cSMSCode.setState(state = stateCode)
        }

        observe(vm.setTextTimer) { text ->
            vb.pbGetSMS.setTitleText(text = text)
        }

        // Only the timer and allow states change the button; any other state leaves it as it is.
        observe(vm.setStateUI) { state ->
            when (state) {
                EnterSMSViewModel.State.NOW_TIMER -> {
                    vb.pbGetSMS.isVisible = true
                    vb.pbGetSMS.state = ProgressButton.State.Disable
                }
                EnterSMSViewModel.State.ALLOW_GET_SMS -> {
                    vb.pbGetSMS.isVisible = true
                    vb.pbGetSMS.state = ProgressButton.State.Enable
                }
                else -> {} // ignore
            }
        }

        observe(vm.stateAction) { action ->
            vb.pbGetSMS.state = action!!
        }
    }

    override fun onAttach(context: Context) {
        // The keyboard should resize the window so the code field and button stay visible above
        // it.
        super.onAttach(context)
        activity?.window?.apply {
            setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * Puts the window back to the unspecified resize mode before detaching, so other screens in
     * the same activity do not keep the resize behaviour set on attach.
     */
    override fun onDetach() {
        activity?.window?.apply {
            setSoftInputMode(SOFT_INPUT_ADJUST_UNSPECIFIED)
        }
        super.onDetach()
    }
}
