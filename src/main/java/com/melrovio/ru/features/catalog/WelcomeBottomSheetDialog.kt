/*
 * A welcome bottom sheet that adds its own layout to the base dialog's scroll container. It closes
 * when the continue button is tapped and centers the base dialog's title.
 */
package com.melrovio.ru.features.catalog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melrovio.ru.R
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog
import com.melrovio.ru.base.views.ProgressButton

class WelcomeBottomSheetDialog : BaseBottomSheetDialog() {

    override val title: String
        get() = "Добро пожаловать \nв WB на Связи"

    override fun initUIContent(rootScroll: ViewGroup) {
        // Because attachToRoot is true, inflate returns rootScroll, so the button lookup searches
        // the whole container.
        LayoutInflater.from(requireContext())
            .inflate(R.layout.welcome_bottom_sheet, rootScroll, true)
            .findViewById<ProgressButton>(R.id.pbContinue)
            .setOnClickListener { dismiss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the view or tvTitle is absent, the ?. chain skips the assignment.
        this.view?.findViewById<TextView>(R.id.tvTitle)?.gravity = Gravity.CENTER_HORIZONTAL
    }
}
