/*
 * Shows a bottom sheet offering two file types and reports the choice as a fragment result. The
 * media_picker_type string serves both as the request key and as the key of a Boolean entry. That
 * entry is true for photo or video and false for PDF, and the sheet closes after either choice.
 */
package com.melrovio.ru.features.chat.personal.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.setFragmentResult
import com.melrovio.ru.R
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog

class TypeFilePickerDialog : BaseBottomSheetDialog() {
    override val title: String? = "Выберите тип файла"

    override val textAppearance: Int? = R.style.Widget_WBP_Text_Title_H6

    override fun initUIContent(rootScroll: ViewGroup) {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.dialog_file_type_picker, rootScroll, true)

        root.findViewById<LinearLayout>(R.id.llPhotoOrVideo).setOnClickListener {
            onSelectedPhotoOrVideo()
        }

        root.findViewById<LinearLayout>(R.id.llPdf).setOnClickListener {
            onSelectedPdf()
        }
    }

    private fun onSelectedPhotoOrVideo() {
        setFragmentResult(getString(R.string.media_picker_type), Bundle().also {
            it.putBoolean(getString(R.string.media_picker_type), true)
        })
        dismiss()
    }

    private fun onSelectedPdf() {
        setFragmentResult(getString(R.string.media_picker_type), Bundle().also {
            it.putBoolean(getString(R.string.media_picker_type), false)
        })
        dismiss()
    }

    /**
     * The layout is inflated straight into rootScroll, and this flag keeps the base dialog from
     * using its scrolling root.
     */
    override val useScrollRoot = false
}
