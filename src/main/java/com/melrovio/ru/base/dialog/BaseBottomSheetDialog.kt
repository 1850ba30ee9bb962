/*
 * Base for bottom sheet dialogs that share one layout: an optional header with a title and a close
 * button, and a content area that is either a NestedScrollView or a FrameLayout. onCreateView
 * inflates that layout, shows or hides the header depending on title, hides the unused root and
 * passes the other root to the subclass through initUIContent. onViewCreated then sets the sheet
 * to open expanded and to dismiss once it is collapsed, half-expanded or hidden. The close button
 * and onDismiss both hide the soft keyboard.
 */
package com.melrovio.ru.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melrovio.ru.R
import com.melrovio.ru.utils.hideSoftInput

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * If this is null, the whole header row is GONE, close button included. Any non-null value
     * shows it.
     */
    open val title: String? = null

    /**
     * This is applied to the title text only when title is non-null too.
     */
    @StyleRes
    open val textAppearance: Int? = null

    /**
     * true puts the content in rootScroll and false in rootFrameLayout; whichever root is not used
     * is set to GONE.
     */
    open val useScrollRoot = true

    /**
     * Every instance gets a non-null arguments Bundle from construction on. Subclasses such as
     * BaseSelectFormDialog may replace it before showing the dialog.
     */
    init {
        arguments = Bundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater
            .inflate(R.layout.dialog_base_bottom_sheet, container, false)
            .apply {
                val rlHeader = findViewById<View>(R.id.rlHeader)
                if (title != null) {
                    rlHeader.visibility = View.VISIBLE
                    val tvTitle = findViewById<TextView>(R.id.tvTitle)
                    tvTitle.text = title
                    textAppearance?.let { tvTitle.setTextAppearance(it) }

                    findViewById<ImageButton>(R.id.ibClose).setOnClickListener {
                        hideDialog()
                    }
                } else {
                    rlHeader.visibility = View.GONE
                }

                val scrollable = when (useScrollRoot) {
                    true -> {
                        findViewById<FrameLayout>(R.id.rootFrameLayout).visibility = View.GONE
                        findViewById<NestedScrollView>(R.id.rootScroll)
                    }
                    false -> {
                        findViewById<NestedScrollView>(R.id.rootScroll).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.rootFrameLayout)
                    }
                }

                // The parameter is named rootScroll, but it receives the FrameLayout when
                // useScrollRoot is false.
                initUIContent(scrollable)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialogBehavior(view)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        view?.let { it.hideSoftInput() }
    }

    abstract fun initUIContent(rootScroll: ViewGroup)

    private fun hideDialog() {
        view?.let {
            it.hideSoftInput()
        }
        dismiss()
    }

    private fun initDialogBehavior(view: View) {
        // The cast depends on BottomSheetDialogFragment creating a BottomSheetDialog. It works
        // here because onViewCreated runs after that dialog exists.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.dismissWithAnimation = true

        bottomSheetDialog.behavior.let { b ->
            b.isHideable = true
            // The sheet starts fully expanded, so dragging it down to any lower state reaches the
            // callback below and closes the fragment.
            b.state = BottomSheetBehavior.STATE_EXPANDED
            b.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            // The state-loss variant lets the dismiss commit even if the host has
                            // already saved its state when this callback fires.
                            dismissAllowingStateLoss()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }
}
