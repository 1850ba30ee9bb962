/*
 * Lets the user pick a country during auth: the fragment fills a list built from two row delegates
 * with the view model's countries and passes each selected country's icon back to the caller as a
 * fragment result.
 */
package com.melrovio.ru.features.auth.chooseCountry

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.databinding.FragmentChooseCountryBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.auth.chooseCountry.adapters.adapterAuthCountryDelegate
import com.melrovio.ru.features.auth.chooseCountry.adapters.adapterAuthCountryDividerDelegate
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChooseCountryFragment :
    BaseFragment<ChooseCountryViewModel>(R.layout.fragment_choose_country, ScopeInfo.Auth) {
    override val vm by viewModel<ChooseCountryViewModel>()
    private val vb: FragmentChooseCountryBinding by viewBinding(FragmentChooseCountryBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is recreated on every view creation and filled once with the current
        // vm.countryList.
        vb.rvList.adapter = BaseRowHolderAdapter(
            adapterAuthCountryDelegate(),
            adapterAuthCountryDividerDelegate()
        ).also { adapter ->
            adapter.update(vm.countryList)
        }
    }

    override fun initCustomObservers() {
        vm.country.observe(viewLifecycleOwner) { country ->
            val res = Bundle()
            // Only the icon resource id is sent, so the receiver gets no other data about the
            // country.
            res.putInt("res", country.iconResource)
            // The receiving listener must use the same request key "country_result" and read the
            // value under "res".
            setFragmentResult("country_result", res)
        }
    }

}
