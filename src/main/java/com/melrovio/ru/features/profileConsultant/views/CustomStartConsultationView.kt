/*
 * A card-style button that shows one of six consultation-start states. Callers pass a state to
 * setState, which sets the card's visibility, enabled flag and background color. It also decides
 * which of the title row, subtitle and progress bar are shown, and sets the title text. Visibility
 * goes through stateVisible, so a card placed directly in a MotionLayout is shown or hidden
 * through that layout. The child views are looked up once in init, after the layout is inflated.
 */
package com.melrovio.ru.features.profileConsultant.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.material.card.MaterialCardView
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.ru.R
import com.melrovio.ru.utils.getColorCompat
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.setVisibilityInsideMotionLayout
import java.util.Date

class CustomStartConsultationView(context: Context, attrs: AttributeSet) : MaterialCardView(context, attrs){

    /**
     * Shift and Waiting carry a date and a time that become the title text; the other states need
     * no data, so they are objects.
     */
    sealed class StateActionStartConsultation{
        object None : StateActionStartConsultation()
        class Shift(val date: Date, val time: DataTime) : StateActionStartConsultation()
        class Waiting(val date: Date, val time: DataTime) : StateActionStartConsultation()
        object Ready : StateActionStartConsultation()
        object Error : StateActionStartConsultation()
        object Progress : StateActionStartConsultation()
    }

    private val tvTitle: TextView
    private val tvSubTitle: TextView
    private val pbProgress: ProgressBar
    private val llTitleContainer: LinearLayout

    /**
     * Every branch except None sets visibility, the enabled flag, the background color and all
     * three child visibilities, so the result does not depend on the previous state. None only
     * hides the card and leaves the rest as it was.
     */
    fun setState(value: StateActionStartConsultation) {
        when (value) {
            is StateActionStartConsultation.Shift -> {
                stateVisible = View.VISIBLE
                isEnabled = true
                setCardBackgroundColor(context.getColorCompat(R.color.buttons_warning))
                llTitleContainer.visibility = View.VISIBLE
                tvSubTitle.visibility = View.VISIBLE
                pbProgress.visibility = View.GONE

                // The title joins the date formatted with DateFormats.format_d_MMMM and the time's
                // formattedValue, separated by a comma and a space.
                tvTitle.text = "${DateFormats.format_d_MMMM.format(value.date)}, ${value.time.formattedValue}"
            }
            is StateActionStartConsultation.Ready -> {
                stateVisible = View.VISIBLE
                isEnabled = true
                setCardBackgroundColor(context.getColorCompat(R.color.btn_success))
                llTitleContainer.visibility = View.VISIBLE
                tvSubTitle.visibility = View.GONE
                pbProgress.visibility = View.GONE

                tvTitle.text = "Начать консультацию"
            }
            is StateActionStartConsultation.Waiting -> {
                stateVisible = View.VISIBLE
                isEnabled = false
                setCardBackgroundColor(context.getColorCompat(R.color.icons_list))
                llTitleContainer.visibility = View.VISIBLE
                tvSubTitle.visibility = View.GONE
                pbProgress.visibility = View.GONE

                tvTitle.text = "${DateFormats.format_d_MMMM.format(value.date)}, ${value.time.formattedValue}"
            }
            StateActionStartConsultation.None -> {
                stateVisible = View.GONE
            }
            // Progress does not change tvTitle's text. The title is hidden with its container, and
            // the next state that sets text overwrites it.
            StateActionStartConsultation.Progress -> {
                stateVisible = View.VISIBLE
                isEnabled = false
                setCardBackgroundColor(context.getColorCompat(R.color.icons_list))
                llTitleContainer.visibility = View.GONE
                tvSubTitle.visibility = View.GONE
                pbProgress.visibility = View.VISIBLE
            }
            StateActionStartConsultation.Error -> {
                stateVisible = View.VISIBLE
                isEnabled = false
                setCardBackgroundColor(context.getColorCompat(R.color.icons_list))
                llTitleContainer.visibility = View.VISIBLE
                tvTitle.text = "Ошибка загрузки данных"
                tvSubTitle.visibility = View.GONE
                pbProgress.visibility = View.GONE
            }
        }
    }

    // Inside a MotionLayout the visibility has to be applied through the layout's constraint sets
    private var stateVisible:Int
        get() = this.visibility
        set(v) {
            // The parent is checked on every set, so the same view works both inside and outside a
            // MotionLayout.
            if (parent is MotionLayout){
                setVisibilityInsideMotionLayout(v)
            }else{
                visibility = v
            }
        }


    /**
     * inflate attaches the layout to this card, so the findViewById calls below must come after
     * it. They assign the non-null vals declared above.
     */
    init {
        radius = context.dpToPixSize(8f).toFloat()
        inflate(context, R.layout.custom_start_consultation_view, this)
        tvTitle = findViewById(R.id.tvTitle)
        tvSubTitle = findViewById(R.id.tvSubTitle)
        pbProgress = findViewById(R.id.pbProgress)
        llTitleContainer = findViewById(R.id.llTitleContainer)
    }
}
