/*
 * Collects a card number, expiry month, expiry year and security code, and passes each edit to the
 * view model. The view model decides when the pay button is enabled and runs the payment. A
 * card-number mask is installed on the number field before its text watcher, so the view model
 * receives formatted text that still contains spaces and strips them itself. The total price and
 * the button's state and title come back as LiveData, which initCustomObservers observes against
 * viewLifecycleOwner. A tap on the button starts the payment request.
 */
package com.melrovio.ru.features.createConsultation.pay

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentCreateConsultationPayBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class CreateConsultationPayFragment : BaseFragment<CreateConsultationPayViewModel>(
    R.layout.fragment_create_consultation_pay,
    ScopeInfo.CreateConsultation
) {

    override val vm: CreateConsultationPayViewModel by viewModel()
    private val vb by viewBinding { FragmentCreateConsultationPayBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The standard card-number slots group digits with spaces. After setCardNumber strips
        // those spaces, checkFill expects exactly 16 characters.
        val mask = MaskImpl.createTerminated(PredefinedSlots.CARD_NUMBER_STANDARD)
        MaskFormatWatcher(mask).installOn(vb.etNumberCard)

        // Forwards the masked text with its spaces, for example "1234 5678 9012 3456".
        // setCardNumber reduces it to 16 characters before the length check.
        vb.etNumberCard.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                vm.setCardNumber(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Passes the raw month text. The view model only requires two characters here and later
        // parses them with toInt.
        vb.etExpireMonth.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                vm.setCardExpireMonth(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Passes the two-character year, which the view model turns into a four-digit year when it
        // builds the request.
        vb.etExpireYear.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                vm.setCardExpireYear(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // The view model requires exactly three characters in this field before it enables the
        // button.
        vb.etCSV.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                vm.setCardCSV(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Starts the payment request with the last values the four watchers sent to the view
        // model.
        vb.pbAction.setOnClickListener { vm.createConsultation() }

        // Setting isGone makes the scanner button GONE, so it is hidden and takes no layout space.
        vb.ibScannerCard.isGone = true
    }

    override fun initCustomObservers() {
        with(vm) {
            setTotalPrice.observe(viewLifecycleOwner) {
                vb.tvTotalPriceValue.text = it
            }

            // The state is set by checkFill on every edit, and by the request's loading and finish
            // callbacks.
            setActionState.observe(viewLifecycleOwner) {
                vb.pbAction.state = it
            }

            setActionTitle.observe(viewLifecycleOwner) {
                vb.pbAction.setTitleText(it)
            }
        }
    }

}
