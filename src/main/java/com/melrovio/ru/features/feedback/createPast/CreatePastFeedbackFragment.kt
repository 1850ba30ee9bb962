/*
 * Shows past chats that still need feedback in a horizontal pager, with one comment field and a
 * create button below it. The row adapter is built in onCreate and attached to the pager in
 * onViewCreated. The pager is then filled from dialogs preloaded on the activity-scoped shared
 * view model, after the fragment's view model maps them to rows. Page selections and comment edits
 * go to the view model, whose feedback and create-state data flow back into the field and button
 * through the observers.
 */
package com.melrovio.ru.features.feedback.createPast

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.melrovio.ru.R
import com.melrovio.ru.activities.MainSharedViewModel
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.databinding.FragmentCreateFeedbackPastBinding
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.features.feedback.adapter.adapterPastFeedbackListDelegate
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreatePastFeedbackFragment :BaseFragment<CreatePastFeedbackViewModel>(R.layout.fragment_create_feedback_past,ScopeInfo.Feedbacks) {
    override val vm : CreatePastFeedbackViewModel by viewModel()

    private val vb : FragmentCreateFeedbackPastBinding by viewBinding(FragmentCreateFeedbackPastBinding::bind)
    private val sharedViewModel : MainSharedViewModel by activityViewModel()

    private lateinit var adapter : BaseRowHolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dg = arrayOf(
            adapterPastFeedbackListDelegate(),
        )
        // Building the adapter in onCreate lets it outlive view recreation, and it must exist
        // before onViewCreated reads the lateinit field.
        adapter = BaseRowHolderAdapter(*dg)
    }

    override fun onResume() {
        super.onResume()

        activity?.window?.apply {
            // Resize mode shrinks the layout when the keyboard opens, so the comment field stays
            // reachable; it is applied on every resume.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        with(vb) {
            viewPager.adapter = adapter
            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeping up to three pages on each side attached means neighbouring pages are laid
            // out and can show at the edges.
            viewPager.offscreenPageLimit = 3
            val offsetPx = view.context.dpToPixSize(8f)
            val pageMarginPx = view.context.dpToPixSize(16f)

            // Shift neighbouring pages so that they peek in from the sides
            viewPager.setPageTransformer { page, position ->
                val l = (offsetPx *2 )+ pageMarginPx
                // l is 2 × 8dp + 16dp = 32dp in pixels; at position 1 a page shifts by -32dp and
                // at -1 by +32dp, pulling both neighbours toward the centre.
                val offset = -l * position

                when {
                    // Past -1 the sign flips: at -2 the offset is +64dp, so translationX becomes
                    // -64dp and the page moves further left.
                    position < -1f -> {
                       page.translationX = -offset
                    }
                    position <= 1f -> {
                        page.translationX = offset
                    }
                    else -> {
                        page.translationX = offset
                    }
                }
            }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    vm.pageChanged(position)
                }
            })
            tilComment.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?,start: Int,count: Int,after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every keystroke sends the whole current text, not just the changed range.
                    vm.textChanged(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            pbCreate.setOnClickListener {
                vm.createFeedbacks()
            }

            // If nothing was preloaded or the list is empty, the adapter keeps its rows unchanged.
            sharedViewModel.preloadedUnratedDialogs?.let {chats ->
                if(chats.list.isNotEmpty())
                    adapter.update(vm.mapChatInfoToPastFeedbackHolders(chats))
            }


        }
    }

    override fun initCustomObservers() {
        vm.feedback.observe(viewLifecycleOwner){
            // Each new feedback value replaces the whole text of the comment field.
            vb.tilComment.editText?.setText(it)
        }

        vm.setActionCreate.observe(viewLifecycleOwner){
            vb.pbCreate.state = it
        }
    }
}
