/*
 * Shows one feedback's subcategory, comment, answer quality and creation date by binding the view
 * model's data to the item_feedback_list_regular_1 layout. The fragment observes data after its
 * view is created and fills every field each time a value arrives.
 */
package com.melrovio.ru.features.feedback.details

import android.os.Bundle
import android.view.View

import com.melrovio.data.utils.DateFormats
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import com.melrovio.ru.databinding.ItemFeedbackListRegular1Binding

import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackDetailsFragment : BaseFragment<FeedbackDetailsViewModel>(
    R.layout.item_feedback_list_regular_1, ScopeInfo.Feedbacks
) {

    private val vb by viewBinding(ItemFeedbackListRegular1Binding::bind)
    override val vm: FeedbackDetailsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Allows the comment up to 100 lines on this screen.
        vb.tvComment.maxLines = 100
    }

    override fun initCustomObservers() {
        // Runs whenever data is set; a null subcategory leaves its text empty.
        vm.data.observe(viewLifecycleOwner) {
            with(vb) {
                tvSubcategory.text = it.subcategory?.name
                tvComment.text = it.comment
                tvConsultantRating.text = it.answerQuality.toString()
                // Creation date is formatted with the shared day-and-month pattern.
                tvCreateDate.text = DateFormats.format_d_MMMM.format(it.createDt)
            }
        }
    }
}
