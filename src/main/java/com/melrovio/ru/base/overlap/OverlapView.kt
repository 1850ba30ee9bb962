/*
 * A full-area overlay that replaces its content with a state layout chosen by Type, such as a
 * progress, error or empty-list screen. setType clears the old child, inflates the type's layout
 * into itself, sets the background and alpha, and then runs doCustomActions. That callback must
 * therefore be assigned before setType is called for it to take effect.
 */
package com.melrovio.ru.base.overlap

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import androidx.annotation.LayoutRes
import com.melrovio.ru.R
import com.melrovio.ru.utils.getColorCompat

class OverlapView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    companion object {
        const val TAG = "OverlapView"
    }

    enum class Type(@LayoutRes val layoutResId: Int = 0) {
        SHOW_CONTENT,
        PROGRESS(R.layout.overlap_progress),

        FAILED_CONNECTION(R.layout.overlap_failed_connection),
        USER_NOT_EMPLOYEE(R.layout.overlap_user_not_employee),
        USER_IS_BLOCKED(R.layout.overlap_user_is_blocked),
        FAILED_SERVER(R.layout.overlap_failed_server),
        TOO_MANY_REQUESTS(R.layout.overlap_too_many_requests),

        EMPTY_CONSULTANTS(R.layout.overlap_empty_consultans),
        EMPTY_FEEDBACKS(R.layout.overlap_empty_feedbacks),
        EMPTY_WEBINARS(R.layout.overlap_empty_webinars),
        EMPTY_STREAM(R.layout.overlap_empty_streams),
        EMPTY_FINANCES(R.layout.overlap_empty_finances),
        EMPTY_SCHEDULE_WORK(R.layout.overlap_empty_schedule_work),
        EMPTY_NOTIFICATION(R.layout.overlap_empty_notification),
        BASE_EMPTY_LIST(R.layout.overlap_empty_base_list),
        EMPTY_CHAT_PERSONAL(R.layout.overlap_empty_chat_personal),
        EMPTY_CHATS(R.layout.overlap_empty_chats)
    }

    /**
     * Receives what inflate returns, which is this view itself, because the layout is attached to
     * it.
     */
    var doCustomActions: ((view: View) -> Unit)? = null

    init {
        tag = TAG

        isClickable = true
        setBackgroundColor(context.getColorCompat(R.color.bg_primary))
    }

    fun setType(value: Type) {
        // A ScrollView may hold only one direct child, so the previous layout is removed first.
        removeAllViews()
        val layout = LayoutInflater.from(context)
                .inflate(value.layoutResId, this)

        // PROGRESS fades in from invisible over 432 ms after a 98 ms delay. Other types restore
        // full opacity, which an earlier PROGRESS may have changed.
        if (value == Type.PROGRESS) {
            alpha = 0f
            setBackgroundColor(context.getColorCompat(R.color.system_shadow))
            animate().alpha(1f)
                    .setDuration(432)
                    .setStartDelay(98)
        } else {
            setBackgroundColor(context.getColorCompat(R.color.bg_primary))
            alpha = 1f
        }

        doCustomActions?.invoke(layout)
    }
}
