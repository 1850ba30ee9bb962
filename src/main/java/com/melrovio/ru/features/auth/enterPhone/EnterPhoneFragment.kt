/*
 * Runs the phone-entry step of authentication. It passes each edit of the phone field to the view
 * model, mirrors the model's button state, error signal and selected country back into the view,
 * and forwards the login, country-picker and terms-link taps to the model. The binding is created
 * in onCreateView and read only through vb, so every listener and observer assumes the view still
 * exists. Each country change clears the field and swaps the input mask. An error paints the
 * number red until the next edit resets the colours.
 */
package com.melrovio.ru.features.auth.enterPhone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.databinding.FragmentAuthEnterPhoneBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.auth.model.Country
import com.melrovio.ru.utils.CustomClickableSpan
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.setClickableSpans
import com.melrovio.ru.utils.showSoftInput
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class EnterPhoneFragment : BaseFragment<EnterPhoneViewModel>(R.layout.fragment_auth_enter_phone, ScopeInfo.Auth) {

    override val vm : EnterPhoneViewModel by viewModel()

    /**
     * Assigned in onCreateView; every other access goes through vb.
     */
    private var _vb : FragmentAuthEnterPhoneBinding? = null

    /**
     * Holds the mask watcher currently attached to etPhone, so the next country can detach it
     * before attaching its own.
     */
    private var phoneMaskWatcher : MaskFormatWatcher? = null

    // Reports a missing binding to Crashlytics before failing
    private val vb : FragmentAuthEnterPhoneBinding
        get() {
            val binding = _vb
            if (binding == null) {
                try {
                    // Throwing and catching here gives the recorded exception a stack trace that
                    // points at the caller.
                    throw IllegalArgumentException("Vb is not initialized")
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            return binding!!
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _vb = FragmentAuthEnterPhoneBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The picker returns an icon resource id under "res", and Bundle.getInt yields 0 if that
        // key is absent; the matching country is written straight into the model's mutable
        // _country.
        setFragmentResultListener("country_result") { _, bundle ->
            val country = bundle.getInt("res")
            vm._country.value = Country.getByIconResources(country)
        }

        vb.ivClear.setOnClickListener {
            vb.etPhone.setText("")
        }

        val callback = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            // On each edit, the clear icon shows only for non-empty text, the masked text goes to
            // the model, and any danger colour set by errorHappen is reset.
            override fun afterTextChanged(s: Editable?) {
                vb.ivClear.visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
                vm.setPhone(s.toString())
                setDefaultColor()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        }

        vb.etPhone.addTextChangedListener(callback)

        vb.pbAction.setOnClickListener {
            vm.loginByPhone()
        }

        vb.llCountryCode.setOnClickListener {
            vm.navigateToChooseCountry()
        }

        // Only the phrase passed as the span's last argument is clickable, and a tap on it calls
        // vm.goToWeb().
        vb.tvTermsOfUse.setClickableSpans(
            sourceText = "Нажимая на кнопку, вы соглашаетесь \nс условиями пользовательского соглашения",
            CustomClickableSpan(requireContext().getColorCompat(R.color.text_link_default), {
                vm.goToWeb()
            }, "условиями пользовательского соглашения")
        )

        // After every layout pass the scroll view jumps to its bottom. The scroll is posted so it
        // runs once the current layout has finished.
        vb.scrollViewAuth.viewTreeObserver.addOnGlobalLayoutListener {
            try {
                vb.scrollViewAuth.post {
                    vb.scrollViewAuth.fullScroll(View.FOCUS_DOWN)
                }
            } catch (e: Exception) {
                //Do nothing
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus and the soft keyboard are requested on every resume, not only the first.
        vb.etPhone.requestFocus()
        vb.etPhone.showSoftInput()
    }

    private fun setDangerColor() {
        vb.etPhone.setTextColor(
            requireContext().getColorCompat(R.color.text_danger_default)
        )

        vb.tvCountryCode2.setTextColor(
            requireContext().getColorCompat(R.color.text_danger_default)
        )
    }

    private fun setDefaultColor() {
        vb.etPhone.setTextColor(requireContext().getColorCompat(R.color.text_primary_default))
        vb.tvCountryCode2.setTextColor(
            requireContext().getColorCompat(R.color.text_primary_default)
        )
    }

    override fun initCustomObservers() {
        vm.stateAction.observe(viewLifecycleOwner){ action ->
            vb.pbAction.state = action
            // The field stays editable in Disable and Enable and is locked only during Progress,
            // so the number cannot change while a request runs. Any other state leaves isEnabled
            // unchanged.
            if (action == ProgressButton.State.Disable) {
                vb.etPhone.isEnabled = true
            } else if (action == ProgressButton.State.Enable) {
                vb.etPhone.isEnabled = true
            } else if (action == ProgressButton.State.Progress) {
                vb.etPhone.isEnabled = false
            }
        }

        vm.errorHappen.observe(viewLifecycleOwner) {
            setDangerColor()
        }

        vm.country.observe(viewLifecycleOwner) { country ->
            vb.etPhone.setText("")
            vb.tvCountryName.text = country.countryName
            vb.tvCountryCode2.text = country.code
            vb.ivCountryBall.setImageResource(country.iconResource)

            // Each underscore in rawMask becomes a digit slot and other characters stay as
            // literals. For example, "___ __" gives five digit slots around a fixed space. The
            // terminated mask accepts no input after the last slot and hides slots that are still
            // empty.
            val slots = UnderscoreDigitSlotsParser().parseSlots(country.rawMask)
            val mask = MaskImpl.createTerminated(slots).also {
                it.placeholder = ' '
                it.isShowingEmptySlots = false
            }
            val listener = MaskFormatWatcher(
                mask
            ).also { it.refreshMask() }

            // The old watcher is removed first so that two masks never format the same field.
            phoneMaskWatcher?.removeFromTextView()
            listener.installOn(vb.etPhone)
            phoneMaskWatcher = listener
        }
    }
}
