/*
 * Shows the details of one finance operation. The fragment forwards the receipt button's click to
 * its view model and copies that model's LiveData streams into the bound views. The header, date,
 * comment, button visibility and button state each arrive on their own stream. Each stream is
 * observed with the view lifecycle owner, so updates stop once the view is destroyed.
 */
package com.melrovio.ru.features.finances.detail

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentFinanceDetailBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetailFinanceFragment: BaseFragment<DetailFinanceViewModel>(R.layout.fragment_finance_detail,
    ScopeInfo.Profile) {

    override val vm: DetailFinanceViewModel by viewModel()
    private val vb by viewBinding(FragmentFinanceDetailBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A click only starts the request; the progress and enabled states come back later through
        // setStatePreviewReceipt.
        vb.pbPreviewReceipt.setOnClickListener {
            vm.getPaymentReceipt()
        }
    }

    override fun initCustomObservers() {
        vm.setVisiblePreviewReceipt.observe(viewLifecycleOwner) {
            // GONE rather than INVISIBLE, so the layout takes no space for the button when no
            // receipt applies.
            vb.pbPreviewReceipt.visibility = if (it) View.VISIBLE else View.GONE
        }

        vm.setUIHeader.observe(viewLifecycleOwner) {
            vb.ivIcon.setImageResource(it.type.iconResId)
            // The icon and the sum are both tinted with the operation type's colour, and the sum
            // text is the type's prefix, then the amount, then a ruble sign.
            vb.ivIcon.setColorFilter(requireContext().getColorCompat(it.type.iconColorId), PorterDuff.Mode.SRC_IN)

            vb.tvSum.setTextColor(requireContext().getColorCompat(it.type.iconColorId))
            vb.tvSum.text = "${it.type.prefixValue}${it.amount} ₽"

            vb.tvTitle.text = it.type.title
        }

        vm.setCreatedDate.observe(viewLifecycleOwner) {
            vb.tvDate.text = it
        }

        vm.setComment.observe(viewLifecycleOwner) {
            vb.tvComment.text = it
        }

        vm.setStatePreviewReceipt.observe(viewLifecycleOwner) {
            vb.pbPreviewReceipt.state = it
        }
    }
}
