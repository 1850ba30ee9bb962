/*
 * Screen for enrolling: it shows subject chips in a list, a date-time selection button and an
 * action button, and it renders whatever its view model publishes. Clicks are forwarded to the
 * view model, which answers through live data that initCustomObservers binds to the view
 * lifecycle. One of those streams opens the date-time selection dialog with this fragment as its
 * parent.
 */
package com.melrovio.ru.features.chat.enroll

import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterChipsRegular1Delegate
import com.melrovio.ru.base.adapters.adapterChipsRegular2Delegate
import com.melrovio.ru.databinding.FragmentEnrollBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.createConsultation.init.SelectDateTimePrivateConsultationDialog
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated("Unused")
class EnrollFragment : BaseFragment<EnrollViewModel>(resId = R.layout.fragment_enroll, scopeName = ScopeInfo.Chat) {
    override val vm: EnrollViewModel by viewModel()
    /**
     * Binds the layout's views through FragmentEnrollBinding.bind on the fragment's root view.
     */
    private val vb: FragmentEnrollBinding by viewBinding { FragmentEnrollBinding.bind(it) }

    /**
     * Set in onCreate and reused each time the view is created; reading it before onCreate throws,
     * since it is lateinit.
     */
    private lateinit var adapterSubjects: BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The two chip delegates let one adapter render both chip row types.
        adapterSubjects = BaseRowHolderAdapter(
            delegates = *arrayOf(
                adapterChipsRegular1Delegate(),
                adapterChipsRegular2Delegate()
            )
        )
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // Attaches the adapter built in onCreate to the newly created list.
        vb.rvSubjects.adapter = adapterSubjects
        vb.pbSelectDateTime.setOnClickListener { vm.toSelectDateTime() }
        vb.pbAction.setOnClickListener { vm.toCreate() }
    }

    /**
     * Returns a single request key, the one for selecting the date and time of a private
     * consultation.
     */
    override fun resIdsRequestKey(): List<Int> {
        return listOf(R.string.create_consultation_data_select_date_time_private_consultation_request_key)
    }

    /**
     * Every observer uses viewLifecycleOwner, so updates stop once the view is destroyed and
     * resume with a new view.
     */
    override fun initCustomObservers() {
        vm.subjects.observe(viewLifecycleOwner) { data -> adapterSubjects.update(data) }
        // Pair: first is the text to show, second is a color int passed straight to setTextColor.
        vm.setDateTime.observe(viewLifecycleOwner) { dateTime ->
            vb.tvDateTimeValue.text = dateTime.first
            vb.tvDateTimeValue.setTextColor(dateTime.second)
        }
        vm.setActionSelectDate.observe(viewLifecycleOwner) { dateTime ->
            vb.pbSelectDateTime.state = dateTime
        }
        // Pair: first is the dialog data, second tells the dialog whether this is a continuation.
        vm.toDialogSelectDateTime.observe(viewLifecycleOwner) { data ->
            with(SelectDateTimePrivateConsultationDialog.Companion) {
                openDialog(parent = this@EnrollFragment, data = data.first, isContinuation = data.second)
            }
        }

        vm.setStateAction.observe(viewLifecycleOwner) { state ->
            vb.pbAction.state = state
        }

        vm.setTitleAction.observe(viewLifecycleOwner) { text ->
            vb.pbAction.setTitleText(text)
        }
    }
}
