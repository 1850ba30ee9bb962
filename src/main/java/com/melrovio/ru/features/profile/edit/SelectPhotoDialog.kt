/*
 * Offers two photo sources in a bottom sheet. A tap publishes a fragment result keyed by
 * key_select_photo, with the chosen Type ordinal under key_select_photo_type, and then dismisses
 * the sheet. The result goes to the manager the sheet was shown in, so the receiver must listen on
 * the opener's parentFragmentManager.
 */
package com.melrovio.ru.features.profile.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrovio.ru.R
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog

class SelectPhotoDialog : BaseBottomSheetDialog() {

    /**
     * Only the ordinal is sent, so receivers map it back by position: GALLERY is 0 and
     * MAKE_A_PICTURE is 1. Reordering these entries changes what every receiver decodes.
     */
    enum class Type {
        GALLERY,
        MAKE_A_PICTURE
    }

    companion object {
        fun openDialog(parent: Fragment): SelectPhotoDialog {
            return SelectPhotoDialog().also {
                it.show(parent.parentFragmentManager, null)
            }
        }
    }

    override val title: String get() {
        return "Выбрать фото"
    }

    override fun initUIContent(rootScroll: ViewGroup) {
        val container = LayoutInflater.from(context).inflate(R.layout.select_action_avatar_bottomsheet, rootScroll, true)

        container.findViewById<TextView>(R.id.toMakePicture).setOnClickListener {
            setFragmentResult(getString(R.string.key_select_photo), bundleOf(
                    getString(R.string.key_select_photo_type) to Type.MAKE_A_PICTURE.ordinal
            ))
            dismiss()
        }

        container.findViewById<TextView>(R.id.toGallery).setOnClickListener {
            setFragmentResult(getString(R.string.key_select_photo), bundleOf(
                    getString(R.string.key_select_photo_type) to Type.GALLERY.ordinal
            ))
            dismiss()
        }
    }
}
