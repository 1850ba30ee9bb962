/*
 * Renders the top card of a profile preview. The card inflates its own layout in init and caches
 * the child views. initUI then fills in the name, phone and about text, and chooses which
 * consultant block to show from the user's state. Taps on the blocks do not navigate by
 * themselves: they build a ScreenTransitionNew and pass it to the toScreenTransition callback,
 * which the host assigns. initUI can run again with new data, because it sets visibility in both
 * directions and replaces the click listeners.
 */
package com.melrovio.ru.features.profile.preview.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.ru.R
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.getColorCompat

class HeaderView(context: Context, attr: AttributeSet) : MaterialCardView(context, attr) {

    private val mcvBecomeConsultant: MaterialCardView
    private val llInfoConsultant: LinearLayout
    private val cvRequestConsultant: CardView

    private val llAboutMe: LinearLayout
    private val sdvAvatar: ImageView
    private val tvName: TextView
    private val tvPhoneTitle: TextView
    private val tvPhone: TextView
    private val tvAboutMe: TextView

    private val tvRatingSum: TextView
    private val tvRatingCount: TextView
    private val tvConsultCount: TextView
    private val tvConsultTitle: TextView
    private val tvSubjectCount: TextView
    private val tvSubjectTitle: TextView

    private val llRatings: LinearLayout
    private val llConsultations: LinearLayout
    private val llSubjects: LinearLayout

    init {
        // radius is in pixels, so the 8 dp corner is converted first.
        radius = context.dpToPixSize(8F).toFloat()
        elevation = 0f
        setCardBackgroundColor(ColorStateList.valueOf(context.getColorCompat(R.color.theme_white)))
        // Inflating with this card as root attaches the layout's views to it. The findViewById
        // lookups below depend on that and would find nothing if they ran before it.
        inflate(context, R.layout.preview_profile_header_view, this)
        mcvBecomeConsultant = findViewById(R.id.mcvBecomeConsultant)
        llInfoConsultant = findViewById(R.id.llInfoConsultant)
        cvRequestConsultant = findViewById(R.id.cvRequestConsultant)
        llAboutMe = findViewById(R.id.llAboutMe)
        sdvAvatar = findViewById(R.id.sdvAvatar)
        tvName = findViewById(R.id.tvName)
        tvPhoneTitle = findViewById(R.id.tvPhoneTitle)
        tvPhone = findViewById(R.id.tvPhone)
        tvAboutMe = findViewById(R.id.tvAboutMe)
        tvRatingSum = findViewById(R.id.tvRatingSum)
        tvRatingCount = findViewById(R.id.tvRatingCount)
        tvConsultCount = findViewById(R.id.tvConsultCount)
        tvConsultTitle = findViewById(R.id.tvConsultTitle)
        tvSubjectCount = findViewById(R.id.tvSubjectCount)
        tvSubjectTitle = findViewById(R.id.tvSubjectTitle)
        llRatings = findViewById(R.id.llRatings)
        llConsultations = findViewById(R.id.llConsultations)
        llSubjects = findViewById(R.id.llSubjects)
    }

    fun initUI(data: DataHeader) {

        // The blank checks use trim, so a name made only of spaces counts as empty. With no name
        // at all, the name view is hidden and the phone title is shown, so the phone number heads
        // the card.
        if (data.user.firstName.trim().isEmpty() && data.user.lastName.trim().isEmpty()) {
            tvName.visibility = View.GONE
            tvPhoneTitle.visibility = View.VISIBLE
        } else {
            // Joins the non-blank parts with a single space, added only when both exist: first
            // "Ann" and last "Lee" gives "Ann Lee", while first " " and last "Lee" gives "Lee".
            // The parts are appended untrimmed, so their own surrounding spaces stay in the text.
            var name: String = ""
            if (data.user.firstName.trim().isNotEmpty()) name += data.user.firstName
            if (data.user.lastName.trim().isNotEmpty()) {
                if (name.isNotEmpty()) name += " "
                name += data.user.lastName
            }

            tvName.visibility = View.VISIBLE
            tvName.text = name
            tvPhoneTitle.visibility = View.GONE
        }
        tvPhone.text = data.phoneFormatted

        if (data.user.aboutMe.trim().isEmpty()) {
            llAboutMe.visibility = View.GONE
        } else {
            llAboutMe.visibility = View.VISIBLE
            tvAboutMe.text = data.user.aboutMe
        }

        // Every branch except CONSULTANT_OFFLINE sets the visibility of all three blocks
        // explicitly. A later initUI call with another state therefore leaves no block showing
        // from before.
        when (data.user.state) {
            UserType.SIMPLE -> {
                mcvBecomeConsultant.isVisible = data.user.state == UserType.SIMPLE
                // The listener captures this call's data. A tap sends that user to the edit
                // profile screen together with EDIT_PROFILE_IS_REGISTRATION_CONSULTANT set to
                // true.
                mcvBecomeConsultant.setOnClickListener {
                    toScreenTransition(
                        ScreenTransitionNew(
                            screenId = R.id.ToEditProfileFragment,
                            data = listOf(
                                CustomBundle(KeyBundle.EDIT_PROFILE_DATA, data.user),
                                CustomBundle(KeyBundle.EDIT_PROFILE_IS_REGISTRATION_CONSULTANT, true)
                            )
                        )
                    )
                }
                llInfoConsultant.visibility = View.GONE
                cvRequestConsultant.visibility = View.GONE
            }
            UserType.CONSULTANT -> {
                mcvBecomeConsultant.visibility = View.GONE
                llInfoConsultant.visibility = View.VISIBLE
                cvRequestConsultant.visibility = View.GONE

                // The rating values arrive as ready-made strings in DataHeader. The consultation
                // and subject counts are integers on the user and are turned into text here.
                tvRatingSum.text = data.ratingSum
                tvRatingCount.text = data.ratingCount
                tvConsultCount.text = data.user.consultCount.toString()
                tvConsultTitle.text = data.consultTitle
                tvSubjectTitle.text = data.subjectTitle
                tvSubjectCount.text = data.user.subjectsCount.toString()

                // Each block opens its own screen. Only the ratings block passes an argument, the
                // user's wbpId.
                llRatings.setOnClickListener {
                    toScreenTransition(
                        ScreenTransitionNew(
                            screenId = R.id.ToFeedbackListFragment,
                            data = listOf(CustomBundle(KeyBundle.USER_ID, data.user.wbpId))
                        )
                    )
                }

                llConsultations.setOnClickListener {
                    toScreenTransition(ScreenTransitionNew(screenId = R.id.ToOwnConsultationsViewPagerFragment))
                }

                llSubjects.setOnClickListener {
                    toScreenTransition(ScreenTransitionNew(screenId = R.id.ToSubjectInitialListFragment))
                }
            }
            UserType.CONSULTANT_REQUEST, UserType.CONSULTANT_INIT -> {
                mcvBecomeConsultant.visibility = View.GONE
                llInfoConsultant.visibility = View.GONE
                cvRequestConsultant.visibility = View.VISIBLE
            }
            UserType.CONSULTANT_OFFLINE -> TODO()
            UserType.NONE -> {
                mcvBecomeConsultant.visibility = View.GONE
                llInfoConsultant.visibility = View.GONE
                cvRequestConsultant.visibility = View.GONE
            }
        }
    }

    /**
     * The host must assign this before the first tap. Listeners read it at tap time, so setting it
     * after initUI still works, but an unset value throws UninitializedPropertyAccessException
     * when tapped.
     */
    lateinit var toScreenTransition: ((screen: ScreenTransitionNew) -> Unit)

}
