/*
 * Bottom sheet for picking the video quality of a call. openDialog puts the current QualityVideo
 * into the arguments by enum name, and onCreate reads it back into quantity. initUIContent
 * inflates a radio group, wires its listener and then checks the button matching quantity. Picking
 * a different option sends the new value's name as a fragment result and dismisses the sheet.
 */
package com.melrovio.ru.features.call.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrovio.domain.utils.agora.QualityVideo
import com.melrovio.ru.R
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog

class VideoSettingDialog: BaseBottomSheetDialog() {

    private lateinit var quantity: QualityVideo

    companion object {

        /**
         * The dialog is shown on parent.parentFragmentManager, so setFragmentResult delivers to
         * that manager, and a result listener must be registered there.
         */
        fun openDialog(parent: Fragment, value: QualityVideo): VideoSettingDialog {
            return VideoSettingDialog().apply {
                arguments = bundleOf("QUANTITY" to value.name)
            }.also {
                it.show(parent.parentFragmentManager, null)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments survive recreation, so quantity is restored after rotation too; a missing key
        // or an unknown name throws here.
        quantity = QualityVideo.valueOf(requireArguments().getString("QUANTITY")!!)
    }


    override val title: String = "Выберите качество видео"

    override fun initUIContent(rootScroll: ViewGroup) {

        val view = LayoutInflater.from(context).inflate(R.layout.select_quantity_video_bottom_sheet, rootScroll, true)
        val rgGroup = view.findViewById<RadioGroup>(R.id.rgGroup)

        // The listener is attached before the preselection below, so checking a button there also
        // calls it.
        rgGroup.setOnCheckedChangeListener { group, i ->

            val quantityNew = when(i) {
                R.id.rb360 -> QualityVideo.P_360
                R.id.rb480 -> QualityVideo.P_480
                R.id.rb720 -> QualityVideo.P_720
                else -> throw Exception("Необработанная кейс качества")
            }

            // The preselection fires this listener with the current value, so without this early
            // return the sheet would dismiss itself at once; choosing the already active quality
            // also does nothing.
            if(quantity == quantityNew) return@setOnCheckedChangeListener

            // For example, with quantity P_480, tapping rb720 sends "P_720" under the data key.
            setFragmentResult(getString(R.string.start_call_select_quantity_video_request_key), bundleOf(getString(R.string.start_call_select_quantity_video_data) to quantityNew.name))
            dismiss()
        }

        when(quantity) {
            QualityVideo.P_360 -> {
                view.findViewById<RadioButton>(R.id.rb360).isChecked = true
                view.findViewById<RadioButton>(R.id.rb480).isChecked = false
                view.findViewById<RadioButton>(R.id.rb720).isChecked = false
            }
            QualityVideo.P_480 -> {
                view.findViewById<RadioButton>(R.id.rb360).isChecked = false
                view.findViewById<RadioButton>(R.id.rb480).isChecked = true
                view.findViewById<RadioButton>(R.id.rb720).isChecked = false
            }
            QualityVideo.P_720 -> {
                view.findViewById<RadioButton>(R.id.rb360).isChecked = false
                view.findViewById<RadioButton>(R.id.rb480).isChecked = false
                view.findViewById<RadioButton>(R.id.rb720).isChecked = true
            }
            else -> {}
        }



    }
}
