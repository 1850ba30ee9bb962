/*
 * The onboarding screen runs in the Auth scope and hands every user action to its view model. The
 * action button moves on to phone entry. The subtitle gets two clickable spans: one calls the view
 * model to open an app by package name or its store page, and the other opens a web page in the
 * browser.
 */
package com.melrovio.ru.features.auth.onboarding

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentOnboardingBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.CustomClickableSpan
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.setClickableSpans
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingFragment :
    BaseFragment<OnBoardingViewModel>(R.layout.fragment_onboarding, ScopeInfo.Auth) {

    /**
     * Koin supplies the view model.
     */
    override val vm: OnBoardingViewModel by viewModel()
    private val vb by viewBinding(FragmentOnboardingBinding::bind)

    override fun initCustomObservers() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation is handled by the view model rather than the fragment.
        vb.pbAction.setOnClickListener {
            vm.navigateToEnterPhone()
        }
        // Each span is matched by its targetText inside the given string. The first target is also
        // a prefix of the second, so which span ends up covering which occurrence depends on
        // setClickableSpans.
        vb.tvSubtitleId.setClickableSpans(
            "Необходимо иметь профиль в мобильном приложении Wildberries или на сайте Wildberries.ru",
            CustomClickableSpan(
                linkColor = requireContext().getColorCompat(R.color.text_link_default),
                onClick = {
                    vm.openAppOrPlayStore(
                        context = requireContext(),
                        packageName = "com.melrovio.ru"
                    )
                },
                targetText = "Wildberries"
            ),
            CustomClickableSpan(
                linkColor = requireContext().getColorCompat(R.color.text_link_default),
                onClick = {
                    vm.openLinkInBrowser(
                        context = requireContext(),
                        url = "https://www.wildberries.ru/"
                    )
                },
                targetText = "Wildberries.ru"
            )
        )
    }
}
