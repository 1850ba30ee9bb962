/*
 * Collects a consultation rating and comment from the user and passes every change straight to the
 * view model, which holds the state. Rating bars and the comment field push values as they change.
 * The two buttons and the skip menu item trigger view model actions. The observers set up in
 * initCustomObservers feed results back: one sets the create button's state, the other opens the
 * reason dialog.
 */
package com.melrovio.ru.features.feedback.create

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.databinding.FragmentCreateFeedbackBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateFeedbackFragment : BaseFragment<CreateFeedbackViewModel>(R.layout.fragment_create_feedback, ScopeInfo.Feedbacks) {
    override val vm by viewModel<CreateFeedbackViewModel>()

    private val vb by viewBinding(FragmentCreateFeedbackBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the skip item
        // would never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_create_feedback, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returning true marks the item as consumed; any other id returns false so other
            // handlers may process it.
            R.id.toSkip -> {
                vm.toSkipFeedback()
                return true
            }
            else -> return false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.pbCreate.setOnClickListener {
            vm.createFeedback()
        }
        vb.pbConsultationAbsence.setOnClickListener {
            vm.consultationAbsence()
        }
        // The rating arrives as a Float and toInt truncates it, so 3.5 becomes 3.
        vb.rbQuantityCall.setOnRatingChangeListener { _, rating, _ ->
            vm.setCallQuantity(rating.toInt())
        }
        vb.rbQuantityConsultation.setOnRatingChangeListener { _, rating, _ ->
            vm.setAnswerQuantity(rating.toInt())
        }
        vb.tilComment.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            // Runs after every edit, so the view model receives the whole current text each time,
            // not a delta.
            override fun afterTextChanged(s: Editable?) {
                vm.setComment(s.toString())
            }
        })
    }

    /**
     * Gives the base class a single string resource id through this override.
     */
    override fun resIdsRequestKey() = listOf(R.string.create_mark_consultation_fail_request_key)

    override fun initCustomObservers() {
        vm.setActionCreate.observe {
            // The create button's state is taken as-is from each value the view model emits.
            vb.pbCreate.state = it
        }

        vm.toDialogSelectReasonAbsenceConsultation.observe {
            // Each emitted value is passed with this fragment to the dialog's openDialog.
            SelectReasonAbsenceConsultationDialog.openDialog(this, it)
        }
    }
}
