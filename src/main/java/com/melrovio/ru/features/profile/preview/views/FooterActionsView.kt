/*
 * Shows the edit-profile and logout buttons in a vertical layout. After construction, the owner
 * assigns toLogout and toScreenTransition and calls initUI with the user, which attaches both
 * click listeners. The lambdas read the callbacks only when a button is clicked.
 */
package com.melrovio.ru.features.profile.preview.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.melrovio.domain.iRepositories.entity.UserModelFull
import com.melrovio.ru.R
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.views.ProgressButton

class FooterActionsView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    lateinit var toLogout: () -> Unit
    lateinit var toScreenTransition: (screenData: ScreenTransitionNew) -> Unit

    private val pbEditProfile: ProgressButton
    private val pbLogout: ProgressButton

    init {
        orientation = VERTICAL

        inflate(context, R.layout.preview_profile_footer_actions_view, this)

        pbEditProfile = findViewById(R.id.pbEditProfile)
        pbLogout = findViewById(R.id.pbLogout)
    }

    fun initUI(data: UserModelFull) {
        // setOnClickListener replaces any earlier listener, so calling initUI again rebinds both
        // buttons to the newest user data.
        pbLogout.setOnClickListener {
            toLogout()
        }
        pbEditProfile.setOnClickListener {
            // Passes the user object itself to the edit screen and sets the
            // consultant-registration flag to false.
            toScreenTransition(
                ScreenTransitionNew(
                    screenId = R.id.ToEditProfileFragment,
                    data = listOf(
                        CustomBundle(KeyBundle.EDIT_PROFILE_DATA, data),
                        CustomBundle(KeyBundle.EDIT_PROFILE_IS_REGISTRATION_CONSULTANT, false)
                    )
                )
            )
        }
    }
}
