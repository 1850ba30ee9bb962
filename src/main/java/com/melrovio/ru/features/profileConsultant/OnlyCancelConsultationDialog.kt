/*
 * Shows a bottom sheet whose only button reports that a consultation should be cancelled.
 * openDialog puts the consultation id into the arguments under a string-resource key, and onCreate
 * reads it back with that same key. A click on the button sends the id as a fragment result under
 * the cancel request key, then closes the sheet.
 */
package com.melrovio.ru.features.profileConsultant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrovio.ru.R
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog
import com.melrovio.ru.base.views.ProgressButton

class OnlyCancelConsultationDialog : BaseBottomSheetDialog() {

    private lateinit var consultationId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The double-bang throws if the arguments lack this key, so the dialog has to be built
        // through openDialog.
        consultationId =
            requireArguments().getString(getString(R.string.shift_consultation_data_select_date_time_selected_consultation_id))!!
    }

    override val title: String? = "Выберите дату и время для переноса консультации"

    override fun initUIContent(rootScroll: ViewGroup) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_only_cancel_consultation, rootScroll, true)
        view.findViewById<ProgressButton>(R.id.pbActionCancel)
            .setOnClickListener {
                // The id travels under a different key than the one used for the arguments.
                setFragmentResult(
                    getString(R.string.cancel_consultation_request_key),
                    bundleOf(
                        getString(R.string.cancel_consultation_consultation_id) to consultationId
                    )
                )
                dismiss()
            }
    }


    companion object {
        fun openDialog(
            parent: Fragment,
            consultationId: String
        ): OnlyCancelConsultationDialog {
            val dialog =
                OnlyCancelConsultationDialog()
            dialog.arguments = bundleOf(
                parent.getString(R.string.shift_consultation_data_select_date_time_selected_consultation_id) to consultationId
            )
            // The dialog is shown on the parent's parentFragmentManager, so the fragment result is
            // published there.
            dialog.show(parent.parentFragmentManager, null)

            return dialog
        }
    }
}
