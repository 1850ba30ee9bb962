/*
 * Inflates the guest layout and wires its pbAction button to navigate to ToEnterPhoneFragment
 * through toScreenTransition.
 */
package com.melrovio.ru.features.profile.preview.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.melrovio.ru.R
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.views.ProgressButton

class GuestView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    lateinit var toScreenTransition: (screenData: ScreenTransitionNew) -> Unit

    init {
        inflate(context, R.layout.preview_profile_guest_view, this)

        // The listener is set in init but reads toScreenTransition only on click, so the owner may
        // assign it after construction.
        findViewById<ProgressButton>(R.id.pbAction).setOnClickListener {
            toScreenTransition(ScreenTransitionNew(screenId = R.id.ToEnterPhoneFragment))
        }
    }
}
