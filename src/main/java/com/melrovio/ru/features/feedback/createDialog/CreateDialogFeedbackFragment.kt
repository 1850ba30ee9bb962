/*
 * Shows a form where the user rates a finished consultation dialog and may add a comment, then
 * submits both through the view model with the progress button. The view model supplies the
 * operator and subject labels and the button state through LiveData. The fragment itself enables
 * the button once the rating is at least 1. A layout listener on the scroll view scrolls to the
 * bottom while the on-screen keyboard is open, and it is detached when the view is destroyed.
 */
package com.melrovio.ru.features.feedback.createDialog

import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewTreeObserver
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.databinding.FragmentCreateFeedbackDialogBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.hideSoftInput
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateDialogFeedbackFragment :
    BaseFragment<CreateDialogFeedbackViewModel>(R.layout.fragment_create_feedback_dialog, ScopeInfo.Feedbacks) {

    override val vm: CreateDialogFeedbackViewModel by viewModel()
    private val vb: FragmentCreateFeedbackDialogBinding by viewBinding(FragmentCreateFeedbackDialogBinding::bind)

    /**
     * The keyboard counts as open when the window area hidden below the visible frame exceeds 15%
     * of the root height. For example, a 2000 px root with a visible bottom of 1400 gives 600 >
     * 300, so the form scrolls to its end to keep the comment field and button in view.
     */
    private val globalListener = ViewTreeObserver.OnGlobalLayoutListener {
        // The guard stops the binding from being read when the fragment has no view or is not
        // added.
        if (view != null && isAdded) {
            val screenCoordinates = Rect()
            vb.svDialogFeedback.getWindowVisibleDisplayFrame(screenCoordinates)
            val rootViewHeight = vb.svDialogFeedback.rootView.height
            val bottomSpace = rootViewHeight - screenCoordinates.bottom
            val isKeyboardVisible = bottomSpace > 0.15 * rootViewHeight
            if (isKeyboardVisible) {
                // Posting the scroll makes it run after the current layout pass.
                vb.svDialogFeedback.post {
                    vb.svDialogFeedback.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.rbQuantityConsultation.setOnRatingChangeListener { _, rating, _ ->
            if (vb.pbCreate.state == ProgressButton.State.Progress) return@setOnRatingChangeListener
            // Any rating below 1, such as 0 or 0.5, disables submission.
            vb.pbCreate.state =
                if (rating < 1f) ProgressButton.State.Disable else ProgressButton.State.Enable
        }

        vb.pbCreate.setOnClickListener {
            vb.tilComment.editText?.hideSoftInput()
            // The rating is truncated, so 3.5 is sent as 3.
            vm.sendFeedback(vb.rbQuantityConsultation.rating.toInt(), vb.tilComment.editText!!.text.toString())
        }

        vb.svDialogFeedback.viewTreeObserver.addOnGlobalLayoutListener(globalListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removal pairs with the registration in onViewCreated, so the listener lives only as
        // long as the current view.
        vb.svDialogFeedback.viewTreeObserver.removeOnGlobalLayoutListener(globalListener)
    }

    override fun initCustomObservers() {
        vm.userName.observe(
            viewLifecycleOwner,
            {
                // Renders a two-coloured line, with the label in the comment colour and the
                // operator name in the primary colour.
                vb.tvOperator.text =
                    Html.fromHtml("<font color=${vb.tvOperator.context.getColorCompat(R.color.text_comment)}>Оператор: </font>" +
                            "<font color=${vb.tvOperator.context.getColorCompat(R.color.text_primary)}>$it</font>")
            })

        vm.subcategoryName.observe(
            viewLifecycleOwner,
            {
                vb.tvSubject.text =
                    Html.fromHtml("<font color=${vb.tvSubject.context.getColorCompat(R.color.text_comment)}>Тема обращения: </font>" +
                            "<font color=${vb.tvSubject.context.getColorCompat(R.color.text_primary)}>$it</font>")
            })

        // The button mirrors the view model's state, which switches to Progress and back during a
        // send.
        vm.pbState.observe(viewLifecycleOwner, { vb.pbCreate.state = it })
    }
}
