/*
 * Drives the first consultation-booking screen. Taps on the date-time, payment-type and action
 * buttons are forwarded to the view model. Its live data flows back through the observers
 * registered in initCustomObservers, which fill in the subject, date-time and price and switch
 * button states. Some of that data, when the view model emits it, opens the private or group
 * date-time dialog or the payment-type dialog instead. resIdsRequestKey hands four request-key
 * string resources to the base class.
 */
package com.melrovio.ru.features.createConsultation.init

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentCreateConsultationInitBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateConsultationInitFragment : BaseFragment<CreateConsultationInitViewModel>(
    R.layout.fragment_create_consultation_init,
    ScopeInfo.CreateConsultation
) {

    override val vm: CreateConsultationInitViewModel by viewModel()

    private val vb: FragmentCreateConsultationInitBinding by viewBinding {
        FragmentCreateConsultationInitBinding.bind(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(vb) {
            pbSelectDateTime.setOnClickListener { vm.toSelectDateTime() }
            pbAction.setOnClickListener { vm.toContinue() }
            pbSelectPaymentType.setOnClickListener { vm.toSelectPaymentType() }
            pbSelectPaymentType.setCustomImageResource(R.drawable.ic_arrow_down)
        }

    }

    /**
     * The keys cover private and group date-time selection, plus selecting and deleting a payment
     * type.
     */
    override fun resIdsRequestKey(): List<Int> {
        return listOf(
            R.string.create_consultation_data_select_date_time_private_consultation_request_key,
            R.string.create_consultation_data_select_date_time_group_consultation_request_key,
            R.string.create_consultation_data_select_payment_type_request_key,
            R.string.create_consultation_data_delete_payment_type_request_key
        )
    }

    override fun initCustomObservers() {
        vm.setInfoSubject.observe(viewLifecycleOwner) { (name, cost) ->
            with(vb) {
                tvSubcategoryName.text = name
                tvSubjectCost.text = cost
            }
        }
        vm.setDateTime.observe(viewLifecycleOwner) { (dateTime, color) ->
            with(vb.tvTimeDateValue) {
                text = dateTime
                // The color in the pair is nullable, so a null color here throws
                // NullPointerException.
                setTextColor(color!!)
            }
        }

        vm.hasFreeConsultation.observe(viewLifecycleOwner) { (free, price) ->
            vb.run {
                // A free consultation hides the payment title and card and gives the button a
                // fixed label. Otherwise both are shown and the button carries the price text from
                // the pair.
                if (free) {
                    tvTitlePay.isVisible = false
                    mcvSelectPay.isVisible = false
                    pbAction.setTitleText("Записаться")
                } else {
                    tvTitlePay.isVisible = true
                    mcvSelectPay.isVisible = true
                    pbAction.setTitleText(price)
                }
            }
        }

        vm.toDialogSelectDateTimeGroupConsultation.observe(viewLifecycleOwner) { items ->
            SelectDateTimeGroupConsultationDialog.openDialog(this, items)
        }

        vm.setActionSelectDate.observe(viewLifecycleOwner) { vb.pbSelectDateTime.state = it }

        // Only the private dialog receives the extra flag from the pair; the group dialog gets
        // just the items.
        vm.toDialogSelectDateTimePrivateConsultation.observe(viewLifecycleOwner) { (items, flag) ->
            SelectDateTimePrivateConsultationDialog.openDialog(this, items, flag)
        }

        vm.toDialogSelectPaymentType.observe(viewLifecycleOwner) {
            SelectPaymentTypeDialog.openDialog(this, it)
        }

        vm.setAction.observe(viewLifecycleOwner) {
            vb.pbAction.state = it
        }

        vm.setTextCommentFree.observe(viewLifecycleOwner) {
            // An empty string hides the comment view rather than showing a blank line. For
            // example, "" hides it, while "abc" shows it with that text.
            if (it.isEmpty()) vb.tvCommentFree.isVisible = false
            else {
                vb.tvCommentFree.isVisible = true
                vb.tvCommentFree.text = it
            }
        }
        vm.setActionSelectPaymentType.observe(viewLifecycleOwner) {
            vb.pbSelectPaymentType.setState(it)
        }
        vm.setTitleSelectPaymentType.observe(viewLifecycleOwner) {
            vb.tvPayValue.setText(it)
        }

    }
}
